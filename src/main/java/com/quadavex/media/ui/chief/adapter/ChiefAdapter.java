/*
 * Renders a mixed news feed in a RecyclerView, picking a layout for each item by the type code
 * that the constructor registers. convert dispatches on the holder's view type to a bind method,
 * and most of those load cover images and then call bindCommonFields for the title, tag, source
 * and date. The multi-image and grid rows build a nested image list whose taps open a full-screen
 * viewer over all the covers. The auto-poll row passes taps on its inner items to the listener
 * given to setOnNewsItemClickListener, and the column row opens a full-screen video screen.
 * Because holders are recycled, many branches set a view both visible and gone instead of only one
 * way.
 */
package com.quadavex.media.ui.chief.adapter;

import android.graphics.Rect;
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
import com.quadavex.media.entity.ColumnNewsEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.activity.FullScreenVideoActivity;
import com.quadavex.media.ui.adapter.ColumnNewsAdapter;
import com.quadavex.media.ui.adapter.NewsAutoPollAdapter;
import com.quadavex.media.ui.adapter.NewsImageAdapter;
import com.quadavex.media.widget.AutoPollRecyclerView;
import com.quadavex.media.widget.MoreImageDecoration;
import com.quadavex.media.widget.NineGridImageDecoration;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.view.text.TagTextView;

import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.widget.BigLogoConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChiefAdapter extends BaseMultiItemQuickAdapter<NewsItemEntity, BaseViewHolder> {

    //声明一个监听接口,定义方法
    public interface OnNewsItemClickListener {
        void onItemClick(NewsItemEntity item);
    }

    /**
     * Receives the inner item tapped in an auto-poll row; while it is null, those taps are
     * ignored.
     */
    private OnNewsItemClickListener listener;

    public ChiefAdapter(@Nullable List<NewsItemEntity> data) {
        // Types 14 and 15 share one layout and types 4 and 6 share another; each pair differs only
        // in how its bind method sets up the inner RecyclerView.
        super(data);
        // 有封面的默认
        addItemType(10, R.layout.adapter_news_item_default);
        // 多张封面的三图
        addItemType(11, R.layout.adapter_news_item_three);
        // 大图
        addItemType(12, R.layout.adapter_news_item_big);
        // 无图
        addItemType(13, R.layout.adapter_news_item_no);
        // 有封面的多图
        addItemType(14, R.layout.adapter_news_item_more_image);
        // 有封面的九宫格
        addItemType(15, R.layout.adapter_news_item_more_image);
        // 长图
        addItemType(16, R.layout.adapter_news_item_long_image);

        // 问媒专栏
        addItemType(4, R.layout.adapter_news_item_news_column);
        // 自动轮播
        addItemType(6, R.layout.adapter_news_item_news_column);


        // 标题
        addItemType(100, R.layout.adapter_news_item_title);

        // Registers tv_group_more for child clicks, so a tap on it reaches any item-child-click
        // listener set on this adapter, together with the row position.
        addChildClickViewIds(R.id.tv_group_more);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        // The view type is the code the item was registered under in the constructor, so each case
        // below matches one addItemType call.
        int viewType = baseViewHolder.getItemViewType();
        switch (viewType) {
            // 有封面的默认
            case 10:
                bindDefaultItem(baseViewHolder, newsItemEntity);
                break;
            // 多张封面的三图
            case 11:
                bindThreeImageItem(baseViewHolder, newsItemEntity);
                break;
            // 大图
            case 12:
                bindBigItem(baseViewHolder, newsItemEntity);
                break;
            // 无图
            case 13:
                bindNoImageItem(baseViewHolder, newsItemEntity);
                break;
            // 有封面的多图
            case 14:
                bindMoreImageItem(baseViewHolder, newsItemEntity);
                break;
            // 有封面的九宫格
            case 15:
                bindNineGridItem(baseViewHolder, newsItemEntity);
                break;
            // 长图
            case 16:
                bindLongImageItem(baseViewHolder, newsItemEntity);
                break;
            // 问媒专栏
            case 4:
                bindColumnNewsItem(baseViewHolder, newsItemEntity);
                break;
            // 自动轮播
            case 6:
                bindAutoPollItem(baseViewHolder, newsItemEntity);
                break;
            // 标题
            case 100:
                bindGroupTitleItem(baseViewHolder, newsItemEntity);
                break;
        }
    }

    /**
     * 有封面的默认
     */
    private void bindDefaultItem(@NotNull BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        // Only the first cover is shown, and nothing is loaded when the list is null or empty.
        if (newsItemEntity.getArticleCoverPictureList() != null &&
                newsItemEntity.getArticleCoverPictureList().size() > 0) {
            ImageLoader.loadCirclePlaceholder((ImageView) baseViewHolder.getView(R.id.head)
                    , newsItemEntity.getArticleCoverPictureList().get(0), R.mipmap.logo_default);
        }
        int contentModelId = newsItemEntity.getContentModelId();
        // 是否展示播放按钮
        if (contentModelId == 4 || contentModelId == 13 || contentModelId == 15 || contentModelId == 16) {
            baseViewHolder.setVisible(R.id.image_icon_play, true);
        } else {
            baseViewHolder.setGone(R.id.image_icon_play, true);
        }
        // 绑定公共字段
        bindCommonFields(baseViewHolder, newsItemEntity);
    }

    /**
     * 多张封面的三图
     */
    private void bindThreeImageItem(@NotNull BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        // All three image views need a cover, so a list of two or fewer covers loads none of them.
        if (newsItemEntity.getArticleCoverPictureList() != null &&
                newsItemEntity.getArticleCoverPictureList().size() >= 3) {
            ImageLoader.loadCirclePlaceholder((ImageView) baseViewHolder.getView(R.id.head)
                    , newsItemEntity.getArticleCoverPictureList().get(0), R.mipmap.logo_default);
            ImageLoader.loadCirclePlaceholder((ImageView) baseViewHolder.getView(R.id.head1)
                    , newsItemEntity.getArticleCoverPictureList().get(1), R.mipmap.logo_default);
            ImageLoader.loadCirclePlaceholder((ImageView) baseViewHolder.getView(R.id.head2)
                    , newsItemEntity.getArticleCoverPictureList().get(2), R.mipmap.logo_default);
        }
        // 绑定公共字段
        bindCommonFields(baseViewHolder, newsItemEntity);
    }

    /**
     * 大图
     */
    private void bindBigItem(@NotNull BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        if (newsItemEntity.getArticleCoverPictureList() != null &&
                newsItemEntity.getArticleCoverPictureList().size() > 0) {
            // Same rule as the default row, but with the placeholder for the big layout.
            ImageLoader.loadCirclePlaceholder((ImageView) baseViewHolder.getView(R.id.head)
                    , newsItemEntity.getArticleCoverPictureList().get(0), R.mipmap.logo_big);
        }
        int contentModelId = newsItemEntity.getContentModelId();

        // 是否展示播放按钮
        if (contentModelId == 4 || contentModelId == 13 || contentModelId == 15|| contentModelId == 16) {
            baseViewHolder.setVisible(R.id.image_icon_play, true);
        } else {
            baseViewHolder.setGone(R.id.image_icon_play, true);
        }
        // 绑定公共字段
        bindCommonFields(baseViewHolder, newsItemEntity);
    }

    /**
     * 无图
     */
    private void bindNoImageItem(@NotNull BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        // 绑定公共字段
        bindCommonFields(baseViewHolder, newsItemEntity);
    }

    /**
     * 有封面的多图
     */
    private void bindMoreImageItem(BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.adapter_news_item_more_image_recycler_view);

        // A recycled holder keeps its decorations, so adding one only when none exists stops the
        // 4dp spacing from stacking on every rebind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new MoreImageDecoration(CommonUtils.dpToPx(4.0F)));
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(manager);
        // Clearing the adapter first means a row with no covers shows an empty strip rather than
        // the previous row's images.
        recyclerView.setAdapter(null);

        if (newsItemEntity.getArticleCoverPictureList() != null && newsItemEntity.getArticleCoverPictureList().size() > 0) {
            BaseQuickAdapter<String, BaseViewHolder> adapter = new NewsImageAdapter(newsItemEntity.getArticleCoverPictureList());
            // The viewer takes a List<Object>, so the cover URLs are copied into one.
            List<Object> imageList = new ArrayList<>();
            imageList.addAll(newsItemEntity.getArticleCoverPictureList());
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // The tapped index opens the viewer on that image, from which the user can
                    // page through all covers; iv_image inside the clicked child serves as the
                    // viewer's source view.
                    new XPopup.Builder(getContext())
                            .asImageViewer((ImageView) view.findViewById(R.id.iv_image), position, imageList, new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView v, int position) {
                                    // 无需同步源视图
                                }
                            }, new BigLogoConfig()).show();
                }
            });
            recyclerView.setAdapter(adapter);
        }
        // 绑定公共字段
        bindCommonFields(baseViewHolder, newsItemEntity);
    }

    /**
     * 有封面的九宫格
     */
    private void bindNineGridItem(BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.adapter_news_item_more_image_recycler_view);
        // The grid gets 9dp of left padding and 13dp of right padding, and these are set again on
        // every bind.
        recyclerView.setPadding(CommonUtils.dpToPx(9.0F), 0, CommonUtils.dpToPx(13.0F), 0);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new NineGridImageDecoration(CommonUtils.dpToPx(4.0F)));
        }

        // Three columns, so seven covers lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // As in the multi-image row, the old adapter is cleared so an empty cover list leaves no
        // stale images.
        recyclerView.setAdapter(null);

        if (newsItemEntity.getArticleCoverPictureList() != null && !newsItemEntity.getArticleCoverPictureList().isEmpty()) {
            List<Object> imageList = new ArrayList<>();
            imageList.addAll(newsItemEntity.getArticleCoverPictureList());
            BaseQuickAdapter<String,BaseViewHolder> adapter = new NewsImageAdapter(newsItemEntity.getArticleCoverPictureList());
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    new XPopup.Builder(getContext())
                            .asImageViewer((ImageView) view.findViewById(R.id.iv_image), position, imageList, new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView v, int position) {
                                    // 无需同步源视图
                                }
                            }, new BigLogoConfig()).show();
                }
            });
            recyclerView.setAdapter(adapter);
        }

        // 绑定公共字段
        bindCommonFields(baseViewHolder,newsItemEntity);
    }

    /**
     * 长图
     */
    private void bindLongImageItem(@NotNull BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        // The long-image row does not call bindCommonFields, so it sets the img_zt badge and the
        // attribute label itself and leaves title, source and date as in the layout.
        if (newsItemEntity.getArticleCoverPictureList() != null &&
                newsItemEntity.getArticleCoverPictureList().size() > 0) {
            ImageLoader.loadCirclePlaceholder((ImageView) baseViewHolder.getView(R.id.head)
                    , newsItemEntity.getArticleCoverPictureList().get(0), R.mipmap.logo_changtu);
        }
        // Only content model 8 shows the img_zt badge, the same rule bindCommonFields applies.
        if (newsItemEntity.getContentModelId() == 8) {
            baseViewHolder.setVisible(R.id.img_zt, true);
        } else {
            baseViewHolder.setGone(R.id.img_zt, true);
        }

        // 标签
        if (TextUtils.isEmpty(newsItemEntity.getArticleAttribute())) {
            baseViewHolder.setGone(R.id.tv_attribute, true);
        } else {
            baseViewHolder.setVisible(R.id.tv_attribute, true);
            baseViewHolder.setText(R.id.tv_attribute, newsItemEntity.getArticleAttribute());
        }
    }

    /**
     * 自动轮播
     */
    private void bindAutoPollItem(@NotNull BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        AutoPollRecyclerView recyclerView = baseViewHolder.getView(R.id.auto_poll_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A new horizontal layout manager is attached on every bind, while the 5dp right gap below
        // is added only once per recycled view.
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = CommonUtils.dpToPx(5.0F);
                }
            });
        }
        // The inner adapter gets type 1 when categoryDataType is "articleColumn" and type 0
        // otherwise, including when it is null.
        int type = 0;
        String categoryDataType = newsItemEntity.getCategoryDataType();
        if (categoryDataType != null && categoryDataType.equals("articleColumn")) {
            type = 1;
        }
        NewsAutoPollAdapter adapter = new NewsAutoPollAdapter(getContext(), newsItemEntity.getNewsColumnList(), type);
        recyclerView.setAdapter(adapter);
        // 开启循环滚动
        recyclerView.start();

        // The tapped position is passed back with the row's entity so it can be looked up in that
        // entity's own column list.
        adapter.setListener(position -> dispatchColumnItemClick(newsItemEntity, position));
    }

    private void dispatchColumnItemClick(NewsItemEntity newsItemEntity, int position) {
        // The position indexes getNewsColumnList directly, so it must fall within that list's
        // range.
        NewsItemEntity localClickNewsItemEntity = newsItemEntity.getNewsColumnList().get(position);
        if (listener != null) {
            listener.onItemClick(localClickNewsItemEntity);
        }
    }

    /**
     * 问媒专栏
     */
    private void bindColumnNewsItem(@NotNull BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        // The same auto-poll view is used here, but no decoration is added and start is never
        // called.
        AutoPollRecyclerView recyclerView = baseViewHolder.getView(R.id.auto_poll_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // getAppNewsColumnDTO must be non-null, because its article list and moreVideo flag are
        // read right away.
        ColumnNewsEntity appNewsColumnDTO = newsItemEntity.getAppNewsColumnDTO();
        ColumnNewsAdapter adapter = new ColumnNewsAdapter(getContext(), appNewsColumnDTO.getArticleList(), appNewsColumnDTO.getMoreVideo());
        recyclerView.setAdapter(adapter);

        adapter.setListener(new ColumnNewsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int localPosition) {
                // Only when moreVideo is 0 does a tap open FullScreenVideoActivity with the
                // article's category id and id; any other value ignores the tap.
                if (appNewsColumnDTO.getMoreVideo() == 0) {
                    NewsItemEntity item = appNewsColumnDTO.getArticleList().get(localPosition);
                    FullScreenVideoActivity.start(getContext(), item.getCategoryId(), item.getId());
                }
            }
        });
    }

    /**
     * 标题
     */
    private void bindGroupTitleItem(BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        // An empty title hides the whole group layout, not just the name text.
        if (!TextUtils.isEmpty(newsItemEntity.getArticleTitle())) {
            baseViewHolder.setVisible(R.id.layout_group, true);
            baseViewHolder.setText(R.id.tv_group_name, newsItemEntity.getArticleTitle());
        } else {
            baseViewHolder.setGone(R.id.layout_group, true);
        }
    }

    private void bindCommonFields(BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        // The title view is a TagTextView, so the article attribute can be drawn as a tag in front
        // of the title text.
        TagTextView articleTitle = baseViewHolder.getView(R.id.title);
        articleTitle.setText(newsItemEntity.getArticleTitle());

        // The tag is set only when an attribute exists, so a recycled row with no attribute leaves
        // the tag view untouched.
        if (!TextUtils.isEmpty(newsItemEntity.getArticleAttribute())) {
            articleTitle.setTextTag(new String[]{newsItemEntity.getArticleAttribute()});
        }

        if (newsItemEntity.getContentModelId() == 8) {
            baseViewHolder.setVisible(R.id.img_zt, true);
        } else {
            baseViewHolder.setGone(R.id.img_zt, true);
        }

        // The source view is hidden when there is no source and shown with its text otherwise.
        if (TextUtils.isEmpty(newsItemEntity.getArticleSource())) {
            baseViewHolder.setGone(R.id.articleSource, true);
        } else {
            baseViewHolder.setVisible(R.id.articleSource, true);
            baseViewHolder.setText(R.id.articleSource, newsItemEntity.getArticleSource());
        }

        // An empty string is written when there is no date, so a recycled row never keeps the
        // previous date.
        baseViewHolder.setText(R.id.articleDate, TextUtils.isEmpty(newsItemEntity.getDiffDateTime()) ? "" : newsItemEntity.getDiffDateTime());
    }

    /**
     * Replaces any earlier listener; pass null to stop auto-poll taps from being reported.
     */
    public void setOnNewsItemClickListener(OnNewsItemClickListener listener) {
        this.listener = listener;
    }
}
