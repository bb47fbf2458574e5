/*
 * Declares two presenter and view pairs for video. VideoPresenter loads lists, details and related
 * items, and VideoListPresenter loads a list by id, keyId, showColumn and type. VideoView declares
 * one string error callback per action, while VideoListView receives VideoListEntity lists.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.VideoListEntity;

import java.util.List;

public interface VideoContract {

    abstract class VideoPresenter extends BasePresenter<VideoView> {

        public abstract void loadVideos(int checkId, int id);

        /**
         * types is a string here, while loadRelated takes an int type.
         */
        public abstract void loadVideoDetail(int id, String types);

        public abstract void loadRelated(int id, int type);
    }

    interface VideoView extends MvpView {

        void showLoadError(String message);

        void showPlayError(String message);

        void showFavError(String message);

        void showShareError(String message);

        void showDownloadError(String message);

        void showCommentError(String message);

    }


    abstract class VideoListPresenter extends BasePresenter<VideoListView> {

        public abstract void loadVideoList(int id, int keyId, int showColumn, int type);
    }

    interface VideoListView extends MvpView {

        void showVideos(List<VideoListEntity> videos);

        void showError(String message);
    }
}
