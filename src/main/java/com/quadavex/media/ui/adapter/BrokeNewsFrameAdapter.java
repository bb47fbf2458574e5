/*
 * ViewPager2 adapter that creates one NewsExFragment per ExposureTypeEntity and passes only the
 * entity's id in its arguments. It uses the entity's hashCode as the item id, and containsItem
 * tests an id against the current list. Together these let FragmentStateAdapter match saved
 * fragments to items when the list changes.
 */
package com.quadavex.media.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.ui.fragment.NewsExFragment;

import java.util.List;

public class BrokeNewsFrameAdapter extends FragmentStateAdapter {

    private List<ExposureTypeEntity> items;

    public BrokeNewsFrameAdapter(
            @NonNull Fragment fragmentManager,
            List<ExposureTypeEntity> menuList) {

        super(fragmentManager);

        this.items = menuList;
    }

    @Override
    public long getItemId(int position) {
        // The id stays the same only while the entity's hashCode does.
        return items.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Return true if itemId is a hashCode of one of the items in the list, false otherwise
        if (items == null) {
            // A null list matches no id.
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
        // Stored under "key", unlike BrokeNewsAdapter, which uses "id".
        args.putInt("key", items.get(position).getId());
        Fragment f = new NewsExFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
