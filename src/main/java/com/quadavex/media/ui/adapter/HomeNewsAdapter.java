package com.quadavex.media.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.ui.chief.fragment.ChiefIndexFragment;
import com.quadavex.media.ui.fragment.NewsFragment;
import com.quadavex.media.ui.fragment.NewsFrameFragment;
import com.quadavex.media.ui.fragment.WebViewFragment;
import com.quadavex.media.ui.video.fragment.ColumnFragment;
import com.quadavex.media.ui.video.fragment.LiveBroadcastFragment;
import com.quadavex.media.ui.video.fragment.MicrofilmsFragment;
import com.quadavex.media.ui.video.fragment.RadioCollectionsFragment;
import com.quadavex.media.ui.video.fragment.ShortVideoFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ViewPager2 pages, one per News2Entity. Each page fragment is built when ViewPager2 first asks
 * for its channel, and kept under the channel's item id.
 */
public class HomeNewsAdapter extends FragmentStateAdapter {

    private final Map<Long, Fragment> fragments = new HashMap<>();
    private List<News2Entity> newsList;

    /**
     * mList must not be null, and each item needs a non-null child menu and category link, because
     * createFragment dereferences them.
     */
    public HomeNewsAdapter(@NonNull Fragment fragment, List<News2Entity> mList) {
        super(fragment);
        this.newsList = mList;
    }


    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    /**
     * The page of the channel now at position: the one already built for its item id, so that
     * HomeFragment's look-ups reach the attached page, or a new one for a channel added since.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        fragments.keySet().removeIf(id -> !containsItem(id));
        return fragments.computeIfAbsent(getItemId(position), id -> {
            News2Entity item = newsList.get(position);
            // Items without a child menu get a single page chosen by video list type. The others
            // get a NewsFrameFragment. The first-position flag is true only when the category link
            // equals "tuijian".
            if (item.getChildMenu().isEmpty()) {
                return createFragmentForEntity(item, item.getCategoryLink().equals("tuijian"));
            }
            return NewsFrameFragment.newInstance(item.getId(), item.getCategoryLink().equals("tuijian"), item);
        });
    }


    @Override
    public long getItemId(int position) {
        // IDs are entity hash codes widened to long. containsItem must use the same scheme so
        // saved pages can be matched. Two entities with equal hash codes share an ID.
        return newsList.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        if (newsList == null) {
            return false;
        }
        // Linear scan, so each call costs O(n) in the number of pages.
        for (News2Entity item : newsList) {
            if (item.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty videoListType, or any type not listed below, falls back to NewsFragment.
     */
    private Fragment createFragmentForEntity(News2Entity entity, boolean isFirstPosition) {
        Fragment fragment;
        String videoListType = entity.getVideoListType();
        if (TextUtils.isEmpty(videoListType)) {
            fragment = NewsFragment.newInstance(entity.getId(), isFirstPosition, entity.getArticleTypeName());
            return fragment;
        }

        switch (videoListType) {
            case "vertical":
                fragment = ShortVideoFragment.newInstance(entity.getId());
                break;
            case "systemModule":
                // The isEmpty check guards the equals call against a null module code. Only
                // "gallavik" opens ChiefIndexFragment.
                if (!TextUtils.isEmpty(entity.getSystemModuleCode()) && entity.getSystemModuleCode().equals("gallavik")) {
                    fragment = ChiefIndexFragment.newInstance(false);
                } else {
                    fragment = NewsFragment.newInstance(entity.getId(), isFirstPosition, entity.getArticleTypeName());
                }
                break;
            case "audioCompilation":
                fragment = RadioCollectionsFragment.newInstance(entity.getId());
                break;
            case "big":
                fragment = MicrofilmsFragment.newInstance(entity.getId());
                break;
            case "link":
                // Link pages pass the category link instead of the id.
                fragment = WebViewFragment.newInstance(entity.getArticleTypeName(), entity.getCategoryLink());
                break;
            case "live":
                fragment = LiveBroadcastFragment.newInstance(entity.getId(), entity.getArticleTypeName(), false);
                break;
            case "videoCompilation":
                fragment = ColumnFragment.newInstance(entity.getId());
                break;
            default:
                fragment = NewsFragment.newInstance(entity.getId(), isFirstPosition, entity.getArticleTypeName());
                break;
        }
        return fragment;
    }
}
