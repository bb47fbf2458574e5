/*
 * Shows a bottom popup with a four-column grid of share targets and acts on the one tapped. The
 * constructors only record the context, the ShareBean and three flags. onCreate builds parallel
 * title and icon lists: five fixed platforms first, then the optional poster, report and font-size
 * entries, which ShareAdapter then displays. A tap dismisses the popup, and once it has closed the
 * code switches on the tapped title to call ShareUtils or one of the listeners set through
 * setListeners or setListenersWithFontSize.
 */
package com.example.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lxj.xpopup.core.BottomPopupView;

import app.share.ClickUtils;
import app.share.ShareBean;
import app.share.ShareItem;
import app.share.ShareUtils;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.quadavex.media.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class SharePop extends BottomPopupView {
    /**
     * titles and icons are parallel, with entry i of each forming one grid cell. Every add to one
     * list needs a matching add to the other, or the ShareItem loop pairs the wrong icon or reads
     * past the end of icons.
     */
    private List<String> titles = new ArrayList<>();
    private List<Integer> icons = new ArrayList<>();
    private Context context;
    /**
     * cancelListener is called for the report entry, not the cancel button; confirmListener is
     * called for the poster entry.
     */
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;
    /**
     * isPosters and isReport only decide whether the poster and report entries are listed. isImage
     * decides whether a platform entry shares just bean.imageUrl or the whole bean.
     */
    private boolean isPosters;
    private boolean isReport;
    private boolean isImage = false;
    private ShareBean bean;
    private OnConfirmListener fontSizeListener;

    public SharePop(@NonNull Context context, ShareBean bean) {
        super(context);
        init(context, bean, false, false, false);
    }

    public SharePop(@NonNull Context context, ShareBean bean, boolean isImage) {
        super(context);
        init(context, bean, isImage, false, false);
    }

    public SharePop(@NonNull Context context, ShareBean bean, boolean isImage, boolean isPosters, boolean isReport) {
        super(context);
        init(context, bean, isImage, isPosters, isReport);
    }

    /**
     * All three constructors share this method. It only stores values, because the views are not
     * looked up until onCreate.
     */
    private void init(Context context, ShareBean bean, boolean isImage, boolean isPosters, boolean isReport) {
        this.context = context;
        this.bean = bean;
        this.isImage = isImage;
        this.isPosters = isPosters;
        this.isReport = isReport;
    }

    /**
     * pos indexes titles, which lines up with the adapter's items because both come from the same
     * loop in onCreate.
     */
    private void handleShareItem(View view, int pos, Object v) {
        // When ClickUtils.isFastClick() returns true, the tap is ignored and the popup stays open.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // dismiss the popup first, then run the chosen action
        dismissWith(new Runnable() {
            @Override
            public void run() {
                // Dispatch is by the displayed title, so each case label must match, character for
                // character, a string added in onCreate; a title with no matching case falls to default
                // and does nothing.
                switch (titles.get(pos)) {
                    case "微信":
                        if (isImage) {
                            ShareUtils.shareImageToPlatform(bean.imageUrl, Wechat.NAME);
                        } else {
                            // Non-image WeChat shares pick their target by an integer (0 here, 1
                            // and 2 in the next two cases). The image branch names the target with
                            // the platform's NAME constant instead.
                            ShareUtils.shareWechat(context, bean, 0);

                        }
                        break;
                    case "微信朋友圈":
                        if (isImage) {
                            ShareUtils.shareImageToPlatform(bean.imageUrl, WechatMoments.NAME);
                        } else {
                            ShareUtils.shareWechat(context, bean, 1);

                        }
                        break;
                    case "微信收藏":
                        if (isImage) {
                            ShareUtils.shareImageToPlatform(bean.imageUrl, WechatFavorite.NAME);
                        } else {
                            ShareUtils.shareWechat(context, bean, 2);

                        }
                        break;
                    case "QQ好友":
                        if (isImage) {
                            ShareUtils.shareImageToPlatform(bean.imageUrl, QQ.NAME);
                        } else {
                            // Non-image QQ and Weibo shares go through sharePlatform with the
                            // platform NAME and the full bean.
                            ShareUtils.sharePlatform(QQ.NAME, bean);

                        }
                        break;
                    case "QQ空间":
                        if (isImage) {
                            ShareUtils.shareImageToPlatform(bean.imageUrl, QZone.NAME);
                        } else {
                            ShareUtils.sharePlatform(QZone.NAME, bean);

                        }
                        break;
                    case "新浪微博":
                        if (isImage) {
                            ShareUtils.shareImageToPlatform(bean.imageUrl, SinaWeibo.NAME);

                        } else {
                            ShareUtils.sharePlatform(SinaWeibo.NAME, bean);

                        }
                        break;
                    case "海报分享":
                        // The poster, report and font-size entries only call back. If the listener
                        // is null, the tap just closes the popup.
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                        break;
                    case "举报":

                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                        break;
                    case "字号":
                        if (fontSizeListener != null) {
                            fontSizeListener.onConfirm();
                        }
                        break;

                    default:
                        break;
                }

            }
        });

    }

    /**
     * Cancel only dismisses and does not call cancelListener.
     */
    private void onCancelClick(View view) {
        dismiss();


    }

    @Override
    public void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler);
        TextView cancel = findViewById(R.id.cancel);
        // The order of adds here sets the grid order. For example, with isPosters and isReport
        // true and no font-size listener, seven entries fill one row of four and one of three.
        titles.add("微信");
        titles.add("微信朋友圈");
        titles.add("微信收藏");
        titles.add("QQ好友");
        titles.add("新浪微博");
        icons.add(R.drawable.umeng_socialize_wechat);
        icons.add(R.drawable.umeng_socialize_wxcircle);
        icons.add(R.drawable.umeng_socialize_fav);
        icons.add(R.drawable.umeng_socialize_qq);
        icons.add(R.drawable.umeng_socialize_sina);
        if (isPosters) {
            titles.add("海报分享");
            icons.add(R.drawable.umeng_socialize_poster);
        }
        if (isReport) {
            titles.add("举报");
            icons.add(R.drawable.report);
        }
        // The font-size entry appears only if setListenersWithFontSize ran before onCreate; setting it
        // later adds no entry.
        if (fontSizeListener != null) {
            titles.add("字号");
            icons.add(R.drawable.share_font);
        }
        List<ShareItem> items = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            items.add(new ShareItem(titles.get(i), icons.get(i)));
        }
        ShareAdapter adapter = new ShareAdapter(items, context, (view, i, o) -> handleShareItem(view, i, o));
        // Four cells per row: the base five entries give a full row plus one cell, and all eight
        // give two full rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        cancel.setOnClickListener(view -> onCancelClick(view));
    }

    /**
     * Returns this for chaining and leaves fontSizeListener unchanged.
     */
    public SharePop setListeners(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Passing null for fontSizeListener clears one set earlier, so the font-size entry is not
     * listed.
     */
    public SharePop setListenersWithFontSize(OnConfirmListener confirmListener, OnCancelListener cancelListener, OnConfirmListener fontSizeListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        this.fontSizeListener = fontSizeListener;
        return this;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_share_layout;
    }


    @Override
    public int getMaxHeight() {
        // Caps the popup at half the screen height, truncated to int; a 2340-pixel screen gives
        // 1170.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.5f);
    }

    @Override
    public int getMinimumHeight() {
        // Returns 40% of the screen height, so the same 2340-pixel screen gives 936.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.4f);
    }


}
