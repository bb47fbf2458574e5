/*
 * Shows one leader's detail page. The launching intent supplies an id, name, position and portrait
 * URL, which fill the header. The id is also passed to two fragments that a ViewPager2 pages under
 * a TabLayout. initListener does all setup in a fixed order: header, fragment list, adapter, tab
 * styling listener, then the mediator that builds one custom tab view per page. The selected tab
 * is drawn bold, larger and in the title colour; the others go back to the content size and
 * colour.
 */
package com.quadavex.media.ui.activity;

import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.ui.fragment.AboutNewsFragment;
import com.quadavex.media.ui.fragment.CurriculumVitaeFragment;

import app.util2.CommonUtils;
import app.util2.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 政治号线详情
 */
public class PoliticalSituationDetailsActivity extends AppActivity {
    @BindView(R.id.title)
    public  TextView tvTitle;
    @BindView(R.id.img_icon)
    public  ImageView imgIcon;
    @BindView(R.id.tv_name)
    public  TextView tvName;
    @BindView(R.id.tv_content)
    public  TextView tvContent;
    @BindView(R.id.tab_layout)
    public  TabLayout tabLayout;
    @BindView(R.id.viewPager2)
    public  ViewPager2 mViewPager;
    /**
     * Filled once in initListener in tab order: index 0 is the news page and index 1 the CV page,
     * matching the labels set in onConfigureTab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager2Adapter pagerAdapter;
    /**
     * Defaults to 0 when the intent has no "id" extra; both fragments then receive 0.
     */
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_political_situation_details;
    }

    @Override
    public void initListener() {
        tvTitle.setText(getResources().getString(R.string.political_situation));
        id = getIntent().getIntExtra("id", 0);
        String leaderName = getIntent().getStringExtra("leaderName");
        String leaderPosition = getIntent().getStringExtra("leaderPosition");
        String leaderHeadPortrait = getIntent().getStringExtra("leaderHeadPortrait");
        tvName.setText(leaderName);
        tvContent.setText(leaderPosition);
        ImageLoader.loadWithPlaceholder(imgIcon, leaderHeadPortrait, R.mipmap.logo_video);
        fragments.add(AboutNewsFragment.newInstance(id));
        fragments.add(CurriculumVitaeFragment.newInstance(id));

        // The adapter must be set before TabLayoutMediator.attach, which throws if the ViewPager2
        // has no adapter and reads the page count from it.
        pagerAdapter = new ViewPager2Adapter(this, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Registered before attach, so it is already in place when the mediator builds the tabs.
        // Both callbacks cast the tab's custom view to TextView. This holds only if the root of
        // R.layout.tab_layout is a TextView; findViewById also returns the root itself when its id
        // matches.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                TextPaint paint = textView.getPaint();
                paint.setFakeBoldText(true);
                // getDimension returns pixels, which is why the size unit is COMPLEX_UNIT_PX
                // rather than sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_select));
                textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                TextPaint paint = textView.getPaint();
                paint.setFakeBoldText(false);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_unSelect));
                textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_content));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Called once per page. Position 0 gets the news label and every other position gets the
        // CV label, so a third fragment would reuse the second label.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, mViewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Inflated without a parent; the tab takes the view over through
                        // setCustomView.
                        View inflate = View.inflate(getSafeContext(), R.layout.tab_layout, null);
                        TextView viewById = inflate.findViewById(R.id.tv_tab_title);
                        if (position==0) {
                            viewById.setText("相关新闻");
                        } else {
                            viewById.setText("履历介绍");
                        }
                        tab.setCustomView(inflate);
                    }
                });
        tabLayoutMediator.attach();
    }

    @Override
    public void initData() {

    }

    @OnClick({ R.id.close})
    public void onClick() {
        // Reached through the close view's listener in the generated binding; finishing is its
        // only action.
        finish();

    }
}
