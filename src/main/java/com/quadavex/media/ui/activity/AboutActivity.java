/*
 * initData fills in the fixed texts and then asks the presenter for release info. The presenter
 * answers through showAbout or showError, which reach this activity because createView returns the
 * activity itself. The only click handler closes the screen.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.utils.VersionHelper;

import app.mvp.MvpView;
import app.presenter.AboutUsPresenter;
import app.presenter.contract.AboutContract;
import app.util2.ImageLoader;

/**
 * "About us", opened from SettingActivity: the app's icon and name, the installed version, and
 * whether the version the server offers is newer than it.
 */
public class AboutActivity extends AppMVPActivity<AboutUsPresenter> implements AboutContract.AboutView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_app_name)
    public TextView tvAppName;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_update)
    public TextView tvUpdate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Returning this makes the activity the view that the presenter calls back.
     */
    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.setting_about_us));
        tvAppName.setText(getString(R.string.app_name));
        // Shows the installed version code, not the version name, so it matches the number that
        // showAbout compares.
        tvVersion.setText("当前版本号 " + VersionHelper.getVersionCode(this));
        // The result arrives later, in showAbout or in showError.
        presenter.loadAbout();
    }

    @Override
    public void showAbout(AboutEntity about) {
        // The launcher icon shows as the placeholder until the server icon loads.
        ImageLoader.loadWithPlaceholder(ivLogo, about.getIcon(), R.mipmap.ic_launcher);
        // Same test as MainActivity's update check: only a higher server code is a new version.
        if (VersionHelper.getVersionCode(this) < about.getAppVersionCode()) {
            // For example, installed 12 and server 15 shows 发现新版本 15, while equal or lower shows
            // 已是最新版本. Only the text changes; no download starts here.
            tvUpdate.setText("发现新版本 " + about.getAppVersionCode());
        } else {
            tvUpdate.setText("已是最新版本");
        }
    }

    @Override
    public void showError(String message) {
        // An error only raises a toast; the logo and the update line keep what they showed before.
        showToast(message);
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            finish();
        }
    }
}
