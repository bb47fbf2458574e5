/*
 * Collects the news-area contracts: a paged home presenter and view, a shared ActionResultView for
 * comment, like and collect results, and detail, picture, video and playlist views built on it,
 * plus a report view. NewsHomePresenter is the only presenter declared in this file; the other
 * views stand alone. Because ActionResultView's methods are empty defaults, a view extending it
 * overrides only the results it handles.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.entity.NewsFunctionalModules;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.NewsPicEntity;
import com.quadavex.media.entity.ReportItemEntity;
import com.quadavex.media.entity.VideoEntity;
import com.quadavex.media.entity.VideoListEntity;

import java.io.File;
import java.util.List;

public interface NewsMiscContract {

    abstract class NewsHomePresenter extends BasePresenter<NewsHomeView> {

        public abstract void loadNewsHome(int catId, int pageIndex, int pageSize);
    }

    interface NewsHomeView extends MvpView {

        /**
         * All five lists arrive in a single call; four are NewsItemEntity lists and one holds
         * NewsFunctionalModules.
         */
        void showNewsHome(List<NewsItemEntity> banners, List<NewsItemEntity> top, List<NewsItemEntity> items, List<NewsFunctionalModules> moduleList, List<NewsItemEntity> extraItems);

        void showError(String message);
    }

    interface ActionResultView extends MvpView {

        /**
         * The methods ending in At carry a count string and a list position, identifying which row
         * a result belongs to; a view that doesn't override them ignores the result.
         */
        default void onCommentedAt(String count, String msg, int position) {
        }

        default void onLikedAt(String count, String msg, int position) {
        }

        default void onCollectedAt(String count, String msg, int position) {
        }

        default void onCommentSent(String msg) {
        }

        default void onLiked(String msg) {
        }

        /**
         * Like the other defaults, this failure callback does nothing unless a view overrides it.
         */
        default void onLikeAtError(String msg) {
        }

        default void onCollected(String msg) {
        }
    }


    /**
     * showError and showWarning are separate from the inherited onCommentSent and onLiked. Those
     * defaults do nothing unless overridden.
     */
    interface NewsDetailView extends ActionResultView {
        void showDetail(NewsDetailEntity detail);

        void showError(String message);

        void showWarning(String message);

        /**
         * Hands a java.io.File to the view, unlike the other callbacks here, which take entities
         * or strings.
         */
        void showFile(File file);
    }

    interface NewsPicView extends ActionResultView {
        void showPic(NewsPicEntity entity);

        void showError(String message);
    }

    interface VideoDetailView extends ActionResultView {
        void showVideo(VideoEntity video);

        void showError(String message);
    }

    interface VideoPlaylistView extends ActionResultView {
        void showVideos(List<VideoListEntity> list);

        void showError(String message);
    }

    interface ReportView extends MvpView {
        void showReports(List<ReportItemEntity> data);

        void showReportError(String message);

        void showReportSuccess(String message);

        void showWarning(String message);

        void showInfo(String message);

        void showError(String message);

        void showImageUploaded(String url);
    }
}
