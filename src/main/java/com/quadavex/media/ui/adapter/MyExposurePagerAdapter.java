/*
 * Supplies one MyExposureFragment per string key to a ViewPager2 and uses each key's hashCode as
 * its stable item id. getItemId and containsItem share that rule, so FragmentStateAdapter can tell
 * which pages survive when the key list changes.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quadavex.media.ui.fragment.MyExposureFragment;

import java.util.List;

public class MyExposurePagerAdapter extends FragmentStateAdapter {
    /**
     * A null list gives zero pages in getItemCount and false in containsItem.
     */
    private List<String> pageKeys;
    public MyExposurePagerAdapter(@NonNull FragmentActivity activity,List<String> pageKeys) {
        super(activity);
        this.pageKeys=pageKeys;
    }

    @Override
    public boolean containsItem(long itemId) {
        if (pageKeys == null) {
            return false;
        }
        for (String s : pageKeys) {
            // The int hash is widened to long, which matches the value getItemId returns for the
            // same key.
            if (s.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return MyExposureFragment.newInstance(pageKeys.get(position));
    }

    @Override
    public int getItemCount() {
        if (pageKeys == null){
            return 0;
        }
        return pageKeys.size();
    }

    @Override
    public long getItemId(int position) {
        return pageKeys.get(position).hashCode();
    }
}
