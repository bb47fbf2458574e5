/*
 * Shows the profile and settings screen: avatar, nickname, push switch, cache size, font-size
 * label, sign-out and account cancellation. updateViews rebuilds all of it from the logged-in user
 * and stored values. It runs on every onResume and after clearing the cache, an avatar update,
 * sign-out and cancellation. Actions that need an account send a signed-out user to LoginActivity.
 * The avatar is picked through Matisse using the launcher registered in initListener, and the
 * first picked URI goes to the presenter. The presenter replies through the show* callbacks, which
 * update Cache or KeyValueStore and then the views.
 */
package com.quadavex.media.ui.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.login.LoginActivity;
import com.ty.sdk.Ty;
import com.bumptech.glide.Glide;

import app.mvp.MvpView;
import app.network.RxHelper;
import app.storage.KeyValueStore;
import app.presenter.contract.OauthLoginContract;
import app.presenter.ProfilePresenter;
import app.core.main.util.CacheUtils;
import app.api.EventCallback;
import app.event2.Event;
import app.event2.TouchPoint;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SettingActivity extends AppMVPActivity<ProfilePresenter> implements OauthLoginContract.OauthRedirectView {

    @BindView(R.id.iv_herd)
    public CircleImageView ivHerd;
    @BindView(R.id.et_nick)
    public TextView etNick;
    @BindView(R.id.btn_sign_out)
    public MaterialButton btnSignOut;
    @BindView(R.id.ll_setting)
    public LinearLayout settingLayout;
    @BindView(R.id.title)
    public TextView titleName;
    @BindView(R.id.ll_cancel_us)
    public LinearLayout llCancelUs;
    @BindView(R.id.st_push)
    public SwitchCompat switchPush;
    @BindView(R.id.ll_push)
    public LinearLayout llPush;
    @BindView(R.id.tv_cache_size)
    public TextView tvCacheSize;
    @BindView(R.id.tv_text_size)
    public TextView tvTextSize;

    /**
     * Registered in initListener; it must exist before an ll_head tap passes it to Matisse.
     */
    private ActivityResultLauncher imagePickerLauncher;
    /**
     * Refreshed by every updateViews call and set to null on sign-out or cancellation;
     * uploadAvatar and showAvatarUpdated read it directly.
     */
    private LoginEntity currentUser;
    /**
     * Mirrors the stored "isPushMessage" flag, which defaults to true when nothing is stored.
     */
    private boolean pushEnabled;

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * On confirm, clears the file cache through CacheUtils and the smart-reply cache, then calls
     * updateViews so tvCacheSize shows the new size.
     */
    private void showClearCacheDialog() {
        new XPopup.Builder(getSafeContext())
                .asConfirm("温馨提示", "确定要删除缓存吗？", "取消", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CacheUtils.clearCache(getSafeContext());
                        Cache.getCache().clearSmartReply();
                        updateViews();
                    }
                }, null, false, R.layout.my_confim_popup)
                .show();
    }

    /**
     * Upload starts only for RESULT_OK with at least one URI, and only the first URI is used,
     * matching maxSelectable(1).
     */
    private void onImagePicked(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            List<Uri> uriList = Matisse.obtainResult(result.getData());
            if (uriList.size() > 0) {
                uploadAvatar(uriList.get(0));
            }
        }
    }

    private void updateViews() {
        // Re-reads the user on each call, so a nickname or avatar changed in another activity
        // shows up when this screen resumes.
        currentUser = getLoginUser();
        if (currentUser != null) {
            String nickName = currentUser.getNickName();
            etNick.setText(TextUtils.isEmpty(nickName) ? "" : currentUser.getNickName());
            // If the user's image fails to load, Glide shows the default avatar instead.
            Glide.with(this).asDrawable().circleCrop().error(R.mipmap.icon_herd_select).load(currentUser.getUserImg()).into(ivHerd);
            btnSignOut.setVisibility(View.VISIBLE);
            llPush.setVisibility(View.VISIBLE);
            llCancelUs.setVisibility(View.VISIBLE);
            pushEnabled = KeyValueStore.getBoolean("isPushMessage", true);
            // The switch shows the stored flag, and a new listener is attached on every
            // updateViews call.
            switchPush.setChecked(pushEnabled);
            // The flag is inverted: checked sends 0, unchecked sends 1. showPushFlagSaved stores
            // push as on for status 0 to match.
            switchPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    presenter.markMessageFlag(isChecked ? 0 : 1);
                }
            });
        } else {
            Glide.with(this).asDrawable().circleCrop().load(R.mipmap.icon_herd_select).into(ivHerd);
            btnSignOut.setVisibility(View.GONE);
            llPush.setVisibility(View.GONE);
            llCancelUs.setVisibility(View.GONE);
            etNick.setText("未登录");
        }
        // A failure while measuring the cache is only logged, so the font-size label below is
        // still updated.
        try {
            tvCacheSize.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored as a percentage with 100 as the default; only 80, 90, 100, 110 and 120 have
        // labels, and any other value leaves the label's previous text.
        int intOrDefault = KeyValueStore.getIntOrDefault("webViewFontSize", 100);
        switch (intOrDefault) {
            case 80:
                tvTextSize.setText("超小");
                break;
            case 90:
                tvTextSize.setText("小");
                break;
            case 100:
                tvTextSize.setText("标准");
                break;
            case 110:
                tvTextSize.setText("大");
                break;
            case 120:
                tvTextSize.setText("超大");
                break;
        }
    }

    private void uploadAvatar(Uri file) {
        // Sends the nickname along with the image, or an empty string when the nickname is blank.
        presenter.uploadAvatar(file, TextUtils.isEmpty(currentUser.getNickName()) ? "" : currentUser.getNickName());
    }

    @Override
    public void initListener() {
        // The Activity Result API needs this registration before the activity starts, so it is
        // done at setup rather than on click.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onImagePicked(result));
    }

    @Override
    public void initData() {
        // settingLayout is shown only when the extras carry type 1; without any extras its
        // visibility stays as the layout defines it.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getInt("type") == 1) {
                settingLayout.setVisibility(View.VISIBLE);
            } else {
                settingLayout.setVisibility(View.GONE);
            }
        }
        titleName.setText(getResources().getString(R.string.mine_info));
    }

    @OnClick({R.id.ll_head, R.id.ll_nick, R.id.ll_font_size, R.id.ll_clear_cache, R.id.btn_sign_out, R.id.close, R.id.ll_about_us, R.id.ll_cancel_us})
    public void onClick(View view) {
        // ll_head, ll_nick and ll_cancel_us redirect a signed-out user to LoginActivity; the other
        // entries also work when signed out.
        switch (view.getId()) {
            case R.id.ll_head:
                if (!isLogin()) {
                    openActivity(LoginActivity.class);
                    return;
                }
                //照片选择
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .thumbnailScale(.85f)
                        .isCrop(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(false, getPackageName() + ".fileprovider", "newsapp"))
                        .imageEngine(new GlideEngine())
                        .forResult(imagePickerLauncher, "修改头像\n需要以下权限");

                break;
            case R.id.ll_font_size:
                openActivity(TextSizeActivity.class);
                break;
            case R.id.ll_about_us:
                openActivity(AboutActivity.class);
                break;
            case R.id.ll_nick:
                if (!isLogin()) {
                    openActivity(LoginActivity.class);
                    return;
                }
                openActivity(ChangeNickActivity.class);
                break;
            case R.id.ll_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.btn_sign_out:
                new XPopup.Builder(getSafeContext())
                        .asConfirm("温馨提示", "确定退出登录！", "取消", "确认", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Clears the in-memory user and the stored login, updates the
                                // views, then closes the screen.
                                currentUser = null;
                                Cache.getCache().clearLogin();
                                updateViews();
                                finish();
                            }
                        }, null, false, R.layout.my_confim_popup)
                        .show();
                break;
            case R.id.ll_cancel_us:
                if (!isLogin()) {
                    openActivity(LoginActivity.class);
                    return;
                }
                new XPopup.Builder(getSafeContext())
                        .asConfirm("温馨提示", "确定注销账户！", "取消", "确认", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                presenter.cancelAccount();
                            }
                        }, null, false, R.layout.my_confim_popup)
                        .show();
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume shows changes made in the nickname, text-size or login screens
        // opened from here.
        updateViews();
    }

    @Override
    public void showAvatarUpdated(LoginEntity entity) {

        // Copies only the new image URL into the current user and saves it, so the next
        // getLoginUser returns the new avatar.
        currentUser.setUserImg(entity.getUserImg());
        Cache.getCache().saveLogin(currentUser);
        updateViews();
    }

    @Override
    public void showPushFlagError(int flag, String errorMsg) {
        // The stored push flag is not changed here, so after a failure the switch can differ from
        // the stored value until the next updateViews.
        dismissLoading();
        showToast(errorMsg);
    }

    @Override
    public void showPushFlagSaved(int flag, String message) {
        dismissLoading();
        // Status 0 stores push as on, and any other value stores it as off.
        boolean b = flag == 0;
        showToast(message);
        KeyValueStore.put("isPushMessage", b);
    }

    @Override
    public void showCancelAccountResult(int code, String message) {
        // code 0 is handled as a finished cancellation: an optional event is reported, then
        // the same teardown as sign-out follows.
        if (code == RxHelper.SUCCESS) {
            // The event is sent only when app settings are cached and their burial-point value is
            // 0; both callbacks are empty, so the outcome of the push does not affect the teardown
            // that follows.
            GetAllSetEntity appAllSet = Cache.getCache().getAPPAllSet();
            if (appAllSet != null && appAllSet.getGdInitializeBurialPoint() == 0) {
                TouchPoint point = new TouchPoint("point", "id");
                Event event = new Event.Builder()
                        .addTouch(point)
                        .addProp("userPhone", currentUser.getUserPhone())
                        .addTagProp("cancel_user", "注销用户").build();
                Ty.push(getApplicationContext(), "cancel_user", event, new EventCallback() {
                    @Override
                    public void onFailure(String s, String s1) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
            currentUser = null;
            Cache.getCache().clearLogin();
            updateViews();
            showToast(message);
            finish();
        } else {
            // Any other code only shows the message, and the user stays signed in.
            showToast(message);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
