/*
 * Shows one service category as a four-column grid and opens the tapped service according to its
 * platform. On each resume it recovers a qwy token from the cached OIDC token and has the
 * presenter validate it. Only on the first resume does it request the category's services. The
 * single libraryEntities list is shared by the adapter, the span lookup and the click handler, so
 * showLibraries refills it in place. For the qwy attribute, a tap needs a login and a token. Other
 * categories dispatch on the platform to a mini program, an Android app, a web page or a QR code
 * viewer.
 */
package com.quadavex.media.ui.qwy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvelor.sdk.model.OidcToken;
import com.cyvelor.sdk.model.QwyTempToken;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.GdUserEntity;
import com.quadavex.media.entity.LibraryEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.activity.WebServerViewActivity;
import com.quadavex.media.ui.qwy.activity.GdQWYDetailActivity;
import com.quadavex.media.ui.qwy.activity.GdQWYLoginActivity;
import com.quadavex.media.ui.qwy.adapter.QWYServiceAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.mvp.MvpView;
import app.media.contract.AccountContract;
import app.qwy.presenter.IndexPresenter;
import com.shared.media.util.AppLaunchHelper;
import app.util3.RsaUtils;
import app.widget.BigLogoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能服务
 */
public class ServeItemFragment extends AppFragment<IndexPresenter> implements AccountContract.LibraryLoginView {


    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.close)
    public ImageView imgClose;
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.layout_title_bar)
    public RelativeLayout layoutTitleBar;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    private QWYServiceAdapter serviceAdapter;
    private ArrayList<LibraryEntity> libraryEntities;
    /**
     * Both launchers are registered in onViewCreated; login results go to onLoginResult and
     * install results are ignored.
     */
    private ActivityResultLauncher loginLauncher;
    private ActivityResultLauncher installLauncher;

    /**
     * The category attribute from the arguments; the value qwy switches item taps to the
     * login-and-token flow.
     */
    private String serviceAttribute;
    private int serviceTypeId;

    /**
     * The token appended to detail links. It is filled from the cached user on resume and from
     * showQwyTempToken, and is not cleared anywhere here.
     */
    private String qwyToken;
    private GdUserEntity userEntity;
    /**
     * Limits the automatic service request to the first resume after each view creation, since
     * onViewCreated resets it.
     */
    private boolean firstResume = true;


    /**
     * isShowTitle controls the title bar; ServeFragment passes false for its pages.
     */
    public static ServeItemFragment newInstance(int serviceTypeId, String title, String serviceAttribute, boolean isShowTitle){
        ServeItemFragment fragment = new ServeItemFragment();
        Bundle args = new Bundle();
        args.putInt("serviceTypeId", serviceTypeId);
        args.putString("title", title);
        args.putString("serviceAttribute", serviceAttribute);
        args.putBoolean("isShowTitle", isShowTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showServicesError(String msg) {
        // Errors reveal the retry layout, and clicking it requests the same category again.
        dismissLoading();
        finishRefresh(refreshLayout);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQwyTempToken(QwyTempToken token) {
        // A null token leaves any earlier token in place.
        if (token.getToken() != null) {
            qwyToken = token.getToken();
        }
    }

    @Override
    public void showLibraries(List<LibraryEntity> entities) {
        dismissLoading();
        finishRefresh(refreshLayout);
        retryLayout.setVisibility(View.GONE);

        // The list is cleared and refilled in place because the adapter and the span lookup hold
        // this same instance; replacing it would leave them on stale data.
        libraryEntities.clear();
        if (entities.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            libraryEntities.addAll(entities);
            serviceAdapter.notifyDataSetChanged();
        } else {
            // An empty result still notifies the adapter, so any previously shown items disappear.
            emptyLayout.setVisibility(View.VISIBLE);
            serviceAdapter.notifyDataSetChanged();
            onText("暂无数据");
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        libraryEntities = new ArrayList<>();
        // Reset here so that a recreated view, whose list is new and empty, reloads on its next
        // resume.
        firstResume = true;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Text rows (type 0) fill all four columns and icons (type 1) take one each, so up
                // to four icons share a row.
                int itemViewType = libraryEntities.get(position).getItemType();
                if (itemViewType == 0) {
                    return 4;
                }
                return 1;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);

        initRefreshLayout(refreshLayout);

        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onLoginResult);
        installLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                });

        // Runs after the list exists, because the adapter is built on it here.
        initArguments();
    }

    /**
     * Load-more only ends the refresh indicator. No reload is requested here.
     */
    @Override
    public void loadMoreData() {
        super.loadMoreData();
        finishRefresh(refreshLayout);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Pull-to-refresh refetches this category; the refresh indicator ends in showLibraries or
        // showServicesError.
        presenter.loadAppServices(serviceTypeId);
    }

    public void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString("title");
            serviceAttribute = arguments.getString("serviceAttribute");
            serviceTypeId = arguments.getInt("serviceTypeId");
            boolean isShowTitle = arguments.getBoolean("isShowTitle");
            layoutTitleBar.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
            tvTitle.setText(title);
        }

        // This page never shows its close button, whatever the arguments contain.
        imgClose.setVisibility(View.GONE);

        serviceAdapter = new QWYServiceAdapter(libraryEntities);
        mRecyclerView.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LibraryEntity libraryEntity = libraryEntities.get(position);
        String platform = libraryEntity.getServicePlatform();

        // Entries without a platform ignore taps in every category, including qwy.
        if (TextUtils.isEmpty(platform)){
            return;
        }


        // For qwy, checkLogin gates the tap. With no token the login screen opens first, and its
        // result goes to validateToken instead of opening the detail screen.
        if (serviceAttribute.equals("qwy")) {
            boolean login = checkLogin();
            if (login) {
                if (TextUtils.isEmpty(qwyToken)) {
                    loginLauncher.launch(new Intent(getContext(), GdQWYLoginActivity.class));
                } else {
                    openActivity(GdQWYDetailActivity.class, buildDetailArguments(position));
                }
            }
        } else {
            // Other categories dispatch on the platform value; an unknown value does nothing.
            if (platform.equals("mini")) {
                launchMiniProgram(libraryEntity.getServiceLink());
            } else if (platform.equals("app")) {
                openAndroidApp(libraryEntity.getServicePlatformAndroid());
            } else if (platform.equals("link")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", libraryEntity.getServiceLink());
                openActivity(WebServerViewActivity.class, bundle);
            } else if (platform.equals("qrcode")) {
                // The QR code image is shown in a full-screen XPopup image viewer.
                new XPopup.Builder(getContext())
                        .asImageViewer(null, libraryEntity.getServiceQrcode(),
                                new BigLogoConfig())
                        .show();
            }
        }


    }

    private void openAndroidApp(String url) {
        if (TextUtils.isEmpty(url)){
            return;
        }
        // When a package name can be extracted, that package is opened through the link if it is
        // installed and installed otherwise. When none can be extracted, the whole string is used
        // as the package name.
        String packageName = AppLaunchHelper.extractPackageName(url);

        if (!TextUtils.isEmpty(packageName)) {
            //包名存在，如果已安装就打开，否则去安装
            if (AppLaunchHelper.isAppInstalled(getContext(),packageName)) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                // NEW_TASK lets the target app start in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                AppLaunchHelper.installApp(getContext(), packageName, installLauncher);
            }
        }else {

            if (AppLaunchHelper.isAppInstalled(getContext(),url)) {
                AppLaunchHelper.openApp(getContext(), url, installLauncher);
            } else {
                AppLaunchHelper.installApp(getContext(), url, installLauncher);
            }
        }

    }


    private void launchMiniProgram(String Uid) {
        // Requires the WeChat package; without it, a hint is shown instead.
        boolean installed = AppLaunchHelper.isAppInstalled(getContext(), "com.tencent.mm");
        if (installed) {
            //应用appid
            String mAppId = "YOUR_WECHAT_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), mAppId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // The service link is sent as the request's userName, which the WeChat SDK uses to
            // pick the mini program.
            req.userName = Uid;
            //可选打开 开发版，体验版和正式版
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            //发送打开小程序消息
            api.sendReq(req);
        } else {
            onText("请先安装微信");
        }
    }

    private void onLoginResult(ActivityResult result) {
        // A cancelled login does nothing. A successful one returns the token in the qwyToken
        // extra, which is handed to the presenter for checking.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            String token = intent.getStringExtra("qwyToken");
            presenter.validateToken(token);
        }
    }


    @OnClick(R.id.retryLayout)
    public void onClick(View v) {
        if (v.getId() == R.id.retryLayout) {
            presenter.loadAppServices(serviceTypeId);
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_qwy_index, container, false);
    }

    private Bundle buildDetailArguments(int position) {
        Bundle bundle = new Bundle();

        // Appends the token with & when the link already has a query and with ? otherwise. For
        // example, page?id=1 becomes page?id=1&accessLink=T&handleWay=6, and page becomes
        // page?accessLink=T&handleWay=6.
        if (libraryEntities.get(position).getServiceLink().contains("?")) {
            bundle.putString("url", libraryEntities.get(position).getServiceLink() + "&" + "accessLink=" + qwyToken + "&handleWay=6");
        } else {
            bundle.putString("url", libraryEntities.get(position).getServiceLink() + "?" + "accessLink=" + qwyToken + "&handleWay=6");
        }
        // The raw token is also passed on separately to the detail screen.
        bundle.putString("qwyToken", qwyToken);
        return bundle;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A cached OIDC token is decoded with its own public key, and only a user bound to qwy
        // contributes its stored token.
        OidcToken oidcToken = Cache.getCache().getQWYInfo();
        if (oidcToken != null) {
            userEntity = RsaUtils.parseJwtUser(oidcToken.getId_token(), oidcToken.getJwkPublicKey());
            if (userEntity != null && userEntity.isBingQWY()) {
                if (userEntity.getQwyToken() != null) {
                    qwyToken = userEntity.getQwyToken();
                }
            }

        }

        // Any known token is revalidated on every resume, not only the first.
        if (!TextUtils.isEmpty(qwyToken)) {
            presenter.validateToken(qwyToken);
        }

        if (firstResume) {
            presenter.loadAppServices(serviceTypeId);
            firstResume = false;
        }

    }


}
