/*
 * View-only contract: the view receives a VideoListEntity list or an error message.
 */
package app.presenter.contract;

import app.mvp.MvpView;

import com.quadavex.media.entity.VideoListEntity;

import java.util.List;

/**
 * 初始化视频列表的模型，传到页面上
 */
public interface VideoFeedContract {

    interface VideoFeedView extends MvpView {

        void showVideos(List<VideoListEntity> videos);

        void showError(String message);
    }

}
