/*
 * Feeds one RecyclerView list that mixes page sections with article cards. Each OANewsEntity's
 * view type picks one of eleven registered layouts, and convert sends it to a matching bind
 * method. Section rows build their nested content on every bind: a looping banner, a four-column
 * category grid and three entry images of equal size. Article rows load their cover images and
 * then, in most cases, share bindCommonFields for title, badge, author and date. Banner, category
 * and entry-image clicks go to the single OnNewsItemListener, and are dropped while none is set.
 */
package com.quadavex.media.ui.official.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.quadavex.media.entity.IBannerData;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.entity.OANewsEntity;
import com.quadavex.media.ui.adapter.HomeBannerAdapter;
import com.quadavex.media.ui.adapter.NewsImageAdapter;
import com.quadavex.media.widget.MoreImageDecoration;
import com.quadavex.media.widget.MyBanner;
import com.quadavex.media.widget.NineGridImageDecoration;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.view.text.TagTextView;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.util2.ScreenUtils2;
import app.widget.BigLogoConfig;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OANewsAdapter extends BaseMultiItemQuickAdapter<OANewsEntity, BaseViewHolder> {

    /**
     * Receiver for banner, category and entry-image clicks; it stays null until setListener is
     * called, and each click path checks for null before calling it.
     */
    private OnNewsItemListener listener;
    /**
     * When non-null, the banner is registered as its lifecycle observer on each bind; when null,
     * the banner gets no lifecycle observer.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Holds the banner view from the most recent banner-row bind; each bind overwrites it.
     */
    private MyBanner banner;

    /**
     * Maps each view type number to its layout; an entity's item type must match one of these
     * numbers for convert to pick its bind method. Types 14 and 15 share one layout and differ
     * only in the layout manager their bind methods install.
     */
    public OANewsAdapter(List<OANewsEntity> data) {
        super(data);
        // 添加Banner
        addItemType(1, R.layout.item_banner_layout);
        // 添加分类
        addItemType(2, R.layout.adapter_official_classify);
        // 添加订阅
        addItemType(3, R.layout.adapter_official_selected);
        // 添加标题
        addItemType(4, R.layout.rv_oa_news_title_item);
        // 添加默认文章Item
        addItemType(10, R.layout.adapter_news_item_default);
        // 添加三图文文章Item
        addItemType(11, R.layout.adapter_news_item_three);
        // 添加大图文文章Item
        addItemType(12, R.layout.adapter_news_item_big);
        // 添加无图文文章Item
        addItemType(13, R.layout.adapter_news_item_no);
        // 添加多图文List样式
        addItemType(14, R.layout.adapter_news_item_more_image);
        // 添加多图文grid样式
        addItemType(15, R.layout.adapter_news_item_more_image);
        // 添加长图文章Item
        addItemType(16, R.layout.adapter_news_item_long_image);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, OANewsEntity newsItemEntity) {
        // The holder's view type is the registered type of the entity at this position, so one
        // switch covers both section rows and article cards.
        int type = baseViewHolder.getItemViewType();
        switch (type) {
            case 1:
                bindBannerItem(baseViewHolder, newsItemEntity);
                break;
            case 2:
                bindClassifyItem(baseViewHolder, newsItemEntity);
                break;
            case 3:
                bindSubscriptionRow(baseViewHolder, newsItemEntity);
                break;
            case 4:
                // With a thumbnail, the title row shows the round cover and the arrow and hides
                // the underline; without one, it shows only the title and the underline. Both
                // branches set all three views because a holder may come back recycled from the
                // other case.
                if (TextUtils.isEmpty(newsItemEntity.getThumbImage())) {
                    // 隐藏图标
                    baseViewHolder.setGone(R.id.img_cove, true);
                    baseViewHolder.setGone(R.id.img_next, true);
                    // 显示下划线
                    baseViewHolder.setVisible(R.id.view_line, true);
                    baseViewHolder.setText(R.id.tv_name, newsItemEntity.getTitle());
                } else {
                    // 显示图标
                    baseViewHolder.setVisible(R.id.img_cove, true);
                    baseViewHolder.setVisible(R.id.img_next, true);
                    // 隐藏下划线
                    baseViewHolder.setGone(R.id.view_line, true);
                    baseViewHolder.setText(R.id.tv_name, newsItemEntity.getTitle());
                    // The radius passed is 17dp converted to pixels with the adapter's own
                    // context.
                    ImageLoader.loadRoundCorner((ImageView) baseViewHolder.getView(R.id.img_cove),
                            newsItemEntity.getThumbImage(), R.mipmap.icon_herd_select,
                            CommonUtils.dpToPxWithContext(getContext(), 17.0F));
                }
                break;
            case 10:
                bindDefaultNewsItem(baseViewHolder, newsItemEntity);
                break;
            case 11:
                bindThreeImageItem(baseViewHolder, newsItemEntity);
                break;
            case 12:
                bindBigNewsItem(baseViewHolder, newsItemEntity);
                break;
            case 13:
                bindNoImageItem(baseViewHolder, newsItemEntity);
                break;
            case 14:
                bindMoreImageListItem(baseViewHolder, newsItemEntity);
                break;
            case 15:
                bindMoreImageGridItem(baseViewHolder, newsItemEntity);
                break;
            case 16:
                bindLongImageItem(baseViewHolder, newsItemEntity);
                break;
            // Any type not listed above is bound as a default article card.
            default:
                bindDefaultNewsItem(baseViewHolder, newsItemEntity);
        }
    }

    /**
     * 绑定Banner
     *
     * @param holder   holder
     * @param baseNews 基础数据
     */
    private void bindBannerItem(@NotNull BaseViewHolder holder, OANewsEntity baseNews) {
        // The banner's adapter, indicator and click listener are all set again on every bind of
        // this row.
        banner = holder.getView(R.id.banner);
        banner.isAutoLoop(true);
        if (lifecycleOwner != null)
            banner.addBannerLifecycleObserver(lifecycleOwner);
        // Copies the entity's banner entries into a list typed as IBannerData, the element type
        // handed to HomeBannerAdapter.
        List<IBannerData> bannerDataList = new ArrayList<>();
        bannerDataList.addAll(baseNews.getBannerList());
        HomeBannerAdapter mAdapter = new HomeBannerAdapter(bannerDataList);
        banner.setAdapter(mAdapter);
        // 显示下方指示器
        banner.setIndicator(new RectangleIndicator(getContext()));
        // 设置选中的宽度
        banner.setIndicatorSelectedWidth(CommonUtils.dpToPx(10.0F));
        // 设置未选中的宽度
        banner.setIndicatorNormalWidth(CommonUtils.dpToPx(8.0F));
        // 设置选中的颜色
        banner.setIndicatorSelectedColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.white));
        // 设置未选中的颜色
        banner.setIndicatorNormalColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_999));
        // The listener is looked up through getListener at click time, not at bind time, so a
        // listener set after binding still gets the click.
        banner.setOnBannerListener(new OnBannerListener<OANewsEntity>() {
            @Override
            public void OnBannerClick(OANewsEntity data, int position) {
                if (getListener(OANewsAdapter.this) != null)
                    getListener(OANewsAdapter.this).onBannerItemClick(data);
            }
        });

    }

    /**
     * 绑定分类
     *
     * @param helper   holder
     * @param baseNews 基础数据
     */
    private void bindClassifyItem(BaseViewHolder helper, OANewsEntity baseNews) {
        // 分类平台
        RecyclerView mHostRecyclerView = helper.getView(R.id.recycler_view);
        // Four columns. The nested adapter is built on the entity's own category list, so a tapped
        // cell's position indexes that same list in onClassifyItemClick.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
        BaseQuickAdapter<OAEntity, BaseViewHolder> mAdapter = new OfficialAccountHostAdapter(baseNews.getClassifyList());
        mHostRecyclerView.setLayoutManager(mLayoutManager);
        mHostRecyclerView.setAdapter(mAdapter);
        // 分类列表点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> onClassifyItemClick(baseNews, adapter, view, position));
    }

    /**
     * 绑定订阅
     *
     * @param holder   holder
     * @param baseNews 基础数据
     */
    private void bindSubscriptionRow(BaseViewHolder holder, OANewsEntity baseNews) {
        ImageView imgSubscriptions = holder.getView(R.id.img_subscriptions);
        ImageView imgList = holder.getView(R.id.img_list);
        ImageView imgRecommend = holder.getView(R.id.img_recommend);
        // The three entry images get one shared size and are written back through their layout
        // params before the images load.
        ViewGroup.LayoutParams paramsOne = imgSubscriptions.getLayoutParams();
        ViewGroup.LayoutParams paramsTwo = imgList.getLayoutParams();
        ViewGroup.LayoutParams paramsThree = imgRecommend.getLayoutParams();
        // 设置宽高
        int imgWidth = (int) Math.round((ScreenUtils2.getScreenWidth(getContext()) -
                CommonUtils.dpToPx(26.0F) - CommonUtils.dpToPx(8.0F)) * 1.0 / 3);
        // Example: if the screen is 1080px wide and dpToPx gives 78 for 26dp and 24 for 8dp, the
        // width is round(978 / 3) = 326 and the height is round(326 * 14 / 23) = round(198.4) =
        // 198.
        int imgHeight = (int) Math.round(imgWidth * 1.0 * 14 / 23);
        // 屏幕宽度减去26dp与8dp后三等分，高宽比为14:23
        paramsOne.width = imgWidth;
        paramsOne.height = imgHeight;
        paramsTwo.width = imgWidth;
        paramsTwo.height = imgHeight;
        paramsThree.width = imgWidth;
        paramsThree.height = imgHeight;
        // 添加到布局
        imgSubscriptions.setLayoutParams(paramsOne);
        imgList.setLayoutParams(paramsTwo);
        imgRecommend.setLayoutParams(paramsThree);
        // All three images come from bundled resources and are drawn as circles.
        ImageLoader.loadResourceCircle(imgSubscriptions, R.mipmap.subscriptions);
        ImageLoader.loadResourceCircle(imgList, R.mipmap.list);
        ImageLoader.loadResourceCircle(imgRecommend, R.mipmap.recommend);
        // 设置点击事件
        imgSubscriptions.setOnClickListener(this::onSubscriptionsClick);
        imgList.setOnClickListener(this::onListClick);
        imgRecommend.setOnClickListener(this::onRecommendClick);
    }

    /**
     * 绑定默认的新闻Item
     *
     * @param helper   holder
     * @param baseNews 基础数据
     */
    private void bindDefaultNewsItem(@NotNull BaseViewHolder helper, OANewsEntity baseNews) {
        // Only the first cover picture is used; with a null or empty list, no image load is
        // started.
        if (baseNews.getArticleCoverPictureList() != null && baseNews.getArticleCoverPictureList().size() > 0) {
            ImageLoader.loadWithPlaceholder((ImageView) helper.getView(R.id.head), baseNews.getArticleCoverPictureList().get(0), R.mipmap.logo_default);
        }
        // 指定内容类型显示播放图标
        if (baseNews.getContentModelId() == 4 || baseNews.getContentModelId() == 13 || baseNews.getContentModelId() == 15 || baseNews.getContentModelId() == 16) {
            // Visibility is set in both branches because a recycled holder keeps the play-icon
            // state of the item it showed before; only content model ids 4, 13, 15 and 16 show the
            // icon.
            helper.setVisible(R.id.image_icon_play, true);
        } else {
            helper.setGone(R.id.image_icon_play, true);
        }
        // Title, badge, author and date are bound the same way as for the three-image, big,
        // no-image and multi-image cards.
        bindCommonFields(helper, baseNews);
    }

    /**
     * 绑定三张图片的Item
     */
    private void bindThreeImageItem(@NotNull BaseViewHolder helper, OANewsEntity baseNews) {
        // All three image views load only when at least three covers exist. With two or fewer,
        // none is loaded, and covers past the third are ignored.
        if (baseNews.getArticleCoverPictureList() != null && baseNews.getArticleCoverPictureList().size() >= 3) {
            ImageLoader.loadWithPlaceholder((ImageView) helper.getView(R.id.head), baseNews.getArticleCoverPictureList().get(0), R.mipmap.logo_default);
            ImageLoader.loadWithPlaceholder((ImageView) helper.getView(R.id.head1), baseNews.getArticleCoverPictureList().get(1), R.mipmap.logo_default);
            ImageLoader.loadWithPlaceholder((ImageView) helper.getView(R.id.head2), baseNews.getArticleCoverPictureList().get(2), R.mipmap.logo_default);
        }
        bindCommonFields(helper, baseNews);
    }

    /**
     * 绑定大图片的Item
     */
    private void bindBigNewsItem(@NotNull BaseViewHolder helper, OANewsEntity baseNews) {
        // 加载图片
        if (baseNews.getArticleCoverPictureList() != null && baseNews.getArticleCoverPictureList().size() > 0) {
            // Same first-cover rule as the default card, but with logo_big passed as the fallback
            // resource.
            ImageLoader.loadWithPlaceholder((ImageView) helper.getView(R.id.head), baseNews.getArticleCoverPictureList().get(0), R.mipmap.logo_big);
        }
        // 指定内容类型显示播放图标
        if (baseNews.getContentModelId() == 4 || baseNews.getContentModelId() == 13 || baseNews.getContentModelId() == 15 || baseNews.getContentModelId() == 16) {
            helper.setVisible(R.id.image_icon_play, true);
        } else {
            helper.setGone(R.id.image_icon_play, true);
        }
        bindCommonFields(helper, baseNews);
    }

    /**
     * 绑定无图片的Item
     *
     * @param helper   holder
     * @param baseNews 基础数据
     */
    private void bindNoImageItem(@NotNull BaseViewHolder helper, OANewsEntity baseNews) {
        // Text-only card; nothing beyond the shared fields is bound.
        bindCommonFields(helper, baseNews);
    }

    /**
     * 绑定多图片List的Item
     *
     * @param helper   holder
     * @param baseNews 基础数据
     */
    private void bindMoreImageListItem(BaseViewHolder helper, OANewsEntity baseNews) {
        RecyclerView mRecyclerView = helper.getView(R.id.adapter_news_item_more_image_recycler_view);
        // 添加间隔4dp
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new MoreImageDecoration(CommonUtils.dpToPx(4.0F)));
        }
        // 设置布局方式
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Clears the adapter first, so a recycled row does not keep the previous article's images
        // when this article has no covers.
        mRecyclerView.setAdapter(null);
        if (baseNews.getArticleCoverPictureList() != null && baseNews.getArticleCoverPictureList().size() > 0) {
            BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new NewsImageAdapter(baseNews.getArticleCoverPictureList());
            // A separate copy of the cover URLs is handed to the image viewer, so the viewer pages
            // through the same images the strip shows.
            List imageList = new ArrayList<>();
            imageList.addAll(baseNews.getArticleCoverPictureList());
            baseQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // A child click opens the full-screen viewer from the tapped cell's iv_image
                    // view, starting at that cell's position and using BigLogoConfig.
                    new XPopup.Builder(getContext())
                            .asImageViewer((ImageView) view.findViewById(R.id.iv_image), position, imageList,
                                    new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                        }
                                    }, new BigLogoConfig()).show();
                }
            });
            mRecyclerView.setAdapter(baseQuickAdapter);
        }
        bindCommonFields(helper, baseNews);
    }

    /**
     * 绑定多图片Grid的Item
     *
     * @param helper   holder
     * @param baseNews 基础数据
     */
    private void bindMoreImageGridItem(BaseViewHolder helper, OANewsEntity baseNews) {
        RecyclerView mRecyclerView = helper.getView(R.id.adapter_news_item_more_image_recycler_view);
        // The padding is uneven, 9dp on the left and 13dp on the right, and is applied again on
        // every bind.
        mRecyclerView.setPadding(CommonUtils.dpToPx(9.0F), 0, CommonUtils.dpToPx(13.0F), 0);
        // 添加间隔4dp
        if (mRecyclerView.getItemDecorationCount() == 0) {
            // Added only once, for the same recycling reason as the list style's spacing.
            mRecyclerView.addItemDecoration(new NineGridImageDecoration(CommonUtils.dpToPx(4.0F)));
        }
        // 设置布局方式
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // Cleared for the same reason as in bindMoreImageListItem: a row with no covers must not
        // show recycled images.
        mRecyclerView.setAdapter(null);
        if (baseNews.getArticleCoverPictureList() != null && baseNews.getArticleCoverPictureList().size() > 0) {
            BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new NewsImageAdapter(baseNews.getArticleCoverPictureList());
            List imageList = new ArrayList<>();
            imageList.addAll(baseNews.getArticleCoverPictureList());
            baseQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Opens the same viewer as the list style, starting at the tapped grid cell.
                    new XPopup.Builder(getContext())
                            .asImageViewer((ImageView) view.findViewById(R.id.iv_image), position, imageList,
                                    new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                        }
                                    }, new BigLogoConfig()).show();
                }
            });
            mRecyclerView.setAdapter(baseQuickAdapter);
        }
        bindCommonFields(helper, baseNews);
    }

    /**
     * 绑定长图Item
     *
     * @param helper   holder
     * @param baseNews 基础数据
     */
    private void bindLongImageItem(@NotNull BaseViewHolder helper, OANewsEntity baseNews) {
        // 加载图片
        if (baseNews.getArticleCoverPictureList() != null && baseNews.getArticleCoverPictureList().size() > 0) {
            // Loads only the first cover, with logo_changtu as the fallback resource; this card
            // binds only this image view.
            ImageLoader.loadWithPlaceholder((ImageView) helper.getView(R.id.head),
                    baseNews.getArticleCoverPictureList().get(0), R.mipmap.logo_changtu);
        }
    }


    /**
     * 绑定通用字段信息
     *
     * @param helper   holder
     * @param baseNews 基础数据
     */
    private void bindCommonFields(BaseViewHolder helper, OANewsEntity baseNews) {
        // title
        TagTextView title = helper.getView(R.id.title);
        // The title is set on a TagTextView rather than a plain TextView.
        title.setText(baseNews.getTitle());
        // 如果是专题，显示标识
        if (baseNews.getContentModelId() == 8) {
            // Only content model id 8 shows img_zt. Every other id hides it, and both branches are
            // needed for recycled holders.
            helper.setVisible(R.id.img_zt, true);
        } else {
            helper.setGone(R.id.img_zt, true);
        }
        // 文章来源
        if (TextUtils.isEmpty(baseNews.getAuthor())) {
            // A null or empty author hides the source view. The date that follows is bound as an
            // empty string in the same case, so a recycled row never keeps an old date.
            helper.setGone(R.id.articleSource, true);
        } else {
            helper.setVisible(R.id.articleSource, true);
            helper.setText(R.id.articleSource, baseNews.getAuthor());
        }
        // 时间
        helper.setText(R.id.articleDate, TextUtils.isEmpty(baseNews.getUpdateTimeStr()) ? "" : baseNews.getUpdateTimeStr());
    }

    /******************************** click ******************************************************/

    private void onClassifyItemClick(OANewsEntity baseNews, BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the nested category adapter built on this same classify list, so
        // it indexes the tapped category.
        if (listener != null)
            listener.onClassifyClick(baseNews.getClassifyList().get(position));
    }

    private void onSubscriptionsClick(View view) {
        // Subscriptions, list and recommend taps all forward the raw tapped view.
        if (listener != null)
            listener.onEntryViewClick(view);
    }

    private void onListClick(View view) {
        if (listener != null)
            listener.onEntryViewClick(view);
    }

    private void onRecommendClick(View view) {
        if (listener != null)
            listener.onEntryViewClick(view);
    }


    /**
     * 获取当前listener
     *
     * @param adapter adapter
     * @return listener
     */
    public static OnNewsItemListener getListener(OANewsAdapter adapter) {
        // Static accessor used by the banner click callback; it reads the field at call time.
        return adapter.listener;
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery, since every path checks
     * for null.
     */
    public void setListener(OnNewsItemListener listener) {
        this.listener = listener;
    }

    /**
     * Click callbacks for the section rows only; article cards raise nothing through it.
     */
    public interface OnNewsItemListener {
        /**
         * 点击订阅、列表、推荐图片
         *
         * @param view 按钮
         */
        void onEntryViewClick(View view);

        /**
         * 点击Banner
         *
         * @param baseNews bannerItem
         */
        void onBannerItemClick(OANewsEntity baseNews);

        /**
         * 分类点击事件
         *
         * @param data 分类信息
         */
        void onClassifyClick(OAEntity data);
    }
}
