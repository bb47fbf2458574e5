/*
 * Loads one topic through SubjectPresenter and shows it as a pager of section pages under a tab
 * strip. initData reads the extras, then wires an empty adapter and a TabLayoutMediator over the
 * shared fragments and sectionNames lists. initListener starts the load, and showSubject fills
 * both lists together and refreshes the adapter so the mediator can label the tabs. Both presenter
 * callbacks dismiss the loading indicator that initListener shows.
 */
package com.quadavex.media.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.SubjectDataEntity;
import com.quadavex.media.entity.SubjectEntity;
import com.quadavex.media.ui.fragment.SubjectFragment;

import app.mvp.MvpView;
import app.presenter.SubjectPresenter;
import app.presenter.contract.SubjectContract;
import app.util2.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题: a special topic (content model 8) under its title and head picture, one tab per section,
 * each listing the section's items (SubjectFragment). The topic comes with the "id" extra and its
 * title with "title"; a topic the server can't give shows its message.
 */
public class SubjectActivity extends AppMVPActivity<SubjectPresenter> implements SubjectContract.SubjectView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.img_cover)
    public ImageView imgCover;
    @BindView(R.id.activity_subject_tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.activity_subject_viewPager2)
    public ViewPager2 viewPager2;

    /**
     * Topic id from the "id" extra. It is 0 when the extra is missing, and it is still passed to
     * the presenter.
     */
    private int topicId;
    /** One page per section, with the section names as tab titles at the same index. */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> sectionNames = new ArrayList<>();

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject;
    }

    @Override
    public void initData() {
        topicId = getIntent().getIntExtra("id", 0);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The adapter gets the fragments list itself, so pages added later in showSubject appear
        // once the adapter is notified.
        viewPager2.setAdapter(new ViewPager2Adapter(this, fragments));
        // The tab label reads sectionNames at the pager position. This holds only because
        // showSubject adds a name and a fragment together for every section.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(sectionNames.get(position))).attach();
    }

    @Override
    public void initListener() {
        showLoading();
        presenter.loadSubject(topicId);
    }

    @Override
    public void showSubject(SubjectDataEntity entity) {
        dismissLoading();
        // Only the first head picture is used; a null or empty list leaves the cover as the layout
        // has it.
        if (entity.getHeadPictureList() != null && !entity.getHeadPictureList().isEmpty()) {
            ImageLoader.load(imgCover, entity.getHeadPictureList().get(0));
        }
        for (SubjectEntity section : entity.getSectionList()) {
            sectionNames.add(section.getSectionName());
            fragments.add(SubjectFragment.newInstance(section.getId()));
        }
        // The lists are appended to, not replaced, so a second call adds its sections after those
        // already shown.
        viewPager2.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showSubjectError(String message) {
        dismissLoading();
        showToast(message);
    }

    @OnClick(R.id.close)
    public void onClick() {
        finish();
    }
}
