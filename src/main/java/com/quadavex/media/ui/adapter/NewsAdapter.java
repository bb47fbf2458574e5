/*
 * Binds a mixed news feed into a RecyclerView, choosing a layout and a bind routine from each
 * item's view type: banners, a flipping notice strip, horizontal module and column lists, up to
 * three headline rows, leader cards, and article rows with one, three, many or long images. Most
 * article-style rows go through bindCommonFields for title, source, date and the read marker,
 * which comes from a caller-supplied map of read ids. Most taps are forwarded to one
 * OnNewsItemClickListener, but the video column, the column "more" link and image previews open
 * activities or popups themselves. The headline row stores its first non-empty color in
 * headTextBgColor, and the banner and module rows read that field when they bind, so their
 * background depends on which headline row was bound before them.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.widget.BigLogoConfig;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Items must report one of the view types registered in initLayouts; BaseMultiItemQuickAdapter
 * picks the layout from that type before convert runs.
 */
public class NewsAdapter extends BaseMultiItemQuickAdapter<NewsItemEntity, BaseViewHolder> {

    /**
     * Keys are ids of news already read. A null map means every title is drawn in the unread
     * color. updateReadState replaces it.
     */
    private Map<Integer, Long> readNewsIdMap;
    /**
     * Context given to the constructor; only openColumnList uses it, while the other binds use the
     * adapter's getContext().
     */
    private Context context;
    /**
     * Receives item, module, banner and notice taps; every forwarding method checks it for null,
     * so those taps are dropped until setClickListener is called.
     */
    private NewsAdapter.OnNewsItemClickListener clickListener;
    /**
     * Read only when the banner row binds, so it must be set before that bind to tie the banner to
     * this owner's lifecycle.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Like lifecycleOwner, only picked up when the banner row binds.
     */
    private OnPageChangeListener pageChangeListener;
    /**
     * Last banner view bound; stays null until a type 1 row binds, and is read by getBanner and
     * getCurrentBannerPosition.
     */
    public Banner banner;
    /**
     * Set only by bindHeadTextList to the first non-empty color in the headline list, or to empty.
     * It is null before that row binds, which TextUtils.isEmpty treats like empty, so banner and
     * module rows then get a transparent background.
     */
    private String headTextBgColor;
    /**
     * True makes the banner's own background transparent; false fills it with color_view_bg.
     */
    private boolean showHeaderViewBg;

    /**
     * Same as the four-argument constructor with showHeaderViewBg false.
     */
    public NewsAdapter(@Nullable List<NewsItemEntity> data, Context context, Map<Integer, Long> readNewsIDMap) {
        super(data);
        initLayouts(context, readNewsIDMap, false);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.pageChangeListener = onPageChangeListener;
    }

    /**
     * The flag only changes the banner's own background color; see bindBanner.
     */
    public NewsAdapter(@Nullable List<NewsItemEntity> data, Context context, Map<Integer, Long> readNewsIDMap, boolean showHeaderViewBg) {
        super(data);
        initLayouts(context, readNewsIDMap, showHeaderViewBg);
    }

    /**
     * 按条目类型注册布局
     */
    private void initLayouts(Context context, Map<Integer, Long> readNewsIDMap, boolean showHeaderViewBg) {
        this.context = context;
        this.readNewsIdMap = readNewsIDMap;
        this.showHeaderViewBg = showHeaderViewBg;
        // Type numbers here must match the cases in convert. 9 is not registered, and 13 has a
        // layout but no case of its own, so it binds through bindBaseItem.
        addItemType(1, R.layout.item_banner_layout);
        addItemType(2, R.layout.include_news_bulletin_layout);
        addItemType(3, R.layout.adapter_news_functional_modules_layout);
        addItemType(4, R.layout.adapter_news_item_video);
        addItemType(5, R.layout.adapter_news_item_top_mark);
        addItemType(6, R.layout.adapter_news_item_column);
        addItemType(7, R.layout.rv_political_situation_people_item);
        addItemType(8, R.layout.adapter_news_item_head_text_view);
        addItemType(10, R.layout.adapter_news_item_default);
        addItemType(11, R.layout.adapter_news_item_three);
        addItemType(12, R.layout.adapter_news_item_big);
        addItemType(13, R.layout.adapter_news_item_no);
        // Types 14 and 15 share one layout; convert gives 14 a horizontal strip and 15 a
        // three-column grid over the same recycler view.
        addItemType(14, R.layout.adapter_news_item_more_image);
        addItemType(15, R.layout.adapter_news_item_more_image);
        addItemType(16, R.layout.adapter_news_item_long_image);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NewsItemEntity item) {
        // Dispatch uses the holder's view type, which the base adapter took from the item, so item
        // and layout agree. Types without a case, such as 13, fall to bindBaseItem, which needs
        // the title, source and date views of an article layout.
        switch (holder.getItemViewType()) {
            case 1:
                bindBanner(holder, item);
                break;
            case 2:
                bindNoticeView(holder, item);
                break;
            case 3:
                bindFunctionalModules(holder, item);
                break;
            case 4:
                bindColumnNews(holder, item);
                break;
            case 5:
                bindArticleTitle(holder, item);
                break;
            case 6:
                bindColumnRecycler(holder, item);
                break;
            case 7:
                bindLeaderItem(holder, item);
                break;
            case 8:
                bindHeadTextList(holder, item);
                break;
            case 11:
                bindThreeImages(holder, item);
                break;
            case 12:
                bindHeadPicture(holder, item);
                break;
            case 14:
                bindMoreImageList(holder, item);
                break;
            case 15:
                bindMoreImageGrid(holder, item);
                break;
            case 16:
                bindLongImage(holder, item);
                break;
            case 10:
                bindDefaultItem(holder, item);
                break;
            default:
                bindBaseItem(holder, item);
                break;
        }
    }

    private void bindDefaultItem(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        // Only the first cover picture is used; with a null or empty list no image load is
        // started.
        if (item.getArticleCoverPictureList() != null && item.getArticleCoverPictureList().size() > 0) {
            ImageLoader.loadCirclePlaceholder(helper.getView(R.id.head), item.getArticleCoverPictureList().get(0), R.mipmap.logo_default);
        }
        // Content model ids 4, 13, 15 and 16 show the play badge; any other id hides it with GONE,
        // so it takes no space.
        if (item.getContentModelId() == 4 || item.getContentModelId() == 13 || item.getContentModelId() == 15 || item.getContentModelId() == 16) {
            helper.setVisible(R.id.image_icon_play, true);
        } else {
            helper.setGone(R.id.image_icon_play, true);
        }
        bindCommonFields(helper, item);
    }

    /**
     * 视频新闻列表绑定
     */
    private void bindColumnNews(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.adapter_column_news_recycler_view);
        TextView title = helper.getView(R.id.adapter_column_news_tv);
        TextView tv_more = helper.getView(R.id.tv_more);
        // A new horizontal layout manager and adapter are made on every bind, so a recycled holder
        // shows the current item's articles.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ColumnNewsEntity current = item.getAppNewsColumnDTO();
        title.setText(current.getNewsColumnTitle());
        ColumnNewsAdapter newsAdapter = new ColumnNewsAdapter(getContext(), current.getArticleList(), current.getMoreVideo());
        recyclerView.setAdapter(newsAdapter);
        // The more link is hidden, though it keeps a listener that opens the full-screen video
        // screen for the column's category, passing 0 where an item tap passes an article id.
        tv_more.setVisibility(View.GONE);
        tv_more.setOnClickListener(v -> {
            FullScreenVideoActivity.start(getContext(), current.getCategoryId(), 0);
        });
        newsAdapter.setListener(new ColumnNewsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap opens the video screen only when getMoreVideo() is 0; for any other value
                // it does nothing, and unlike bindColumnRecycler it never reaches clickListener.
                if (current.getMoreVideo() == 0) {
                    NewsItemEntity entity = current.getArticleList().get(position);
                    FullScreenVideoActivity.start(getContext(), entity.getCategoryId(), entity.getId());
                }
            }
        });
    }

    /**
     * banner
     */
    private void bindBanner(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        // The row background follows headTextBgColor as last set by bindHeadTextList:
        // color_view_bg when a headline color exists, transparent otherwise.
        if (!TextUtils.isEmpty(headTextBgColor)) {
            helper.itemView.setBackgroundResource(R.color.color_view_bg);
        } else {
            helper.itemView.setBackgroundResource(R.color.transparent);
        }
        // Kept in the field so getBanner and getCurrentBannerPosition reach the banner that was
        // bound last.
        banner = helper.getView(R.id.banner);
        // 设置自动轮播
        banner.isAutoLoop(true);
        // The lifecycle observer and page listener are added on each bind of this row, and only if
        // they were set beforehand.
        if (lifecycleOwner != null) {
            banner.addBannerLifecycleObserver(lifecycleOwner);
        }
        if (pageChangeListener != null) {
            banner.addOnPageChangeListener(pageChangeListener);
        }
        // The banner list is copied into a List<IBannerData> for HomeBannerAdapter; addAll throws
        // if getBannerList() returns null.
        List<IBannerData> datas = new ArrayList<>();
        datas.addAll(item.getBannerList());
        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(datas);
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new RectangleIndicator(getContext()));
        // The selected indicator is 10dp wide and white, the others 8dp and grey, so the current
        // page shows as a longer bar.
        banner.setIndicatorSelectedWidth(CommonUtils.dpToPx(10f));
        banner.setIndicatorNormalWidth(CommonUtils.dpToPx(8f));
        banner.setIndicatorSelectedColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.white));
        banner.setIndicatorNormalColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_999));
        // A click passes the tapped data to clickListener.onBannerClick; without a listener
        // nothing happens.
        banner.setOnBannerListener(new OnBannerListener<NewsItemEntity>() {
            @Override
            public void OnBannerClick(NewsItemEntity data, int position) {
                if (clickListener != null) {
                    clickListener.onBannerClick(data);
                }
            }
        });
        // Only the banner view's own background is set here; the row background was chosen above
        // from headTextBgColor.
        if (showHeaderViewBg) {
            banner.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.transparent));
        } else {
            banner.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_bg));
        }
    }

    /**
     * 紧急通知
     */
    private void bindNoticeView(@NotNull BaseViewHolder holder, NewsItemEntity item) {
        NoticeView noticeView = holder.getView(R.id.notice_view);
        // Flipping restarts on every bind; tapping a notice hands its item to onNoticeItemClick.
        noticeView.setNotices(item.getNoticeList());
        noticeView.startFlipping();
        noticeView.setOnNoticeClickListener(this::onNoticeItemClick);
    }

    /**
     * 功能模块
     */
    private void bindFunctionalModules(@NotNull BaseViewHolder holder, NewsItemEntity item) {
        // Same background rule as the banner row: color_view_bg when a headline color is set,
        // transparent otherwise.
        if (!TextUtils.isEmpty(headTextBgColor)) {
            holder.itemView.setBackgroundResource(R.color.color_view_bg);
        } else {
            holder.itemView.setBackgroundResource(R.color.transparent);
        }
        RecyclerView recyclerView = holder.getView(R.id.adapter_news_functional_modules_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The module adapter is rebuilt per bind; a tap's position indexes the same module list
        // again in onFunctionalModuleClick.
        NewsFunctionalModulesAdapter newsAdapter = new NewsFunctionalModulesAdapter(item.getFunctionalModulesList());
        recyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener((adapter, view, position) -> onFunctionalModuleClick(item, adapter, view, position));
    }

    /**
     * 专栏新闻列表绑定
     */
    private void bindColumnRecycler(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.adapter_news_item_column_recycler_view);
        TextView title = helper.getView(R.id.adapter_news_item_column_tv);
        TextView tv_more = helper.getView(R.id.tv_more);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The holder is recycled, so the 10dp spacing is added only once; adding it on every bind
        // would stack another gap each time the row rebinds.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new MoreImageDecoration(CommonUtils.dpToPx(10f)));
        }
        // The same column entity is captured by the item and more listeners below, so taps always
        // refer to the item this holder was last bound to.
        ColumnNewsEntity current = item.getAppNewsColumnDTO();
        title.setText(current.getNewsColumnTitle());
        ColumnNewsAdapter newsAdapter = new ColumnNewsAdapter(getContext(), current.getArticleList(), current.getMoreVideo());
        recyclerView.setAdapter(newsAdapter);
        // Unlike the video column, every tap here is forwarded through onColumnItemClick.
        newsAdapter.setListener(new ColumnNewsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onColumnItemClick(current, position);
            }
        });
        // The more link is hidden; its listener would open the column list screen with this
        // column's id and title.
        tv_more.setVisibility(View.GONE);
        tv_more.setOnClickListener(v -> openColumnList(current, v));
    }


    /**
     * 领导人信息
     */
    private void bindLeaderItem(BaseViewHolder helper, NewsItemEntity item) {
        // Name, position and portrait come straight from the item, with logo_grid as the portrait
        // placeholder.
        helper.setText(R.id.tv_name, item.getLeaderName());
        helper.setText(R.id.tv_content, item.getLeaderPosition());
        ImageView img_icon = helper.getView(R.id.img_icon);
        ImageLoader.loadWithPlaceholder(img_icon, item.getLeaderHeadPortrait(), R.mipmap.logo_grid);
    }

    /**
     * 顶头大图
     */
    private void bindHeadPicture(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        // Type 12 behaves like the default row, but uses the larger logo_big placeholder.
        if (item.getArticleCoverPictureList() != null && !item.getArticleCoverPictureList().isEmpty()) {
            ImageView headView = helper.getView(R.id.head);
            ImageLoader.loadCirclePlaceholder(headView, item.getArticleCoverPictureList().get(0), R.mipmap.logo_big);
        }
        if (item.getContentModelId() == 4 || item.getContentModelId() == 13 || item.getContentModelId() == 15 || item.getContentModelId() == 16) {
            helper.setVisible(R.id.image_icon_play, true);
        } else {
            helper.setGone(R.id.image_icon_play, true);
        }
        bindCommonFields(helper, item);
    }

    /**
     * 置顶标记标题
     */
    private void bindArticleTitle(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        // Type 5 fills title, top mark, source and date itself rather than through
        // bindCommonFields, so it shows no attribute tag and no topic icon.
        helper.setText(R.id.title, item.getArticleTitle());
        // An empty top mark removes the label with GONE; a non-empty one is made visible with its
        // text.
        if (TextUtils.isEmpty(item.getTopMarkStr())) {
            helper.setGone(R.id.tv_topMarkStr, true);
        } else {
            helper.setVisible(R.id.tv_topMarkStr, true);
            helper.setText(R.id.tv_topMarkStr, item.getTopMarkStr());
        }
        TextView title = helper.getView(R.id.title);
        // A read id turns the title to the hint color; an unread id or a null map keeps the title
        // color.
        if (readNewsIdMap != null && readNewsIdMap.containsKey(item.getId())) {
            title.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_hint));
        } else {
            title.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
        }
        if (TextUtils.isEmpty(item.getArticleSource())) {
            helper.setGone(R.id.articleSource, true);
        } else {
            helper.setVisible(R.id.articleSource, true);
            helper.setText(R.id.articleSource, item.getArticleSource());
        }
        helper.setText(R.id.articleDate, item.getDiffDateTime() + "");
    }

    /**
     * 头标题列表
     */
    private void bindHeadTextList(BaseViewHolder helper, NewsItemEntity item) {
        // The list holds the headlines for up to three rows; row one shows data.get(0), row two
        // data.get(1), row three data.get(2).
        List<NewsItemEntity> data = item.getHeadTextList();
        TextView tv_item1 = helper.getView(R.id.tv_item1);//1头标题
        TextView tv_item2 = helper.getView(R.id.tv_item2);//2头标题
        TextView tv_item3 = helper.getView(R.id.tv_item3);//3头标题

        View tv_label1 = helper.getView(R.id.tv_label1);
        View tv_label2 = helper.getView(R.id.tv_label2);
        View tv_label3 = helper.getView(R.id.tv_label3);

        // Each label background must be a GradientDrawable, or the cast throws; setColor below
        // tints it for its row.
        GradientDrawable drawable1 = (GradientDrawable) tv_label1.getBackground();
        GradientDrawable drawable2 = (GradientDrawable) tv_label2.getBackground();
        GradientDrawable drawable3 = (GradientDrawable) tv_label3.getBackground();

        boolean hasValidData = false;
        // The first entry with a non-empty color decides the theme. For example colors "",
        // "#FF0000", "" give headTextBgColor "#FF0000"; if no entry has one, the field is reset to
        // empty.
        for (NewsItemEntity entity : data) {
            if (!TextUtils.isEmpty(entity.getLunbotuBackgroundColor())) {
                headTextBgColor = entity.getLunbotuBackgroundColor();
                hasValidData = true;
                break;
            }
        }
        if (!hasValidData) {
            headTextBgColor = "";
        }
        // A recycled holder may still show rows from a longer list, so rows past the list size are
        // hidden.
        if (data.size() < 2) {
            helper.setGone(R.id.ll_item2, true);
        }
        if (data.size() < 3) {
            helper.setGone(R.id.ll_item3, true);
        }
        // Themed branch: each row's text and label take that row's own color through
        // Color.parseColor, or color_text_title when the row has none. For example the first row
        // with "" above gets the title color even though the second row set the theme. A non-empty
        // string parseColor cannot read throws IllegalArgumentException.
        if (!TextUtils.isEmpty(headTextBgColor)) {
            helper.itemView.setBackgroundResource(R.color.color_view_bg);
            // Only sizes 1 to 3 are handled. Any other size leaves the texts and colors as they
            // were, apart from rows 2 and 3 being hidden when the list is too short for them.
            if (data.size() == 1) {
                helper.setVisible(R.id.ll_item1, true);
                helper.setText(R.id.tv_item1, data.get(0).getTitle());
                String color1 = data.get(0).getLunbotuBackgroundColor();
                tv_item1.setTextColor(TextUtils.isEmpty(color1) ? ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title) : Color.parseColor(color1));
                drawable1.setColor(TextUtils.isEmpty(color1) ? ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title) : Color.parseColor(color1));
            } else if (data.size() == 2) {
                helper.setVisible(R.id.ll_item1, true);
                helper.setVisible(R.id.ll_item2, true);
                helper.setText(R.id.tv_item1, data.get(0).getTitle());
                helper.setText(R.id.tv_item2, data.get(1).getTitle());
                String color1 = data.get(0).getLunbotuBackgroundColor();
                String color2 = data.get(1).getLunbotuBackgroundColor();
                tv_item1.setTextColor(TextUtils.isEmpty(color1) ? ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title) : Color.parseColor(color1));
                tv_item2.setTextColor(TextUtils.isEmpty(color2) ? ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title) : Color.parseColor(color2));
                drawable1.setColor(TextUtils.isEmpty(color1) ? ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title) : Color.parseColor(color1));
                drawable2.setColor(TextUtils.isEmpty(color2) ? ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title) : Color.parseColor(color2));
            } else if (data.size() == 3) {
                helper.setVisible(R.id.ll_item1, true);
                helper.setVisible(R.id.ll_item2, true);
                helper.setVisible(R.id.ll_item3, true);
                helper.setText(R.id.tv_item1, data.get(0).getTitle());
                helper.setText(R.id.tv_item2, data.get(1).getTitle());
                helper.setText(R.id.tv_item3, data.get(2).getTitle());
                String color1 = data.get(0).getLunbotuBackgroundColor();
                String color2 = data.get(1).getLunbotuBackgroundColor();
                String color3 = data.get(2).getLunbotuBackgroundColor();
                tv_item1.setTextColor(TextUtils.isEmpty(color1) ? ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title) : Color.parseColor(color1));
                tv_item2.setTextColor(TextUtils.isEmpty(color2) ? ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title) : Color.parseColor(color2));
                tv_item3.setTextColor(TextUtils.isEmpty(color3) ? ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title) : Color.parseColor(color3));
                drawable1.setColor(TextUtils.isEmpty(color1) ? ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title) : Color.parseColor(color1));
                drawable2.setColor(TextUtils.isEmpty(color2) ? ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title) : Color.parseColor(color2));
                drawable3.setColor(TextUtils.isEmpty(color3) ? ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title) : Color.parseColor(color3));
            }
        } else {
            // Plain branch: every shown title uses color_text_title and every shown label
            // color_text_primary.
            helper.itemView.setBackgroundResource(R.color.transparent);
            if (data.size() == 1) {
                helper.setVisible(R.id.ll_item1, true);
                helper.setText(R.id.tv_item1, data.get(0).getTitle());
                tv_item1.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
                drawable1.setColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_primary));
            } else if (data.size() == 2) {
                helper.setVisible(R.id.ll_item1, true);
                helper.setVisible(R.id.ll_item2, true);
                helper.setText(R.id.tv_item1, data.get(0).getTitle());
                helper.setText(R.id.tv_item2, data.get(1).getTitle());
                tv_item1.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
                tv_item2.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
                drawable1.setColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_primary));
                drawable2.setColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_primary));
            } else if (data.size() == 3) {
                helper.setVisible(R.id.ll_item1, true);
                helper.setVisible(R.id.ll_item2, true);
                helper.setVisible(R.id.ll_item3, true);
                helper.setText(R.id.tv_item1, data.get(0).getTitle());
                helper.setText(R.id.tv_item2, data.get(1).getTitle());
                helper.setText(R.id.tv_item3, data.get(2).getTitle());
                tv_item1.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
                tv_item2.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
                tv_item3.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
                drawable1.setColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_primary));
                drawable2.setColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_primary));
                drawable3.setColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_primary));
            }
        }
        // Listeners are set on all three rows. Rows 2 and 3 are GONE when the list is too short,
        // so taps cannot reach the get(1) and get(2) in their handlers.
        tv_item1.setOnClickListener(v -> onHeadTextFirstClick(data, v));
        tv_item2.setOnClickListener(v -> onHeadTextSecondClick(data, v));
        tv_item3.setOnClickListener(v -> onHeadTextThirdClick(data, v));
    }

    /**
     * 三图新闻  绑定 adapter_news_item_three
     */
    private void bindThreeImages(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        // Pictures load only when there are at least three. With fewer, none of the three views is
        // loaded, but the common fields still bind.
        if (item.getArticleCoverPictureList() != null && item.getArticleCoverPictureList().size() >= 3) {
            ImageView headView = helper.getView(R.id.head);
            ImageLoader.loadCirclePlaceholder(headView, item.getArticleCoverPictureList().get(0), R.mipmap.logo_default);
            ImageView headView1 = helper.getView(R.id.head1);
            ImageLoader.loadCirclePlaceholder(headView1, item.getArticleCoverPictureList().get(1), R.mipmap.logo_default);
            ImageView headView2 = helper.getView(R.id.head2);
            ImageLoader.loadCirclePlaceholder(headView2, item.getArticleCoverPictureList().get(2), R.mipmap.logo_default);
        }
        bindCommonFields(helper, item);
    }

    /**
     * 多图显示 adapter_news_item_more_image_recycler_view
     */
    private void bindMoreImageList(BaseViewHolder helper, NewsItemEntity item) {
        RecyclerView mRecyclerView = helper.getView(R.id.adapter_news_item_more_image_recycler_view);
        // Added once per recycled holder, for the same reason as the column list: each extra add
        // would widen the 4dp gap.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new MoreImageDecoration(CommonUtils.dpToPx(4f)));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The old adapter is cleared first, so when the new item has no pictures the strip shows
        // nothing instead of the previous item's images.
        mRecyclerView.setAdapter(null);
        if (item.getArticleCoverPictureList() != null && item.getArticleCoverPictureList().size() > 0) {
            NewsImageAdapter mAdapter = new NewsImageAdapter(item.getArticleCoverPictureList());
            // The viewer gets its own copy of the picture list, and the tapped child's position
            // opens it at that picture.
            List imageList = new ArrayList<>();
            imageList.addAll(item.getArticleCoverPictureList());
            mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    new XPopup.Builder(getContext())
                            .asImageViewer((ImageView) view.findViewById(R.id.iv_image), position, imageList, new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                }
                            }, new BigLogoConfig())
                            .show();
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
        bindCommonFields(helper, item);
    }

    /**
     * 多图显示 adapter_news_item_more_image_recycler_view
     */
    private void bindMoreImageGrid(BaseViewHolder helper, NewsItemEntity item) {
        RecyclerView mRecyclerView = helper.getView(R.id.adapter_news_item_more_image_recycler_view);
        // Padding is 9dp on the left and 13dp on the right, none at the top or bottom.
        mRecyclerView.setPadding(CommonUtils.dpToPx(9f), 0, CommonUtils.dpToPx(13f), 0);
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new NineGridImageDecoration(CommonUtils.dpToPx(4f)));
        }
        // Three columns: five pictures, for example, lay out as a row of three and a row of two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Cleared for the same reason as in bindMoreImageList, so an item without pictures leaves
        // an empty grid.
        mRecyclerView.setAdapter(null);

        if (item.getArticleCoverPictureList() != null && item.getArticleCoverPictureList().size() > 0) {
            NewsImageAdapter mAdapter = new NewsImageAdapter(item.getArticleCoverPictureList());
            List imageList = new ArrayList<>();
            imageList.addAll(item.getArticleCoverPictureList());
            mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    new XPopup.Builder(getContext())
                            .asImageViewer((ImageView) view.findViewById(R.id.iv_image), position, imageList, new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                }
                            }, new BigLogoConfig())
                            .show();
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
        bindCommonFields(helper, item);
    }

    /**
     * 长图
     */
    private void bindLongImage(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        // Type 16 does not call bindCommonFields, so only the picture, topic icon and attribute
        // label are set; no title, source, date or read color.
        if (item.getArticleCoverPictureList() != null && item.getArticleCoverPictureList().size() > 0) {
            ImageView headView = helper.getView(R.id.head);
            ImageLoader.loadCirclePlaceholder(headView, item.getArticleCoverPictureList().get(0), R.mipmap.logo_changtu);
        }
        // Content model id 8 shows the img_zt icon, the same rule bindCommonFields uses.
        if (item.getContentModelId() == 8) {
            helper.setVisible(R.id.img_zt, true);
        } else {
            helper.setGone(R.id.img_zt, true);
        }
        if (TextUtils.isEmpty(item.getArticleAttribute())) {
            helper.setGone(R.id.tv_attribute, true);
        } else {
            helper.setVisible(R.id.tv_attribute, true);
            helper.setText(R.id.tv_attribute, item.getArticleAttribute());
        }
    }

    /**
     * 基础新闻item
     */
    private void bindBaseItem(@NotNull BaseViewHolder helper, NewsItemEntity item) {
        bindCommonFields(helper, item);
    }

    /**
     * 绑定通用字段 (标题、来源、时间、已读标记)
     */
    private void bindCommonFields(BaseViewHolder helper, NewsItemEntity item) {
        // The layout's title view must be a TagTextView for this assignment; a non-empty article
        // attribute becomes its single tag.
        TagTextView title = helper.getView(R.id.title);
        title.setText(item.getArticleTitle());
        if (!TextUtils.isEmpty(item.getArticleAttribute())) {
            title.setTextTag(new String[]{item.getArticleAttribute()});
        }
        // The read state is looked up by the item's id on every bind, so a new map from
        // updateReadState shows once the row rebinds.
        if (readNewsIdMap != null && readNewsIdMap.containsKey(item.getId())) {
            title.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_hint));
        } else {
            title.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
        }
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
        // A null or empty date shows as empty text.
        helper.setText(R.id.articleDate, TextUtils.isEmpty(item.getDiffDateTime()) ? "" : item.getDiffDateTime());
    }

    /**
     * 获取当前banner
     */
    public Banner getBanner() {
        // Null until a banner row has been bound.
        return banner;
    }

    /**
     * 获取当前banner索引
     */
    public int getCurrentBannerPosition() {
        // Returns 0 before any banner has bound; otherwise the banner adapter's getRealPosition
        // maps the pager's current item to an index into the banner data.
        int result = 0;
        if (banner != null) {
            result = banner.getAdapter().getRealPosition(banner.getCurrentItem());
        }
        return result;
    }

    /**
     * 刷新已读状态
     */
    public void updateReadState(int position, Map<Integer, Long> readNewsIDMap) {
        // Only the given position is rebound; other visible rows keep their title colors until
        // they next bind, even if the new map changes them.
        this.readNewsIdMap = readNewsIDMap;
        notifyItemChanged(position);
    }

    public void setClickListener(NewsAdapter.OnNewsItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * position indexes the module list of the item captured when the module row was bound.
     */
    private void onFunctionalModuleClick(NewsItemEntity data, BaseQuickAdapter adapter, View view, int position) {
        if (clickListener != null) {
            clickListener.onModuleClick(data.getFunctionalModulesList().get(position));
        }
    }

    /**
     * The three headline handlers map rows one to three onto list indexes 0 to 2.
     */
    private void onHeadTextFirstClick(List<NewsItemEntity> data, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(data.get(0));
        }
    }

    private void onHeadTextSecondClick(List<NewsItemEntity> data, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(data.get(1));
        }
    }

    private void onHeadTextThirdClick(List<NewsItemEntity> data, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(data.get(2));
        }
    }

    /**
     * position comes from ColumnNewsAdapter and indexes the column's article list.
     */
    private void onColumnItemClick(ColumnNewsEntity data, int position) {
        if (clickListener != null) {
            clickListener.onItemClick(data.getArticleList().get(position));
        }
    }

    /**
     * Opens the column list screen directly with the column's id and title, without going through
     * clickListener.
     */
    private void openColumnList(ColumnNewsEntity data, View v) {
        ColumnNewsListActivity.start(context, data.getId(), data.getNewsColumnTitle());
    }

    /**
     * Only the notice's item is forwarded; position and text are ignored.
     */
    private void onNoticeItemClick(int position, String text, NewsItemEntity data) {
        if (clickListener != null) {
            clickListener.onNoticeClick(data);
        }
    }

    /**
     * One callback per kind of tap; the adapter calls each one only after checking that a listener
     * is set.
     */
    public interface OnNewsItemClickListener {
        void onItemClick(NewsItemEntity data);

        void onModuleClick(NewsFunctionalModules data);

        void onBannerClick(NewsItemEntity data);

        void onNoticeClick(NewsItemEntity data);
    }
}
