/*
 * Builds the personal page: a header with the user's name, avatar and masked phone number, a
 * four-column grid of the first four modules and a list of the rest, plus back, scan, settings and
 * sign-out actions. onViewCreated reads the isShowBackImg argument and creates the module lists
 * and their adapters. onResume refreshes the header from getLoginEntity and the cached QWY token
 * every time, but asks the presenter for modules only on the first resume. Module clicks go to
 * NewsNavigator, except the "bangdqwy" module, which opens the QWY login screen or offers to
 * unbind. Sign-out clears the cached login and QWY info and finishes the activity.
 */
package com.quadavex.media.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvelor.sdk.model.OidcToken;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.GdUserEntity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.activity.SettingActivity;
import com.quadavex.media.ui.adapter.MyAdapter;
import com.quadavex.media.ui.adapter.MyModuleAdapter;
import com.quadavex.media.ui.qrcode.QRCodeActivity;
import com.quadavex.media.ui.qwy.activity.GdQWYLoginActivity;
import com.ty.sdk.Ty;
import com.bumptech.glide.Glide;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;

import app.mvp.MvpView;
import app.presenter.ModuleListPresenter;
import app.presenter.contract.OauthLoginContract;
import app.util2.CommonUtils;
import app.util2.StatusBarUtils;
import app.util3.NewsNavigator;
import app.util3.RsaUtils;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends AppFragment<ModuleListPresenter> implements OauthLoginContract.OauthLoginView {
    @BindView(R.id.layout_mine)
    public LinearLayout layoutMine;
    @BindView(R.id.rl_bar_view)
    public RelativeLayout rlBarView;
    @BindView(R.id.iv_herd)
    public ImageView ivHerd;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;

    @BindView(R.id.fragment_my_img_back)
    public ImageView imgBack;
    @BindView(R.id.fragment_my_img_scan)
    public ImageView imgScan;
    @BindView(R.id.fragment_my_recycler_view_top)
    public RecyclerView topRecyclerView;
    @BindView(R.id.fragment_my_recycler_view_content)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.btn_sign_out)
    public Button btnLoginOut;

    private List<MyModuleEntity> moduleList;
    private List<MyModuleEntity> contentModuleList;
    private MyModuleAdapter topAdapter;
    private MyAdapter contentAdapter;
    public LoginEntity loginEntity;
    private GdUserEntity qwyUser;
    private OidcToken qwyToken;

    /**
     * When false, both the back button and the sign-out button are hidden; sign-out reappears only
     * when this is true and a user is logged in.
     */
    private boolean showBackImg;
    /**
     * loadModules is requested only on the first onResume. Later resumes only refresh the
     * header from the stored login.
     */
    private boolean firstResume = true;

    @Override
    public void showError(String error) {
        showMessage(error);
    }

    @Override
    public void showModules(List<MyModuleEntity> modules) {
        dismissLoading();
        if (null != modules) {
            // More than four modules are split at index 4: with 7 modules, entries 0–3 go to the
            // top grid and 4–6 to the content list. In this branch both lists are appended to
            // without clearing; with four or fewer, only the top list is cleared and refilled, and
            // the content list is left as it is.
            if (modules.size() > 4) {
                List<MyModuleEntity> topModules = modules.subList(0, 4);
                moduleList.addAll(topModules);
                topAdapter.notifyDataSetChanged();

                List<MyModuleEntity> contentModules =
                        modules.subList(4, modules.size());
                contentModuleList.addAll(contentModules);
                contentAdapter.notifyDataSetChanged();
            } else {
                moduleList.clear();
                moduleList.addAll(modules);
                topAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showQwyUnbound(OidcToken qwyToken) {
        // The token is cached before it is parsed, so refreshUserInfo can rebuild the binding
        // state on later resumes. The content list's binding row changes only when the id token
        // parses to a user.
        Cache.getCache().saveQWYInfo(qwyToken);
        this.qwyToken = qwyToken;
        qwyUser = RsaUtils.parseJwtUser(qwyToken.getId_token(), qwyToken.getJwkPublicKey());
        if (qwyUser != null) {
            contentAdapter.updateBinding(qwyUser.isBingQWY(), qwyUser.getQwyUsername());
        }
    }

    @Override
    public void showModulesError(String error) {
        dismissLoading();
        showMessage(error);
    }

    @OnClick({ R.id.iv_herd, R.id.tv_name, R.id.btn_sign_out, R.id.fragment_my_img_back,
            R.id.fragment_my_img_scan, R.id.fragment_my_img_setting })
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the avatar or the name opens SettingActivity with type 0, but only when
            // logged in; the settings icon opens it with type 1 without that check.
            case R.id.iv_herd:
            case R.id.tv_name:
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    openActivity(SettingActivity.class, bundle);
                }
                break;
            case R.id.fragment_my_img_setting:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivity(SettingActivity.class, bundle);
                break;
            case R.id.fragment_my_img_scan:

                // Asks for the camera permission with an explanation before the request and a
                // redirect to system settings after a permanent denial. onScanPermissionResult
                // opens QRCodeActivity only if the permission is granted.
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA).explainReasonBeforeRequest()
                        .onExplainRequestReason((permission, all, granted) -> onScanPermissionRationale(permission, all, granted))
                        .onForwardToSettings((permission, all) -> permission.showForwardToSettingsDialog(all, "您需要在“设置”中手动允许必要的权限",
                                "确定", "取消"))
                        .request((granted, all,
                                denied) -> onScanPermissionResult(granted, all, denied));

                break;
            case R.id.fragment_my_img_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }

                break;
            case R.id.btn_sign_out:
                new XPopup.Builder(getContext())
                        .asConfirm("温馨提示",
                                "确定退出登录！", "取消",
                                "确认", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Ty.logout runs only when the app settings are loaded
                                        // and getGdInitializeBurialPoint() is 0. The local login
                                        // and the stored QWY info are cleared before the activity
                                        // finishes, so whatever shows next reads a logged-out cache.
                                        loginEntity = null;
                                        if (Cache.getCache().getAPPAllSet() != null
                                                && Cache.getCache().getAPPAllSet().getGdInitializeBurialPoint() == 0) {
                                            Ty.logout(getContext());
                                        }
                                        Cache.getCache().clearLogin();
                                        Cache.getCache().clearQWYInfo();
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                }, null,
                                false, R.layout.my_confim_popup).show();

                break;
        }
    }

    private void onTopItemClick(BaseQuickAdapter adapter, View view, int index) {
        // index maps straight into moduleList because topAdapter was built on that same list
        // instance.
        MyModuleEntity myModuleEntity = moduleList.get(index);
        handleModuleClick(myModuleEntity);
    }

    private void onContentItemClick(BaseQuickAdapter adapter, View view, int index) {
        // Likewise, index maps into contentModuleList, the list backing contentAdapter.
        MyModuleEntity myModuleEntity = contentModuleList.get(index);
        handleModuleClick(myModuleEntity);
    }

    private void handleModuleClick(MyModuleEntity myModuleEntity) {
        // Both values must be non-null, because equals is called on them directly.
        String goType = myModuleEntity.getModuleGoType();
        String moduleCode = myModuleEntity.getModuleCode();
        // Only goType "code" together with moduleCode "bangdqwy" is handled here; every other
        // module is passed to NewsNavigator.
        if (goType.equals("code") && moduleCode.equals("bangdqwy")) {
            // 先判断是否绑定了，绑定了提示是否解绑？未绑定跳转绑定登录页
            if (qwyUser != null && qwyUser.isBingQWY()) {
                new XPopup.Builder(getContext())
                        .asConfirm("",
                                "是否解绑秦务员账号",
                                "取消",
                                "确认",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Sends the access token of the currently held qwyToken to
                                        // the presenter's unbind request.
                                        presenter.unbindQwyAccount(qwyToken.getAccess_token());
                                    }
                                },
                                null,
                                false, R.layout.my_confim_popup)
                        .show();
            } else {
                // 跳转绑定秦务员页面
                openActivity(GdQWYLoginActivity.class);
            }
        } else {
            NewsNavigator.openMyModule(getActivity(), myModuleEntity);
        }
    }

    /**
     * When the callback's boolean is true, shows the reason dialog for the listed permissions;
     * otherwise shows the denial message.
     */
    private void onScanPermissionRationale(ExplainScope permission, List<String> all, boolean granted) {
        if (granted) {
            permission.showRequestReasonDialog(all, "扫描二维码获取相关信息\n需要以下权限", "知道啦");
        } else {
            showMessage("您拒绝了相机权限");
        }
    }

    private void onScanPermissionResult(boolean granted, List<String> all, List<String> denied) {
        if (granted) {
            startActivity(new Intent(getActivity(), QRCodeActivity.class));
        } else {
            showMessage("您拒绝了相机权限");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 绘制UI界面
        View view = inflater.inflate(R.layout.fragment_mine, null);
        return view;
    }

    public static MineFragment newInstance(boolean showBackImg) {
        // 传递参数
        Bundle bundle = new Bundle();
        // onViewCreated reads this flag; true shows the back button and allows the sign-out
        // button.
        bundle.putBoolean("isShowBackImg", showBackImg);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            showBackImg = bundle.getBoolean("isShowBackImg");
        }
        if (showBackImg) {
            imgBack.setVisibility(View.VISIBLE);
        } else {
            imgBack.setVisibility(View.GONE);
            btnLoginOut.setVisibility(View.GONE);
        }
        // These list instances are the ones the adapters wrap and that showModules and the
        // item-click handlers use, so they must be created before the adapters and never
        // reassigned.
        moduleList = new ArrayList<>();
        contentModuleList = new ArrayList<>();
        // The span count of 4 matches the four modules that showModules puts in the top grid.
        GridLayoutManager topLayoutManager = new GridLayoutManager(getContext(), 4);
        topRecyclerView.setLayoutManager(topLayoutManager);
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(getContext());
        contentRecyclerView.setLayoutManager(contentLayoutManager);
        topAdapter = new MyModuleAdapter(moduleList);
        contentAdapter = new MyAdapter(contentModuleList);
        // The divider is added only to the content list, not to the top grid.
        DividerItemDecoration divider = new DividerItemDecoration(CommonUtils.getAppContext(),
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(
                ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.shape_question_diveder));
        contentRecyclerView.addItemDecoration(divider);
        topRecyclerView.setAdapter(topAdapter);
        contentRecyclerView.setAdapter(contentAdapter);
        topAdapter.setOnItemClickListener((adapter, view1, index) -> onTopItemClick(adapter, view1, index));
        contentAdapter.setOnItemClickListener((adapter, view1, index) -> onContentItemClick(adapter, view1, index));
    }

    private void refreshUserInfo() {
        try {
            loginEntity = getLoginEntity();
            if (loginEntity != null) {
                // An empty nickname is replaced by a logged-in placeholder.
                tvName.setText(TextUtils.isEmpty(loginEntity.getNickName()) ? "已登录" : loginEntity.getNickName());
                Glide.with(CommonUtils.getAppContext()).asDrawable().circleCrop()
                        .error(R.mipmap.icon_herd_select)
                        .load(loginEntity.getUserImg())
                        .into(ivHerd);
                // The pattern masks every digit that has three digits before it and four after it,
                // working on the original string; "13812345678" becomes "138****5678".
                tvPhoneNum.setText(!TextUtils.isEmpty(loginEntity.getUserPhone())
                        ? loginEntity.getUserPhone().replaceAll("(?<=\\d{3})\\d(?=\\d{4})", "*")
                        : "");

                // QWY binding state is restored from the cache on every refresh, not only after
                // showQwyUnbound.
                qwyToken = Cache.getCache().getQWYInfo();
                if (qwyToken != null) {
                    qwyUser = RsaUtils.parseJwtUser(qwyToken.getId_token(), qwyToken.getJwkPublicKey());
                    if (qwyUser != null) {
                        contentAdapter.updateBinding(qwyUser.isBingQWY(), qwyUser.getQwyUsername());
                    }
                }
                // Sign-out is shown only for a logged-in user when showBackImg is true.
                if (showBackImg) {
                    btnLoginOut.setVisibility(View.VISIBLE);
                }
            } else {
                tvName.setText("未登录");
                tvPhoneNum.setText("");
                Glide.with(CommonUtils.getAppContext()).asDrawable().circleCrop().load(R.mipmap.icon_herd_select).into(ivHerd);
                // Logged out: the default avatar is shown and sign-out is hidden, whatever
                // showBackImg is.
                btnLoginOut.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while filling the header is printed and otherwise ignored, leaving the
            // header partly updated.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is reapplied against layoutMine on every resume.
        StatusBarUtils.setBarWithView(this, layoutMine, false);
        refreshUserInfo();
        if (firstResume) {
            firstResume = false;
            // firstResume is cleared before the request, so later resumes skip loadModules even if
            // this call fails.
            presenter.loadModules();
        }

    }
}
