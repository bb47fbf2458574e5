/*
 * Shows invitation features as three swipeable tabs: entering a code, the user's own code, and the
 * invite record. initListener reads an optional "cliData" extra, fills titles in tab order and
 * then calls setupTabs. setupTabs builds one fragment per title, attaches them to the ViewPager2
 * and links the pager to the TabLayout. Both the fragments and the tab labels come from the same
 * titles list, so their positions match.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.quadavex.media.ui.adapter.InvitationCodeAdapter;
import com.quadavex.media.ui.fragment.InvitationCodeFragment;
import com.quadavex.media.ui.fragment.InvitedRecordFragment;
import com.quadavex.media.ui.fragment.MyInvitationCodeFragment;

import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteCodeActivity extends AppActivity {

    private static final String TAG = "InviteCodeActivity";

    @BindView(R.id.close)
    public ImageView close;

    @BindView(R.id.title)
    public TextView tvTitle;

    @BindView(R.id.tabs_tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    /**
     * Filled by setupTabs in the same order as titles; each fragment gets its own title in its
     * arguments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Optional value from the launching intent, forwarded only to the enter-code page.
     */
    private String clientData;

    private TabLayoutMediator tabLayoutMediator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initData() {
        tvTitle.setText(getResources().getText(R.string.invite_code));
    }

    private void setupTabs() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listeners cast the tab's custom view to TextView, so the root of tab_layout
                // must be a TextView.
                TextView textView = (TextView) tab.getCustomView();
                textView.getPaint().setFakeBoldText(true);
                textView.setTextSize(18f);
                textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.getPaint().setFakeBoldText(false);
                textView.setTextSize(16f);
                textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_content));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Clearing first means a repeat call does not add a second set of pages.
        fragments.clear();
        for (String title : titles) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            // Titles are matched against resource strings, so any title other than the first two,
            // here the invite record, falls through to InvitedRecordFragment.
            if (title.equals(getResources().getString(R.string.enter_invitation_code))) {
                // An empty or missing cliData is left out of the arguments entirely.
                if (!TextUtils.isEmpty(clientData)) {
                    bundle.putString("cliData", clientData);
                }
                Fragment fragment = new InvitationCodeFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (title.equals(getResources().getString(R.string.my_invite_code))) {
                Fragment fragment = new MyInvitationCodeFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else {
                Fragment fragment = new InvitedRecordFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        InvitationCodeAdapter adapter = new InvitationCodeAdapter(this, fragments);
        // ViewPager2 rejects a limit of 0, so an empty list falls back to -1, the default; with
        // three pages the limit is 3, which keeps every page alive.
        viewPager.setOffscreenPageLimit(fragments.size() == 0 ? -1 : fragments.size());
        viewPager.setAdapter(adapter);
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab gets its own view inflated from tab_layout, labelled with the title at
                // the same position as the pager page.
                View view = View.inflate(getSafeContext(), R.layout.tab_layout, null);
                TextView tabName = view.findViewById(R.id.tv_tab_title);
                tabName.setText(titles.get(position));
                tab.setCustomView(view);
            }
        });
        // Tabs are created only when attach runs, after the adapter has been set.
        tabLayoutMediator.attach();
    }

    @Override
    public void initListener() {
        // getExtras can return null when the intent has no extras; the resulting exception is
        // caught and clientData stays null.
        try {
            clientData = getIntent().getExtras().getString("cliData");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Titles must be filled before setupTabs, since it builds both the pages and the tab
        // labels from them.
        titles.add(getResources().getString(R.string.enter_invitation_code));
        titles.add(getResources().getString(R.string.my_invite_code));
        titles.add(getResources().getString(R.string.invite_record));

        setupTabs();
    }

    @OnClick({R.id.close
    })
    public void onClick() {
        finish();
    }

    /**
     * Returns the live titles list as a raw List, so changes made through it affect the activity's
     * list.
     */
    public static List getTitles(InviteCodeActivity activity) {
        return activity.titles;
    }
}
