/*
 * Feeds a fixed list of fragments to a ViewPager2 as the main pages. Item ids are fragment
 * hashCodes, and containsItem looks for an id in the same list. FragmentStateAdapter relies on
 * these two agreeing when it restores or drops saved fragments. A null list gives zero pages.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class MainAdapter extends FragmentStateAdapter {

    public MainAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    private List<Fragment> fragments;

    @Override
    public boolean containsItem(long itemId) {
        // Accepts an id only when it matches the id of a fragment in the list.
        if (fragments == null) {
            return false;
        }
        // A linear scan over the list, so the cost grows with the number of fragments.
        for (Fragment fragment : fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The hashCode of the fragment at this position, widened to long. It must stay equal to
        // the value containsItem compares, or the page is treated as removed.
        return fragments.get(position).hashCode();
    }

}
