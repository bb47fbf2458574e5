/*
 * Shows the user's invitation code and an app download QR image, and lets the user copy the code
 * or share an invite link. onViewCreated asks the presenter for the invite data. The presenter
 * answers through showInviteCode, which stores the entity, or through showError, which toasts the
 * message. Both buttons depend on that stored entity, so before a successful load copy only shows
 * a toast and invite does nothing.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.share.SharePop;
import com.lxj.xpopup.XPopup;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.InviteCodeEntity;

import app.share.ShareBean;
import app.storage.KeyValueStore;
import app.util3.ClipboardHelper;
import app.mvp.MvpView;
import app.presenter.contract.InviteContract;
import app.presenter.InviteCodePresenter;

/**
 * 我的邀请码
 */
public class MyInvitationCodeFragment extends AppFragment<InviteCodePresenter> implements InviteContract.InviteView {

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  @BindView(R.id.img_code)
  public ImageView imgCode;

  @BindView(R.id.tv_tip)
  public TextView tvTip;

  @BindView(R.id.tv_my_code)
  public TextView tvMyCode;

  /**
   * Null until showInviteCode runs; the click handlers use it as the loaded flag.
   */
  private InviteCodeEntity inviteCode;

  public MyInvitationCodeFragment() {
  }

  public static MyInvitationCodeFragment newInstance(String param1, String param2) {
    MyInvitationCodeFragment fragment = new MyInvitationCodeFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void showError(String string) {
    showToast(string);
  }

  @Override
  public void showInviteCode(InviteCodeEntity inviteCodeEntity) {
    inviteCode = inviteCodeEntity;
    // The launcher icon stays in the image view until the QR image has loaded.
    Glide.with(this).load(inviteCodeEntity.getAppDownloadQrCode()).placeholder(R.mipmap.ic_launcher).into(imgCode);
    tvMyCode.setText(inviteCodeEntity.getMyInvitationCode());

  }

  @OnClick({R.id.btn_copy, R.id.btn_invite})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_copy:
        if (inviteCode != null) {
          // Copies the displayed text, which showInviteCode set from the same entity.
          ClipboardHelper.getInstance(getContext()).copyText(tvMyCode.getText().toString());
          showToast("复制成功");
        } else
          showToast("没有获取到邀请码");
        break;
      case R.id.btn_invite:
        if (inviteCode != null) {
          // The share fields come from the loaded entity, and the app name comes from the string
          // resource.
          ShareBean shareBean = new ShareBean();
          shareBean.webUrl = inviteCode.getShareUrl();
          shareBean.title = inviteCode.getAppShareTitle();
          shareBean.subTitle = inviteCode.getAppRemarks();
          shareBean.appName = getResources().getString(R.string.app_name);
          // When no image URL is set, the logo stored under icon_logo in KeyValueStore is used
          // instead.
          if (TextUtils.isEmpty(shareBean.imageUrl)) {
            String logoIcon = KeyValueStore.getString("icon_logo");
            shareBean.imageUrl = logoIcon;
          }
          // The popup is destroyed when it is dismissed, so each tap builds a new SharePop; it is
          // also not shifted up for the keyboard.
          new XPopup.Builder(getContext())
              .moveUpToKeyboard(Boolean.FALSE)
              .isDestroyOnDismiss(true)
              .asCustom(new SharePop(getActivity(),shareBean))
              .show();
        }
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public MvpView createView() {
    return this;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_my_invitation_code, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fake bold thickens the code text through its Paint instead of through a bold typeface.
    tvMyCode.getPaint().setFakeBoldText(true);
    // The tip text embeds the app name taken from resources.
    tvTip.setText("扫码下载[" + getString(R.string.app_name) + "]");
    presenter.loadInvite();
  }


  @Override
  public boolean isSkipImmBar() {
    return true;
  }

}
