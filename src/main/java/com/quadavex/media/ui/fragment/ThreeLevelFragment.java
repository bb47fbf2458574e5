/*
 * Builds a tab strip over a ViewPager2 from a News2Entity passed in the arguments, with one page
 * per child menu entry. addFragment picks each page's fragment type from the entry's video list
 * type. The tab at each position is labelled with the name of the child menu entry at the same
 * position. Swiping is off, so pages change only through the tabs, and every page is kept alive
 * once created.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.ui.video.fragment.ColumnFragment;
import com.quadavex.media.ui.video.fragment.LiveBroadcastFragment;
import com.quadavex.media.ui.video.fragment.MicrofilmsFragment;
import com.quadavex.media.ui.video.fragment.RadioCollectionsFragment;
import com.quadavex.media.ui.video.fragment.ShortVideoFragment;

import app.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级页面
 */
public class ThreeLevelFragment extends AppFragment {

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;

    /**
     * Read from the arguments in onViewCreated; the tab labels are taken from its child menu list.
     */
    private News2Entity entity;
    private ArrayList<News2Entity> childMenus;
    /**
     * Holds one fragment per child menu entry, in the same order. addFragment adds exactly one in
     * every case, which keeps tab position and page position aligned.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager2Adapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_three_level, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments must be set, as newInstance does, and hold a News2Entity under "News2Entity".
        entity = (News2Entity) arguments.getSerializable("News2Entity");
        viewPager2.setUserInputEnabled(false);
        initViewPager();
    }

    /**
     * Static accessor for the entity, used by the tab labelling callback.
     */
    public static News2Entity getEntity(ThreeLevelFragment fragment) {
        return fragment.entity;
    }

    private void initViewPager() {
        // Cleared first because the list outlives the view: a recreated view would otherwise add a
        // second set of pages.
        fragments.clear();
        // getChildMenu must not return null, since isEmpty is called on it.
        childMenus = entity.getChildMenu();
        if (!childMenus.isEmpty()) {
            for (News2Entity item : childMenus) {
                addFragment(item);
            }
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        pagerAdapter = new ViewPager2Adapter(this, fragments);
        viewPager2.setAdapter(pagerAdapter);
        TabLayoutMediator mediator = new TabLayoutMediator(mTabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab uses a custom layout whose text view shows the child menu name for that
                // position.
                View view = View.inflate(getContext(), R.layout.tab_three_layout, null);
                TextView tv_tab_title = view.findViewById(R.id.tv_tab_title);
                tv_tab_title.setText(getEntity(ThreeLevelFragment.this).getChildMenu().get(position).getArticleTypeName());
                tab.setCustomView(view);
            }
        });
        // attach creates the tabs from the adapter and keeps tab selection and page in step.
        mediator.attach();
        // Keeps every page alive once created. With no child menus the limit is left unset, since
        // ViewPager2 rejects 0 with an exception.
        if (!fragments.isEmpty()) {
            viewPager2.setOffscreenPageLimit(fragments.size());
        }
    }


    /**
     * The entity is stored as a Serializable under "News2Entity".
     */
    public static ThreeLevelFragment newInstance(News2Entity news2Entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("News2Entity", news2Entity);
        ThreeLevelFragment fg = new ThreeLevelFragment();
        fg.setArguments(bundle);
        return fg;
    }


    @Override
    public MvpView createView() {
        return null;
    }


    /**
     * 动态更新FRAGMENT
     */
    public void addFragment(News2Entity newsEntity) {
        Fragment fragment;
        // Switching on a String throws NullPointerException when the type is null, and matching is
        // exact and case-sensitive. Example: "link" builds a WebViewFragment from the name and
        // link, "live" builds a LiveBroadcastFragment, and any unlisted type falls to
        // NewsFragment.
        switch (newsEntity.getVideoListType()) {
            case "articlePoster":
                fragment = PostersFragment.newInstance(newsEntity.getId());
                fragments.add(fragment);
                break;
            case "videoCompilation":
                fragment = ColumnFragment.newInstance(newsEntity.getId());
                fragments.add(fragment);
                break;
            case "vertical":
                fragment = ShortVideoFragment.newInstance(newsEntity.getId());
                fragments.add(fragment);
                break;
            case "audioCompilation":
                fragment = RadioCollectionsFragment.newInstance(newsEntity.getId());
                fragments.add(fragment);
                break;
            case "big":
                fragment = MicrofilmsFragment.newInstance(newsEntity.getId());
                fragments.add(fragment);
                break;
            case "link":
                // Only this case uses the category link and the name instead of the ID.
                fragment = WebViewFragment.newInstance(newsEntity.getArticleTypeName(), newsEntity.getCategoryLink());
                fragments.add(fragment);
                break;
            //直播
            case "live":
                fragment = LiveBroadcastFragment.newInstance(newsEntity.getId(), newsEntity.getArticleTypeName(), false);
                fragments.add(fragment);
                break;
            default:
                fragment = NewsFragment.newInstance(newsEntity.getId(), false, newsEntity.getArticleTypeName());
                fragments.add(fragment);
                break;
        }
    }

}
