/*
 * ViewPager2 reads pages through getItemCount and createFragment. After a data change it checks
 * the saved items against containsItem to decide which fragments to drop. getItemId and
 * containsItem both use identityHashCode of the same list entries, so they must change together.
 */
package com.quadavex.media.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages over a caller-owned list of fragments. The list may be cleared and refilled
 * (then notifyDataSetChanged): each fragment instance is its own item id, so new fragments
 * replace the old ones instead of being skipped.
 */
public class ViewPager2Adapter extends FragmentStateAdapter {

    /**
     * Held by reference, not copied, so the caller's edits to the list are what the pager sees.
     */
    private final List<Fragment> fragments;

    public ViewPager2Adapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    public ViewPager2Adapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one, so a fragment must be in only one
        // adapter's list.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Matches ids the same way getItemId makes them, so a fragment that is no longer in the
        // list reports false and its saved state is dropped.
        for (Fragment fragment : fragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }
}
