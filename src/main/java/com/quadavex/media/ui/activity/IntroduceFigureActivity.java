/*
 * Runs a full-screen gallery of intro pictures taken from the SplashEntity in the launching
 * intent. The bars are hidden before the activity is created, and initListener then fills a
 * non-looping banner with the entity's picture list and watches page changes. The experience image
 * appears only on the last page; tapping it opens MainActivity with the same extras and closes
 * this screen. onDestroy releases the banner after the normal teardown.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.SplashEntity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.presenter.contract.SplashAdContract;
import app.presenter.SplashPresenter;

public class IntroduceFigureActivity extends AppMVPActivity<SplashPresenter> implements SplashAdContract.SplashAdView {
    @BindView(R.id.activity_introduce_figure_img)
    public ImageView imgExperience;
    @BindView(R.id.activity_introduce_figure_banner)
    public Banner banner;
    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce_figure;
    }
    @Override
    public boolean isSkipStatusBar() {
        return true;
    }
    @Override
    public MvpView createView() {
        return this;
    }
    @Override
    public void initData() {
    }
    @Override
    public void initListener() {
        // The entity must come in the intent under the key "splashEntity"; its picture list drives
        // both the pages and the last-page check below.
        SplashEntity splashEntity = (SplashEntity) getIntent().getSerializableExtra("splashEntity");
        banner.setAdapter(new BannerImageAdapter<String>(splashEntity.getGroupPicture()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // FIT_XY stretches each picture to fill its page, without keeping the aspect
                // ratio.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.load(holder.imageView, data);
            }
        }, false).addBannerLifecycleObserver(this)
                .isAutoLoop(false)
                .setIndicator(new RectangleIndicator(getSafeContext()))
                .setIndicatorSelectedWidth(CommonUtils.dpToPx(10.0F))
                .setIndicatorNormalWidth(CommonUtils.dpToPx(3.0F))
                .setIndicatorMargins(new IndicatorConfig.Margins(BannerUtils.dp2px(10.0F)))
                .setIndicatorSelectedColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.primary))
                .setIndicatorNormalColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_999));
        // Listeners in the banner library report positions as indexes into the picture list.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Example: with three pictures, only position 2 shows the image; swiping back to 1
                // hides it again.
                if (position == splashEntity.getGroupPicture().size() - 1) {
                    imgExperience.setVisibility(View.VISIBLE);
                } else {
                    imgExperience.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @OnClick({R.id.activity_introduce_figure_img
    })
    public void onClick() {
        // Passes any extras this screen got on to MainActivity; an empty Bundle is used when there
        // were none.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) bundle = new Bundle();
        openActivity(MainActivity.class, bundle);
        // Finishes so that Back from MainActivity does not come back to the intro pages.
        finish();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The system bars are hidden before super.onCreate runs, so the first layout is drawn full
        // screen.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers teardown where view binding never assigned the banner.
        if (banner != null) {
            banner.destroy();
        }
    }
    @Override
    public void showError(String errorMsg) {
    }
    @Override
    public void showSplashAd(SplashEntity splashEntity) {
    }
}
