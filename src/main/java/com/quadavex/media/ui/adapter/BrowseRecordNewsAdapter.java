/*
 * Binds a browse-history list of NewsItemEntity rows into views chosen by item type: the
 * constructor maps each type number to a layout, and convert() switches on the holder's view type
 * to pick a bind method for that layout. Most article bind methods load cover images and then
 * finish in bindCommonFields, which sets the title, tag, source and date that these layouts share.
 * Rows holding nested lists (columns, functional modules, image strips) build a fresh child
 * adapter on every bind. Clicks go to the registered ItemEventListener, straight to an activity,
 * or to an image viewer popup. The public banner field keeps the last bound Banner so
 * bindLifecycle can attach it to a LifecycleOwner.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quadavex.media.R;
import com.quadavex.media.entity.ColumnNewsEntity;
import com.quadavex.media.entity.IBannerData;
import com.quadavex.media.entity.NewsFunctionalModules;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.activity.ColumnNewsListActivity;
import com.quadavex.media.ui.activity.FullScreenVideoActivity;
import com.quadavex.media.widget.MoreImageDecoration;
import com.quadavex.media.widget.NineGridImageDecoration;
import com.quadavex.media.widget.NoticeView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.view.text.TagTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.util2.ImageLoader;
import app.util2.CommonUtils;
import app.widget.BigLogoConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BrowseRecordNewsAdapter extends BaseMultiItemQuickAdapter<NewsItemEntity, BaseViewHolder> {
    /**
     * Null until a banner row is bound; each bindBanner call overwrites it with that row's Banner
     * view.
     */
    public Banner banner;
    private ScrollListener scrollListener;
    /**
     * May be null; every dispatch checks it first, so clicks are silently dropped while no
     * listener is set.
     */
    private ItemEventListener itemEventListener;
    /**
     * Used only by openColumnList; every other launch uses getContext() from the base adapter.
     */
    private Context context;

    /**
     * The base multi-item adapter inflates the layout registered here for each entity's item type.
     * Several types share a layout: 5 and 13 both use the no-image layout, and 14 and 15 both use
     * the multi-image layout.
     */
    public BrowseRecordNewsAdapter(@Nullable List<NewsItemEntity> data,Context context) {
        super(data);
        this.context = context;
        // Group header rows; convert fills only tv_group_name with the entity's article title.
        addItemType(100, R.layout.item_browse_record_grop_view);
        addItemType(3, R.layout.adapter_news_functional_modules_layout);//功能模块
        addItemType(4, R.layout.adapter_news_item_video);//视频
        addItemType(5, R.layout.adapter_news_item_no);//无图
        addItemType(7, R.layout.rv_political_situation_people_item);
        addItemType(6, R.layout.adapter_news_item_column);
        addItemType(10, R.layout.adapter_news_item_default);//小图
        addItemType(11, R.layout.adapter_news_item_three);//3图
        addItemType(12, R.layout.adapter_news_item_big);//大图
        addItemType(13, R.layout.adapter_news_item_no);//无图
        addItemType(14, R.layout.adapter_news_item_more_image);//多图
        addItemType(15, R.layout.adapter_news_item_more_image);//多图
        addItemType(16, R.layout.adapter_news_item_long_image);//长图
    }

    /**
     * Each call builds a new HomeBannerAdapter from a copy of the item's banner list, so
     * getBannerList() must not return null, because addAll on null throws.
     */
    private void bindBanner(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        banner = (Banner) helper.getView(R.id.banner);
        banner.isAutoLoop(true);
        List<IBannerData> list = new ArrayList<>();
        list.addAll(item.getBannerList());
        HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter(list);
        //设置adapter
        banner.setAdapter(homeBannerAdapter);
        // The click payload is typed as NewsItemEntity and is forwarded unchanged to
        // onBannerClick.
        banner.setOnBannerListener(new OnBannerListener<NewsItemEntity>() {
            @Override
            public void OnBannerClick(NewsItemEntity data, int position) {
                if (itemEventListener != null) {
                    itemEventListener.onBannerClick(data);
                }
            }
        });
    }

    /**
     * Used for type 12. Loads only the first cover picture, with the big-logo placeholder. An
     * empty or null cover list leaves the head view untouched.
     */
    private void bindPictureItem(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        if (item.getArticleCoverPictureList() != null && item.getArticleCoverPictureList().size() > 0) {
            ImageLoader.loadCirclePlaceholder(helper.getView(R.id.head), item.getArticleCoverPictureList().get(0), R.mipmap.logo_big);
        }
        int contentModelId = item.getContentModelId();
        // The play icon follows the content model id, not the view type. For example, id 15 shows
        // the icon and id 12 hides it.
        if (contentModelId == 4 || contentModelId == 13 || contentModelId == 15 || contentModelId == 16) {
            helper.setVisible(R.id.image_icon_play, true);
        } else {
            helper.setGone(R.id.image_icon_play, true);
        }
        bindCommonFields(helper, item);
    }

    /**
     * Used for type 6. Each bind installs a new horizontal layout manager and a new
     * ColumnNewsAdapter, so a recycled holder never keeps the previous row's articles.
     */
    private void bindColumnItem(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.adapter_news_item_column_recycler_view);
        TextView tvTitle = helper.getView(R.id.adapter_news_item_column_tv);
        TextView tvMore = helper.getView(R.id.tv_more);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Decorations accumulate on a recycled RecyclerView. Without this check, each rebind would
        // add another 10dp spacer and widen the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new MoreImageDecoration(CommonUtils.dpToPx(10f)));
        }
        // Column rows need a non-null column DTO, because its title and article list are read
        // directly.
        ColumnNewsEntity columnNewsEntity = item.getAppNewsColumnDTO();
        tvTitle.setText(columnNewsEntity.getNewsColumnTitle());
        ColumnNewsAdapter columnNewsAdapter = new ColumnNewsAdapter(getContext(), columnNewsEntity.getArticleList(), columnNewsEntity.getMoreVideo());
        recyclerView.setAdapter(columnNewsAdapter);
        // Position p in the horizontal list maps to article p of this row's column entity,
        // captured by the lambda, and is passed to onItemClick.
        columnNewsAdapter.setListener(position -> dispatchColumnItemClick(columnNewsEntity, position));
        // Opens the column list screen with this column's id and title.
        tvMore.setOnClickListener(v -> openColumnList(columnNewsEntity, v));
    }

    private void bindDefaultItem(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        if (item.getArticleCoverPictureList() != null && item.getArticleCoverPictureList().size() > 0) {
            ImageLoader.loadCirclePlaceholder(helper.getView(R.id.head), item.getArticleCoverPictureList().get(0), R.mipmap.logo_default);
        }
        int contentModelId = item.getContentModelId();
        if (contentModelId == 4 || contentModelId == 13 || contentModelId == 15 || contentModelId == 16) {
            helper.setVisible(R.id.image_icon_play, true);
        } else {
            helper.setGone(R.id.image_icon_play, true);
        }
        bindCommonFields(helper, item);
    }

    /**
     * Used for type 3. Applies the same decoration guard as the other nested lists, here with 2dp
     * spacing.
     */
    private void bindFunctionalModules(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.adapter_news_functional_modules_recycler_view);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new MoreImageDecoration(CommonUtils.dpToPx(2f)));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter functionalModulesAdapter = new NewsFunctionalModulesAdapter(item.getFunctionalModulesList());
        recyclerView.setAdapter(functionalModulesAdapter);
        // The position indexes getFunctionalModulesList(), the same list the child adapter was
        // built from, so the tapped module is passed to the listener.
        functionalModulesAdapter.setOnItemClickListener((adapter, view, position) -> dispatchFunctionalModuleClick(item, adapter, view, position));
    }


    /**
     * Used for type 15. Lays covers in a three-column grid with 9dp left and 13dp right padding.
     * For example, seven covers fill rows of 3, 3 and 1.
     */
    private void bindNineGridImages(BaseViewHolder helper, NewsItemEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.adapter_news_item_more_image_recycler_view);
        recyclerView.setPadding(CommonUtils.dpToPx(9f), 0, CommonUtils.dpToPx(13f), 0);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new NineGridImageDecoration(CommonUtils.dpToPx(4f)));
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Clearing the adapter first means a row with no covers shows an empty grid, not the
        // images of the row this holder displayed before.
        recyclerView.setAdapter(null);
        if (item.getArticleCoverPictureList() != null && item.getArticleCoverPictureList().size() > 0) {
            // A separate copy of the cover URLs is handed to the image viewer as its paging list.
            List imageList = new ArrayList<>();
            imageList.addAll(item.getArticleCoverPictureList());
            BaseQuickAdapter<String, BaseViewHolder> newsImageAdapter = new NewsImageAdapter(item.getArticleCoverPictureList());
            newsImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Opens a full-screen viewer animated from the tapped cell's iv_image,
                    // starting at the tapped index and paging through every cover of this row.
                    new XPopup.Builder(getContext())
                            .asImageViewer((ImageView) view.findViewById(R.id.iv_image),
                                    position,
                                    imageList,
                                    new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                        }
                                    },
                                    new BigLogoConfig())
                            .show();
                }
            });
            recyclerView.setAdapter(newsImageAdapter);
        }
        bindCommonFields(helper, item);
    }

    /**
     * Used for type 16. Loads the first cover with the long-image placeholder and handles the
     * feature badge and attribute itself. The attribute appears in its own tv_attribute view
     * rather than as a title tag.
     */
    private void bindLongImageItem(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        if (item.getArticleCoverPictureList() != null && item.getArticleCoverPictureList().size() > 0) {
            ImageLoader.loadCirclePlaceholder(helper.getView(R.id.head), item.getArticleCoverPictureList().get(0), R.mipmap.logo_changtu);
        }
        if (item.getContentModelId() == 8) {
            helper.setVisible(R.id.img_zt, true);
        } else {
            helper.setGone(R.id.img_zt, true);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the attribute view.
        if (TextUtils.isEmpty(item.getArticleAttribute())) {
            helper.setGone(R.id.tv_attribute, true);
        } else {
            helper.setVisible(R.id.tv_attribute, true);
            helper.setText(R.id.tv_attribute, item.getArticleAttribute());
        }
    }

    /**
     * Used for type 14. Shows covers in one horizontal strip with 4dp spacing, unlike the grid of
     * type 15.
     */
    private void bindMoreImages(BaseViewHolder helper, NewsItemEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.adapter_news_item_more_image_recycler_view);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new MoreImageDecoration(CommonUtils.dpToPx(4f)));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Cleared for the same reason as in the grid binder, so a row without covers shows no
        // stale images.
        recyclerView.setAdapter(null);
        if (item.getArticleCoverPictureList() != null && item.getArticleCoverPictureList().size() > 0) {
            BaseQuickAdapter<String, BaseViewHolder> newsImageAdapter = new NewsImageAdapter(item.getArticleCoverPictureList());
            recyclerView.setAdapter(newsImageAdapter);
            List imageList = new ArrayList<>();
            imageList.addAll(item.getArticleCoverPictureList());
            newsImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    new XPopup.Builder(getContext())
                            .asImageViewer((ImageView) view.findViewById(R.id.iv_image),
                                    position,
                                    imageList,
                                    new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                        }
                                    },
                                    new BigLogoConfig())
                            .show();
                }
            });
        }
        bindCommonFields(helper, item);
    }

    //无图
    private void bindSimpleItem(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        // Shared by types 5 and 13, whose layout has no image, so only the common text fields are
        // set.
        bindCommonFields(helper, item);
    }

    /**
     * Replaces the notice list and restarts flipping on every bind. A tapped notice's entity is
     * forwarded to onNoticeClick.
     */
    private void bindNotice(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        NoticeView noticeView = helper.getView(R.id.notice_view);
        noticeView.setNotices(item.getNoticeList());
        // 开始轮播
        noticeView.startFlipping();

        // 设置点击监听器
        noticeView.setOnNoticeClickListener(new NoticeView.NoticeClickListener() {
            @Override
            public void onNoticeClick(int position, String notice, NewsItemEntity bean) {
                if (itemEventListener != null) {
                    itemEventListener.onNoticeClick(bean);
                }
            }
        });

    }

    /**
     * Used for type 11. Images load only when at least three covers exist; with fewer, none of the
     * three views is loaded. Covers beyond the third are ignored.
     */
    private void bindThreeImages(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        if (item.getArticleCoverPictureList() != null && item.getArticleCoverPictureList().size() >= 3) {
            ImageLoader.loadCirclePlaceholder(helper.getView(R.id.head), item.getArticleCoverPictureList().get(0), R.mipmap.logo_default);
            ImageLoader.loadCirclePlaceholder(helper.getView(R.id.head1), item.getArticleCoverPictureList().get(1), R.mipmap.logo_default);
            ImageLoader.loadCirclePlaceholder(helper.getView(R.id.head2), item.getArticleCoverPictureList().get(2), R.mipmap.logo_default);
        }
        bindCommonFields(helper, item);
    }

    //无图
    private void bindTitleItem(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        helper.setText(R.id.title, item.getArticleTitle());
        // The top-mark label is shown only when the string is non-empty, and hidden for null as
        // well.
        if (TextUtils.isEmpty(item.getTopMarkStr())) {
            helper.setGone(R.id.tv_topMarkStr, true);
        } else {
            helper.setVisible(R.id.tv_topMarkStr, true);
            helper.setText(R.id.tv_topMarkStr, item.getTopMarkStr());
        }
        if (TextUtils.isEmpty(item.getArticleSource())) {
            helper.setGone(R.id.articleSource, true);
        } else {
            helper.setVisible(R.id.articleSource, true);
            helper.setText(R.id.articleSource, item.getArticleSource());
        }
        helper.setText(R.id.articleDate, "" + item.getDiffDateTime());
    }


    /**
     * Used for type 4. Like bindColumnItem, it builds a new horizontal list per bind, but it adds
     * no item decoration. Its "more" button and item taps open the full-screen video screen
     * instead of notifying the listener.
     */
    private void bindColumnNews(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.adapter_column_news_recycler_view);
        TextView tvTitle = helper.getView(R.id.adapter_column_news_tv);
        TextView tvMore = helper.getView(R.id.tv_more);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        ColumnNewsEntity columnNews = item.getAppNewsColumnDTO();
        tvTitle.setText(columnNews.getNewsColumnTitle());
        ColumnNewsAdapter columnNewsAdapter = new ColumnNewsAdapter(getContext(), columnNews.getArticleList(), columnNews.getMoreVideo());
        recyclerView.setAdapter(columnNewsAdapter);
        tvMore.setOnClickListener(v -> openMoreVideos(columnNews, v));
        columnNewsAdapter.setListener(new ColumnNewsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps act only when getMoreVideo() is 0; any other value ignores them. For
                // example, with moreVideo 0, tapping position 2 plays article 2 by its category
                // and id.
                if (columnNews.getMoreVideo() == 0) {
                    NewsItemEntity newsItemEntity = columnNews.getArticleList().get(position);
                    FullScreenVideoActivity.start(getContext(), newsItemEntity.getCategoryId(), newsItemEntity.getId());
                }
            }
        });
    }

    /**
     * Forwards the tapped column article to onItemClick, provided a listener is set.
     */
    private void dispatchColumnItemClick(ColumnNewsEntity model, int position) {
        if (itemEventListener != null) {
            itemEventListener.onItemClick(model.getArticleList().get(position));
        }
    }

    /**
     * Uses the stored context field, not getContext(), to start the column list activity.
     */
    private void openColumnList(ColumnNewsEntity model, View v) {
        ColumnNewsListActivity.start(context, model.getId(), model.getNewsColumnTitle());
    }

    /**
     * Only the position is used; the adapter and view arguments are ignored.
     */
    private void dispatchFunctionalModuleClick(NewsItemEntity model, BaseQuickAdapter adapter, View view, int position) {
        if (itemEventListener != null) {
            itemEventListener.onFunctionalModuleClick(model.getFunctionalModulesList().get(position));
        }
    }

    // 视频栏目
    private void openMoreVideos(ColumnNewsEntity model, View v) {
        // Passes 0 as the article id, so the video screen opens by column category alone.
        FullScreenVideoActivity.start(getContext(), model.getCategoryId(), 0);
    }

    /**
     * Shared by most article layouts, so each of those layouts must contain title as a
     * TagTextView, plus img_zt, articleSource and articleDate.
     */
    private void bindCommonFields(BaseViewHolder helper, NewsItemEntity item) {
        TagTextView title = helper.getView(R.id.title);
        title.setText(item.getArticleTitle());
        if (!TextUtils.isEmpty(item.getArticleAttribute())) {
            // The article attribute is shown as a single tag attached to the title text.
            title.setTextTag(new String[]{item.getArticleAttribute()});
        }
        // The badge img_zt is shown only for content model id 8 and hidden for all others.
        if (item.getContentModelId() == 8) {
            helper.setVisible(R.id.img_zt, true);
        } else {
            helper.setGone(R.id.img_zt, true);
        }


        if (TextUtils.isEmpty(item.getArticleSource())) {
            helper.setGone(R.id.articleSource, true);
        } else {
            helper.setVisible(R.id.articleSource, true);
            helper.setText(R.id.articleSource, item.getArticleSource());
        }
        // A null or empty relative date shows as blank text.
        helper.setText(R.id.articleDate, TextUtils.isEmpty(item.getDiffDateTime()) ? "" : item.getDiffDateTime());
    }

    /**
     * Affects only the banner bound most recently. Called before any banner row is bound, it does
     * nothing.
     */
    public void bindLifecycle(LifecycleOwner owner) {
        if (banner != null) banner.addBannerLifecycleObserver(owner);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1: // banner
                bindBanner(helper, item);
                break;

            case 2: // notice
                bindNotice(helper, item);
                break;

            case 3: // functional modules
                bindFunctionalModules(helper, item);
                break;
            case 4: // video column
                bindColumnNews(helper, item);
                break;
            case 6: // column
                bindColumnItem(helper, item);
                break;
            case 11:
                bindThreeImages(helper, item);
                break;
            case 12:
                bindPictureItem(helper, item);
                break;
            case 10:
                bindDefaultItem(helper, item);
                break;
            case 14:
                bindMoreImages(helper, item);
                break;
            case 15:
                bindNineGridImages(helper, item);
                break;
            case 16:
                bindLongImageItem(helper, item);
                break;
            case 13:
            case 5:
                bindSimpleItem(helper, item);
                break;
            case 100: // group header
                // Header rows bind only the group name, taken from the entity's article title.
                helper.setText(R.id.tv_group_name, item.getArticleTitle());
                break;
            default:
                break;
        }
    }

    public void setItemEventListener(ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }
    /**
     * Callbacks for taps that the adapter hands back to its host: column articles, functional
     * modules, banners and notices.
     */
    public interface ItemEventListener {
        void onItemClick(NewsItemEntity model);

        void onFunctionalModuleClick(NewsFunctionalModules module);

        void onBannerClick(NewsItemEntity model);

        void onNoticeClick(NewsItemEntity model);
    }

    /**
     * onScrolled carries the scroll deltas and onScrollIdle carries the new scroll state, each
     * together with a row entity.
     */
    public interface ScrollListener {
        void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy, NewsItemEntity model);

        void onScrollIdle(@NonNull RecyclerView recyclerView, int newState, NewsItemEntity itemEntity);
    }
}
