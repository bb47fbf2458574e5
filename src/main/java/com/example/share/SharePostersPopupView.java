/*
 * Shows a bottom sheet that previews one poster image from a URL and lets the user send that same
 * URL to a social platform or pass it to a local-save listener. onCreate builds parallel label and
 * icon lists, pairs them by index into ShareItem rows for a four-column grid, and starts a Glide
 * load that drives a progress bar. Each tap looks up the row's label in titles by position to
 * choose the ShareUtils platform call, then dismisses the popup. The save choice runs only the
 * OnConfirmListener set through setConfirmListener by the time of the tap.
 */
package com.example.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lxj.xpopup.core.BottomPopupView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import app.share.OnItemClickListener;
import app.share.ShareItem;
import app.share.ShareUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.quadavex.media.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class SharePostersPopupView extends BottomPopupView {
    private static final String TAG = "SharePostersPopupView";

    private Context context;
    /**
     * Filled in onCreate in the same order as icons. The click handler reads a label from here by
     * adapter position, so the grid order and this order must agree.
     */
    private List<String> titles = new ArrayList<>();
    private List<Integer> icons = new ArrayList<>();
    private String imageUrl;
    private OnConfirmListener confirmListener;


    /**
     * The URL is both the Glide preview source and the value passed to each share call, so the
     * shared image is the one shown.
     */
    public SharePostersPopupView(@NonNull Context context, String imageUrl) {
        super(context);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_share_posters_layout;
    }

    // At most 90% of the screen height
    @Override
    public int getMaxHeight() {
        // The int cast truncates. On a screen 2000 px tall this gives 1800, and the minimum below
        // gives 800.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .9f);
    }

    // At least 40% of the screen height
    @Override
    public int getMinimumHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .4f);
    }



    @Override
    public void onCreate() {
        super.onCreate();
        ConstraintLayout rootLayout = findViewById(R.id.root_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        TextView cancel = findViewById(R.id.cancel);
        ImageView tvShareImage = findViewById(R.id.img_share);
        ContentLoadingProgressBar loading = findViewById(R.id.loading);


        // Each label here must match a case in the click switch exactly; a label with no case only
        // reaches the dismiss() call after the switch.
        titles.add("微信");
        titles.add("微信朋友圈");
        titles.add("微信收藏");
        titles.add("QQ好友");
        titles.add("新浪微博");
        titles.add("本地保存");

        icons.add(R.drawable.umeng_socialize_wechat);
        icons.add(R.drawable.umeng_socialize_wxcircle);
        icons.add(R.drawable.umeng_socialize_fav);
        icons.add(R.drawable.umeng_socialize_qq);
        icons.add(R.drawable.umeng_socialize_sina);
        icons.add(R.drawable.umeng_socialize_save);

        List<ShareItem> listItem = new ArrayList<>();
        // The loop is sized by titles, so icons needs at least as many entries or icons.get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < titles.size(); i++) {
            listItem.add(new ShareItem(titles.get(i), icons.get(i)));
        }

        // Load the poster image, showing the progress bar until it is ready or fails
        Glide.with(tvShareImage.getContext()).asDrawable().fitCenter().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true)
                .into(new ImageViewTarget<Drawable>(tvShareImage) {

                    // Memory caching is skipped, so even a repeated URL is fetched from the disk
                    // cache or the network, and this callback shows the bar each time.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        loading.show();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        loading.hide();
                        Toast.makeText(SharePostersPopupView.this.getContext(),"图片加载失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        tvShareImage.setImageDrawable(resource);
                        loading.hide();
                    }

                    // Left empty so that ImageViewTarget draws no placeholder, error or resource
                    // into the view. The poster reaches the ImageView only through the explicit
                    // setImageDrawable in onResourceReady, and a failed load leaves the view as it
                    // was.
                    @Override
                    protected void setResource(@Nullable Drawable placeholder) {
                    }
                });

        ShareAdapter shareAdapter = new ShareAdapter(listItem, context, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                // Matches on label text, not position. If no case matches, nothing is shared but
                // the popup still closes.
                switch (titles.get(position)) {
                    case "微信":
                        ShareUtils.shareImageToPlatform(imageUrl, Wechat.NAME);
                        break;

                    case "微信朋友圈":
                        ShareUtils.shareImageToPlatform(imageUrl, WechatMoments.NAME);
                        break;

                    case "QQ好友":
                        ShareUtils.shareImageToPlatform(imageUrl, QQ.NAME);
                        break;

                    case "QQ空间":
                        ShareUtils.shareImageToPlatform(imageUrl, QZone.NAME);
                        break;

                    case "新浪微博":
                        ShareUtils.shareImageToPlatform(imageUrl, SinaWeibo.NAME);
                        break;

                    case "微信收藏":
                        ShareUtils.shareImageToPlatform(imageUrl, WechatFavorite.NAME);
                        break;

                    case "本地保存":
                        // With no listener set, this choice does nothing beyond the dismiss() call
                        // below.
                        if (confirmListener != null) confirmListener.onConfirm();
                        break;
                }
                // Runs after every choice: a share call, the save listener, or no match at all.
                dismiss();
            }
        });
        // Four columns, so the six entries lay out as one row of four and a second row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(shareAdapter);
        // A click that lands on the root layout, not on a child that handles its own click, closes
        // the popup just as the cancel text does.
        rootLayout.setOnClickListener(v -> onRootClick(v));
        cancel.setOnClickListener(v -> onCancelClick(v));
    }


    private void onRootClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Returns this so the call can be chained after construction. The field is read at tap time,
     * so setting it any time before the save entry is tapped is enough.
     */
    public SharePostersPopupView setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
}
