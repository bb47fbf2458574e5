/*
 * ViewPager2 adapter that creates one BrokeNewsFrameFragment per ExposureTypeEntity. It passes the
 * entity's id under "id" and the whole entity under "brokeNews". Item ids are the entities'
 * hashCodes, and containsItem checks an id against the current list. FragmentStateAdapter uses
 * these two methods to decide which saved fragments still match an item. The list is stored by
 * reference and is not copied.
 */
package com.quadavex.media.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.ui.fragment.BrokeNewsFrameFragment;

import java.util.List;

public class BrokeNewsAdapter extends FragmentStateAdapter {

    private List<ExposureTypeEntity> items;

    public BrokeNewsAdapter(@NonNull Fragment fragment, List<ExposureTypeEntity> mList) {
        super(fragment);

        this.items = mList;
    }

    public BrokeNewsAdapter(@NonNull FragmentActivity fragment, List<ExposureTypeEntity> mList) {
        super(fragment);

        this.items = mList;
    }

    @Override
    public long getItemId(int position) {
        // Uses hashCode as the item id, so an item keeps the same id only while its hashCode stays
        // the same.
        return items.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Return true if itemId is a hashCode of one of the items in the list, false otherwise
        if (items == null) {
            // A null list holds no items, so no id matches.
            return false;
        }
        for (ExposureTypeEntity item : items) {
            if (item.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        args.putInt("id", items.get(position).getId());

        // The whole entity is also passed, serialized into the arguments.
        args.putSerializable("brokeNews", items.get(position));
        Fragment fragment = new BrokeNewsFrameFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
