/*
 * Turns a list of menu entries into ViewPager2 pages, building every page fragment up front in the
 * constructor and handing them out by position. An entry with child menus becomes a three-level
 * fragment; otherwise its video list type picks the fragment, and news is the fallback. Page ids
 * are the entries' hashCode values, a rule shared by getItemId and containsItem.
 */
package com.quadavex.media.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.ui.fragment.NewsFragment;
import com.quadavex.media.ui.fragment.ThreeLevelFragment;
import com.quadavex.media.ui.fragment.WebViewFragment;
import com.quadavex.media.ui.video.fragment.ColumnFragment;
import com.quadavex.media.ui.video.fragment.LiveBroadcastFragment;
import com.quadavex.media.ui.video.fragment.MicrofilmsFragment;
import com.quadavex.media.ui.video.fragment.RadioCollectionsFragment;
import com.quadavex.media.ui.video.fragment.ShortVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsFrameAdapter extends FragmentStateAdapter {
    /**
     * Passed to each news fragment that buildFragment creates, so it must be assigned before the
     * constructor's loop runs.
     */
    private boolean showHeaderViewBg;

    public NewsFrameAdapter(@NonNull Fragment fragment, List<News2Entity> mList, boolean showHeaderViewBg) {
        super(fragment);
        this.showHeaderViewBg = showHeaderViewBg;
        // entities and fragments are filled in the same order, so position i in one list matches
        // position i in the other.
        entities = mList;
        fragments = new ArrayList<>();
        for (News2Entity entity : entities) {
            fragments.add(buildFragment(entity));
        }
    }

    private List<News2Entity> entities;
    private final ArrayList<Fragment> fragments;


    @Override
    public boolean containsItem(long itemId) {
        if (entities == null) return false;
        for (News2Entity entity : entities) {
            if (entity.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the prebuilt instance instead of a new one, so the same fragment object comes
        // back for a position every time it is requested.
        return fragments.get(position);
    }

    public Fragment buildFragment(News2Entity entity) {
        // getChildMenu must not return null; an entry with any children becomes a three-level page
        // whatever its video list type.
        if (!entity.getChildMenu().isEmpty()) {
            return ThreeLevelFragment.newInstance(entity);
        }
        String type = entity.getVideoListType();
        // A null or empty type, like an unknown type in the default branch below, leads to a news
        // page.
        if (TextUtils.isEmpty(type)) {
            //默认新闻
            NewsFragment newsFragment = NewsFragment.newInstance(entity.getId(), showHeaderViewBg, entity.getArticleTypeName());
            return newsFragment;
        } else {
            switch (type) {
                case "live":
                    LiveBroadcastFragment liveBroadcastFragment = LiveBroadcastFragment.newInstance(entity.getId(), entity.getArticleTypeName(),false);
                    return liveBroadcastFragment;
                case "big":
                    MicrofilmsFragment microfilmsFragment = MicrofilmsFragment.newInstance(entity.getId());
                    return microfilmsFragment;
                case "link":
                    // Opens the entry's category link as a web page titled with the entry's type
                    // name.
                    WebViewFragment webViewFragment = WebViewFragment.newInstance(entity.getArticleTypeName(),entity.getCategoryLink());
                    return webViewFragment;
                case "vertical":
                    //竖列短视频
                    ShortVideoFragment shortVideoFragment = ShortVideoFragment.newInstance(entity.getId());
                    return shortVideoFragment;
                case "videoCompilation":
                    //合集
                    ColumnFragment columnFragment = ColumnFragment.newInstance(entity.getId());
                    return columnFragment;
                case "audioCompilation":
                    //点播 合集
                    RadioCollectionsFragment radioCollectionsFragment = RadioCollectionsFragment.newInstance(entity.getId());
                    return radioCollectionsFragment;
                default:
                    //新闻
                    NewsFragment fragment = NewsFragment.newInstance(entity.getId(), showHeaderViewBg, entity.getArticleTypeName());
                    return fragment;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (entities == null) return 0;
        return entities.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the same hashCode rule as containsItem, so FragmentStateAdapter can match saved
        // pages to entries.
        return entities.get(position).hashCode();
    }
}
