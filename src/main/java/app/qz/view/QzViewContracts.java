/*
 * Groups the view interfaces that the circle presenters call back into; each one declares the show
 * methods for one screen's results and errors. ArticleListView serves both ArticleByTypePresenter
 * and ArticleFilterPresenter. The views paired with CommentSharePresenter in these presenters
 * extend NewsMiscContract.ActionResultView.
 */
package app.qz.view;

import android.os.Message;

import com.quadavex.media.entity.Music;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.entity.qz.QzTypeEntity;
import com.quadavex.media.entity.qz.TopicCommentsEntity;
import com.quadavex.media.entity.qz.TopicEntity;

import app.mvp.MvpView;
import app.presenter.contract.NewsMiscContract;

import java.io.File;
import java.util.List;

/**
 * 圈子相关 View 层契约接口
 */
public class QzViewContracts {

    // ---------------------- 圈子文章列表 View ----------------------
    public interface QzArticleListView extends NewsMiscContract.ActionResultView {
        /** 展示圈子文章列表 */
        void showQzArticles(List<QzArticleEntity> list);

        /** 展示错误信息 */
        void showErrorMessage(String msg);
    }

    // ---------------------- 文章详情 & 评论 ----------------------
    public interface ArticleDetailView extends NewsMiscContract.ActionResultView {
        void showArticleDetail(QzArticleEntity detail);

        /**
         * totalCount is the response's count field, passed along with this page's entries.
         */
        void showComments(List<NewsCommentEntity> list, int totalCount);

        void showError(String msg);

        /**
         * Receives comment failures separately from showError, which handles article detail
         * failures.
         */
        void showCommentError(String msg);
    }

    // ---------------------- 文章评论 ----------------------
    public interface ArticleCommentView extends ArticleDetailView {
        /**
         * ArticleCommentView only re-declares two inherited comment methods, so it has the same
         * members as ArticleDetailView.
         */
        @Override
        void showCommentError(String msg);

        @Override
        void showComments(List<NewsCommentEntity> list, int totalCount);
    }

    // ---------------------- 评论回复 ----------------------
    public interface CommentReplyView extends MvpView {
        void showReplySuccess(String commentId, String msg);

        void showReplyError(String errorMsg);
    }

    // ---------------------- 话题列表 ----------------------
    public interface TopicListView extends MvpView {
        void showTopics(List<TopicEntity> list);

        void showError(String msg);
    }

    // ---------------------- 话题评论区 ----------------------
    public interface TopicCommentsView extends MvpView {
        /**
         * Receives an empty list whenever the requested page is not 1.
         */
        void showTopicComments(List<TopicCommentsEntity> list);

        void showError(String msg);
    }

    // ---------------------- 音乐列表 ----------------------
    public interface MusicListView extends MvpView {
        void showMusicList(List<Music> list);

        void showError(String msg);
    }

    // ---------------------- 单个话题 ----------------------
    public interface TopicView extends MvpView {
        void showTopic(TopicEntity topic);

        void showError(String msg);
    }

    // ---------------------- 选择话题 ----------------------
    public interface TopicSelectView extends MvpView {
        void showTopicList(List<TopicEntity> topics);

        void showError(String msg);
    }

    // ---------------------- 圈子分类 Tab ----------------------
    public interface QzTypeTabView extends MvpView {
        void showQzTypes(List<QzTypeEntity> list);

        void showError(String msg);
    }

    // ---------------------- 圈子分类列表 ----------------------
    public interface QzTypeListView extends MvpView {
        void showQzTypeList(List<QzTypeEntity> list);

        void showError(String msg);
    }

    // ---------------------- 按分类/筛选加载文章 ----------------------
    public interface ArticleListView extends NewsMiscContract.ActionResultView {
        /**
         * Used by both the category and the filter article presenters; the list arrives as the
         * server's data field, unchanged.
         */
        void showArticles(List<QzArticleEntity> list);

        void showError(String msg);
    }

    // ---------------------- 文章列表 ----------------------
    public interface ArticlePageView extends MvpView {
        /**
         * Declares the same two methods as ArticleListView but extends MvpView instead of
         * ActionResultView.
         */
        void showArticles(List<QzArticleEntity> list);

        void showError(String msg);
    }

    // ---------------------- 视频发布 ----------------------
    public interface VideoPublishView extends MvpView {
        /**
         * msg.what 0 means compression finished and msg.obj holds the output file Uri; msg.what 1
         * means it is still in progress, with msg.arg1 as a whole percent below 100.
         */
        void showUploadProgress(Message msg);

        void showCoverReady(File coverFile);

        /**
         * Receives the msg text of a successful submit response.
         */
        void showPublishSuccess(String msg);

        /**
         * Called with the server message when the submit fails, or with a fixed text when the
         * cover, video or image upload step fails.
         */
        void showPublishError(String errorMsg);

        /**
         * Receives the message of any exception raised while reading metadata or compressing.
         */
        void showVideoError(String errorMsg);

        void showCoverError(String errorMsg);
    }
}
