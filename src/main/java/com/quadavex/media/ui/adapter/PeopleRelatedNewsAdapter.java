/*
 * Binds a person's related-news list and picks one of several card layouts for each item from the
 * item's type. convert dispatches on the view type to a binder that fills the cover area: one
 * picture, three pictures, a horizontal strip, a three-column grid or nothing. Most binders then
 * call bindCommonFields to set the title, its tag, the img_zt mark, the source and the date.
 * Holders are recycled, so the binders set both the visible and the gone state explicitly and
 * clear nested adapters before reuse.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.widget.MoreImageDecoration;
import com.quadavex.media.widget.NineGridImageDecoration;
import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.widget.BigLogoConfig;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.view.text.TagTextView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 人物相关新闻item
 */
public class PeopleRelatedNewsAdapter extends BaseMultiItemQuickAdapter<NewsItemEntity, BaseViewHolder> {
    private Context context;

    public PeopleRelatedNewsAdapter(List<NewsItemEntity> data, Context context) {
        super(data);
        this.context = context;

        // Each entity's item type selects the layout. Types 5 and 13 share the text-only layout.
        // Types 14 and 15 share the multi-image layout but are bound differently: 14 as a
        // horizontal strip and 15 as a grid.
        addItemType(5, R.layout.adapter_news_item_no);
        addItemType(10, R.layout.adapter_news_item_default);
        addItemType(11, R.layout.adapter_news_item_three);
        addItemType(12, R.layout.adapter_news_item_big);
        addItemType(13, R.layout.adapter_news_item_no);
        addItemType(14, R.layout.adapter_news_item_more_image);
        addItemType(15, R.layout.adapter_news_item_more_image);
        addItemType(16, R.layout.adapter_news_item_long_image);
    }

    @Override
    public void convert(@NotNull BaseViewHolder viewHolder, NewsItemEntity item) {
        // Case 13 shares the default branch, so the other registered type, 5 (an item with a top
        // mark), is bound as a text-only item too.
        switch (viewHolder.getItemViewType()) {
            case 10 : bindDefaultItem(viewHolder, item);break;
            case 11 : bindThreeImagesItem(viewHolder, item);break;
            case 12 : bindBigItem(viewHolder, item);break;
            case 14 : bindHorizontalImagesItem(viewHolder, item);break;
            case 15 : bindGridImagesItem(viewHolder, item);break;
            case 16 : bindLongImageItem(viewHolder, item);break;
            case 13 :
            default : bindNoImageItem(viewHolder, item);break;
        }
    }

    /**
     * Fills a three-column grid of cover pictures; tapping a picture opens a full-screen image
     * viewer.
     */
    private void bindGridImagesItem(BaseViewHolder viewHolder, NewsItemEntity item) {
        RecyclerView recyclerView = viewHolder.getView(R.id.adapter_news_item_more_image_recycler_view);
        recyclerView.setPadding(CommonUtils.dpToPx(9), 0, CommonUtils.dpToPx(13),0);
        // The holder may be recycled, so the spacing decoration is added only once; adding it on
        // every bind would stack the offsets and widen the gaps each time.
        if (recyclerView.getItemDecorationCount()==0){
            recyclerView.addItemDecoration(new NineGridImageDecoration(CommonUtils.dpToPx(4)));
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        // The adapter is dropped before the picture check, so an item without pictures shows an
        // empty grid instead of the images of the item this holder showed last.
        recyclerView.setAdapter(null);
        if (item.getArticleCoverPictureList()!=null&&item.getArticleCoverPictureList().size()>0) {
            // The viewer gets its own copy of the picture list, taken at bind time.
            final List imageList = new ArrayList<>();
            imageList.addAll(item.getArticleCoverPictureList());
            BaseQuickAdapter<String, BaseViewHolder> imageAdapter = new NewsImageAdapter(item.getArticleCoverPictureList());
            imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Opens the viewer at the tapped index and passes the tapped child's iv_image
                    // view as the source view.
                    new com.lxj.xpopup.XPopup.Builder(getContext())
                            .asImageViewer(view.findViewById(R.id.iv_image), position,imageList, new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popup, int position) {
                                }
                            },new BigLogoConfig()).show();
                }
            });
            recyclerView.setAdapter(imageAdapter);
        }

        bindCommonFields(viewHolder, item);
    }

    /**
     * Loads only the first cover picture, with the long-image placeholder; a null or empty list
     * loads nothing.
     */
    private void bindLongImageItem(@NotNull BaseViewHolder viewHolder, NewsItemEntity item) {
        if (item.getArticleCoverPictureList()!=null&&item.getArticleCoverPictureList().size()>0) {
            ImageLoader.loadCirclePlaceholder(viewHolder.getView(R.id.head), item.getArticleCoverPictureList().get(0), R.mipmap.logo_changtu);
        }


    }

    /**
     * Shows the cover pictures in a horizontal row. Unlike the grid, the spacing decoration is
     * attached only when the item has pictures, and taps are not handled here.
     */
    private void bindHorizontalImagesItem(BaseViewHolder viewHolder, NewsItemEntity item) {
        RecyclerView recyclerView = viewHolder.getView(R.id.adapter_news_item_more_image_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // Cleared first, so a recycled holder does not keep the previous item's pictures when this
        // item has none.
        recyclerView.setAdapter(null);

        if (item.getArticleCoverPictureList()!=null&&item.getArticleCoverPictureList().size()>0) {
            if (recyclerView.getItemDecorationCount()==0){
                recyclerView.addItemDecoration(new MoreImageDecoration(CommonUtils.dpToPx(4)));
            }
            NewsImageAdapter adapter = new NewsImageAdapter(item.getArticleCoverPictureList());
            recyclerView.setAdapter(adapter);
        }

        bindCommonFields(viewHolder, item);
    }

    /**
     * Loads the first cover picture into the large image view and shows the play icon for content
     * models 4, 13, 15 and 16.
     */
    private void bindBigItem(@NotNull BaseViewHolder viewHolder, NewsItemEntity item) {
        if (item.getArticleCoverPictureList()!=null&&item.getArticleCoverPictureList().size()>0)
        ImageLoader.loadCirclePlaceholder(viewHolder.getView(R.id.head), item.getArticleCoverPictureList().get(0), R.mipmap.logo_big);

        int model = item.getContentModelId();
        // Both branches set the icon state, because a recycled holder may still show the icon from
        // a previous item; for example, model 8 hides it here.
        if (model == 4 || model == 13  || model == 15 ||model == 16)
            viewHolder.setVisible(R.id.image_icon_play, true);
        else
            viewHolder.setGone(R.id.image_icon_play, true);

        bindCommonFields(viewHolder, item);
    }

    /**
     * Needs at least three pictures: with two or fewer, none of the three views is loaded, and any
     * pictures after the third are ignored.
     */
    private void bindThreeImagesItem(@NotNull BaseViewHolder viewHolder, NewsItemEntity item) {
        if (item.getArticleCoverPictureList()!=null&&item.getArticleCoverPictureList().size()>=3) {
            ImageLoader.loadCirclePlaceholder(viewHolder.getView(R.id.head), item.getArticleCoverPictureList().get(0), R.mipmap.logo_default);
            ImageLoader.loadCirclePlaceholder(viewHolder.getView(R.id.head1), item.getArticleCoverPictureList().get(1), R.mipmap.logo_default);
            ImageLoader.loadCirclePlaceholder(viewHolder.getView(R.id.head2), item.getArticleCoverPictureList().get(2), R.mipmap.logo_default);
        }

        bindCommonFields(viewHolder, item);
    }

    private void bindNoImageItem(@NotNull BaseViewHolder viewHolder, NewsItemEntity item) {
        bindCommonFields(viewHolder, item);
    }

    /**
     * Uses the same play-icon rule as bindBigItem, but with the default-size placeholder.
     */
    private void bindDefaultItem(@NotNull BaseViewHolder viewHolder, NewsItemEntity item) {
        if (item.getArticleCoverPictureList()!=null&&item.getArticleCoverPictureList().size()>0)
        ImageLoader.loadCirclePlaceholder(viewHolder.getView(R.id.head), item.getArticleCoverPictureList().get(0), R.mipmap.logo_default);

        int model = item.getContentModelId();
        if (model == 4 || model == 13  || model == 15 ||model == 16)
            viewHolder.setVisible(R.id.image_icon_play, true);
        else
            viewHolder.setGone(R.id.image_icon_play, true);

        bindCommonFields(viewHolder, item);
    }

    /**
     * Fills the parts all cards share, so the title, img_zt, articleSource and articleDate views
     * must exist in every layout that reaches here.
     */
    private void bindCommonFields(BaseViewHolder viewHolder, NewsItemEntity item) {
        //标题
        TagTextView title  = viewHolder.getView(R.id.title);
        title.setText(item.getArticleTitle());
        // The attribute becomes a tag on the title only when it is present; an empty attribute
        // leaves the title's tag untouched.
        if (!TextUtils.isEmpty(item.getArticleAttribute())){
            title.setTextTag(new String[]{item.getArticleAttribute()});
        }

        // The img_zt mark shows only for content model 8 and is explicitly hidden otherwise.
        if (item.getContentModelId() == 8 ) {
            viewHolder.setVisible(R.id.img_zt, true);
        } else {
            viewHolder.setGone(R.id.img_zt, true);
        }
        //文章来源
        if (TextUtils.isEmpty(item.getArticleSource())){
            viewHolder.setGone(R.id.articleSource, true);
        }else {
            viewHolder.setVisible(R.id.articleSource, true);
            viewHolder.setText(R.id.articleSource, item.getArticleSource());
        }

        // A null or empty relative date is shown as an empty string.
        viewHolder.setText(R.id.articleDate, TextUtils.isEmpty(item.getDiffDateTime())?"":item.getDiffDateTime());

    }
}
