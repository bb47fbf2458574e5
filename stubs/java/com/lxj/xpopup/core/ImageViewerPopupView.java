/* Stand-in for XPopup (com.lxj.xpopup), which can't be had here: own code written from the app's calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen black viewer that pages through images with a "n/total" counter; the images are
 * loaded by the XPopupImageLoader. It opens at the given position, tells the
 * OnSrcViewUpdateListener each time another image comes up, and closes on a tap.
 */
public class ImageViewerPopupView extends BasePopupView {

    private final List<Object> urls = new ArrayList<>();
    private int position;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    private XPopupImageLoader imageLoader;
    private TextView indicator;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        return this;
    }

    /** srcView is the thumbnail the viewer was opened from; this viewer opens without animating from it. */
    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        urls.clear();
        urls.add(url);
        return setSrcView(srcView, 0);
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ViewPager2 pager = new ViewPager2(getContext());
        pager.setAdapter(new PageAdapter());
        contentView.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) (40 * getResources().getDisplayMetrics().density);
        contentView.addView(indicator, indicatorParams);
        int start = urls.isEmpty() ? 0 : Math.max(0, Math.min(position, urls.size() - 1));
        pager.setCurrentItem(start, false);
        showIndicator(start);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int page) {
                if (page == position) {
                    return;
                }
                position = page;
                showIndicator(page);
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, page);
                }
            }
        });
    }

    private void showIndicator(int page) {
        indicator.setText(urls.size() > 1 ? (page + 1) + "/" + urls.size() : "");
    }

    @Override
    int layerColor() {
        return Color.BLACK;
    }

    @Override
    int contentWidthSpec(int parentWidth) {
        return View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY);
    }

    @Override
    int contentHeightSpec(int parentHeight) {
        return View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY);
    }

    @Override
    void placeContent(int parentWidth, int parentHeight, int width, int height, int[] out) {
        out[0] = 0;
        out[1] = 0;
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page is a plain ImageView that only fits the image to the screen, with no pinch
            // zoom, unlike XPopup's viewer, whose pages can be zoomed.
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> dismiss());
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object url = urls.get(position);
            if (imageLoader != null && url != null) {
                imageLoader.loadImage(position, url, (ImageView) holder.itemView);
            }
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
