/*
 * Builds a feed card for each QzArticleEntity: the author's avatar, name and time, the topic,
 * like, favorite and comment counters, an expandable body and one media area. In convert, the
 * comma-separated cover-picture string picks the media area. Two or more URLs give a three-column
 * grid backed by its own ImageAdapter. Exactly one URL, or none, falls back to a single cover
 * frame. Taps on grid cells open a full-screen viewer through showImageViewer, and other
 * registered child taps go to whatever item-child-click listener the owner sets.
 */
package com.quadavex.media.ui.quanzi.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.quadavex.media.R;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.widget.NineGridImageDecoration;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.bumptech.glide.Glide;

import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.widget.BigLogoConfig;
import com.bumptech.glide.RequestBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TopicNewAndHotAdapter extends BaseQuickAdapter<QzArticleEntity, BaseViewHolder> {

    private static final String TAG = "CircleRecommendAdapter";

    public TopicNewAndHotAdapter(@Nullable List<QzArticleEntity> data) {
        super(R.layout.adapter_topic_new_hot, data);
        // Registering these ids routes taps on the avatar, name, time, topic label, like, comment
        // and favorite views to the item-child-click listener, together with the row position.
        addChildClickViewIds(R.id.img_head_shot);
        addChildClickViewIds(R.id.tv_user_name);
        addChildClickViewIds(R.id.tv_time);
        addChildClickViewIds(R.id.tv_topic_name);
        addChildClickViewIds(R.id.likeList);
        addChildClickViewIds(R.id.commentList);
        addChildClickViewIds(R.id.ll_favorite);
    }

    /**
     * Opens an image viewer over a copy of the article's image list, starting at the tapped index
     * and using the tapped cell's img_cover as the source view. Articles with a video URL get no
     * viewer, so tapping their grid cells does nothing.
     */
    private void showImageViewer(QzArticleEntity item1, List imageList, BaseQuickAdapter adapter, View view, int position) {
        if(TextUtils.isEmpty(item1.getVideoUrl())){
            List list = new ArrayList<>();
            list.addAll(imageList);
            new XPopup.Builder(getContext())
                    .asImageViewer((ImageView) view.findViewById(R.id.img_cover), position,list, new OnSrcViewUpdateListener() {
                        @Override
                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                        }
                    },new BigLogoConfig()).show();
        }
    }

    /**
     * Splits on commas and trims each piece. For example, "a.jpg, b.jpg" gives [a.jpg, b.jpg].
     * String.split drops trailing empty pieces, so "a.jpg," gives one entry, while "a.jpg,,b.jpg"
     * keeps an empty middle entry.
     */
    private List<String> splitImages(String item){
        return Arrays.stream(item.split(",")).map(String::trim).collect(Collectors.toList());
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, QzArticleEntity item) {
        CircleImageView avatarImage = baseViewHolder.getView(R.id.img_head_shot);
        // Glide circle-crops the avatar and shows icon_herd_select when the load fails.
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler_view);
        ((RequestBuilder) ((RequestBuilder) Glide.with(baseViewHolder.getView(R.id.img_head_shot)).asDrawable().circleCrop()).error(R.mipmap.icon_herd_select))
                .load(item.getCreationUserImg()).into(avatarImage);
        baseViewHolder.setText(R.id.tv_user_name,item.getCreatedByStr());
        // The level text is set to empty on every bind, which also clears anything left from a
        // recycled row.
        baseViewHolder.setText(R.id.tv_user_level,"");
        baseViewHolder.setText(R.id.tv_time,item.getCreationDateStr());
        baseViewHolder.setText(R.id.tv_topic_name,item.getQzTopicName());

        // A praiseType of 0 picks the red like icon and any other value the normal one.
        // favoriteType works the same way below.
        String likeCount = item.getVirtualPraiseCountStr();
        // A null counter string shows as "0". Favorites and comments use the same default.
        baseViewHolder.setText(R.id.tv_like,likeCount == null ? "0":likeCount);
        ((ImageView)baseViewHolder.getView(R.id.img_like)).setImageResource(item.getPraiseType() == 0 ? R.drawable.ic_praise_red : R.drawable.ic_praise_normal);
        String favoriteCount = item.getVirtualFavoriteCountStr();
        baseViewHolder.setText(R.id.tv_favorite,favoriteCount == null ? "0":favoriteCount);
        ((ImageView)baseViewHolder.getView(R.id.img_favorite)).setImageResource(item.getFavoriteType() == 0 ? R.drawable.ic_coll_red : R.drawable.ic_coll_normal);

        String commentCount = item.getCommentCountStr();
        baseViewHolder.setText(R.id.tv_comments,commentCount == null ? "0":commentCount);

        ExpandableTextView tvContent = baseViewHolder.getView(R.id.expand_tv_view);
        tvContent.setContent(item.getTitle());

        String contentImageUrl = item.getCoverPicture();
        // With no cover string, the grid is hidden. The frame, with its play icon, is used only
        // when the article has both a video URL and a first-cover image. If either is empty, the
        // frame is removed.
        if (TextUtils.isEmpty(contentImageUrl)) {
            recyclerView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getVideoUrl()) || TextUtils.isEmpty(item.getCoverPictureFirst())){
                baseViewHolder.setGone(R.id.constraint_layout_video, true);
            }else {
                baseViewHolder.setVisible(R.id.constraint_layout_video, true);
                baseViewHolder.setGone(R.id.image_icon_play, false);
                ImageLoader.loadCirclePlaceholder(baseViewHolder.getView(R.id.img_video),item.getCoverPictureFirst(),R.mipmap.logo_big);
            }
        } else {
            List<String> imageList = splitImages(item.getCoverPicture());
            // For example, "a,b,c" splits to 3 entries and uses the grid, while a single URL
            // splits to 1 and takes the else branch.
            if (imageList.size() > 1){
                baseViewHolder.setGone(R.id.constraint_layout_video, true);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
                // The holder's RecyclerView is reused when rows are rebound, so the spacing
                // decoration is added only the first time; adding it again would stack extra gaps.
                if(recyclerView.getItemDecorationCount() == 0){
                    recyclerView.addItemDecoration(new NineGridImageDecoration(CommonUtils.dpToPx(2.0F)));
                }
                // A new ImageAdapter is created on every bind. The boolean passed is true when the
                // article has no video URL.
                BaseQuickAdapter imageAdapter = new ImageAdapter(imageList,TextUtils.isEmpty(item.getVideoUrl()));
                recyclerView.setAdapter(imageAdapter);
                // The lambda captures this row's item and imageList, so each grid opens its own
                // article's images.
                imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    showImageViewer(item,imageList,adapter,view,position);
                });
            }else {
                recyclerView.setVisibility(View.GONE);
                // With one image, the frame shows getCoverPictureFirst rather than the split URL,
                // and the play icon is hidden.
                baseViewHolder.setVisible(R.id.constraint_layout_video, true);
                baseViewHolder.setGone(R.id.image_icon_play, true);
                ImageLoader.loadCirclePlaceholder(baseViewHolder.getView(R.id.img_video),item.getCoverPictureFirst(), R.mipmap.logo_big);
            }
        }
    }
}
