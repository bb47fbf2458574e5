/*
 * Collects the view interfaces the media presenters report to, mostly pairing display methods for
 * loaded data with error methods that take only a message. Screens driven by a comment-and-share
 * presenter extend the news contract's action result view, and the rest extend the basic MVP view.
 * Presenters call these methods from network callbacks, so changing a signature means updating the
 * calling presenter.
 */
package app.media.view;

import com.quadavex.media.entity.AudioEntity;
import com.quadavex.media.entity.LiveAppointmentEntity;
import com.quadavex.media.entity.LiveBroadcastEntity;
import com.quadavex.media.entity.LiveGraphicEntity;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.entity.VideoListEntity;

import app.mvp.MvpView;
import app.presenter.contract.NewsMiscContract;

import java.util.List;

public interface MediaViewContracts {
    interface AudioCompilationListView extends MvpView {
        void showAudios(List<AudioEntity> audioEntities);

        void showError(String errorMsg);
    }

    /**
     * It has the same methods as AudioCompilationListView but is a separate type, so each audio
     * presenter is bound to its own screen.
     */
    interface AudioCompilationDetailListView extends MvpView {
        void showAudios(List<AudioEntity> audioEntities);

        void showError(String errorMsg);
    }

    interface LiveArticleListView extends MvpView {
        void showError(String errorMsg);

        void showLiveArticles(List<LiveBroadcastEntity> liveBroadcastEntities);
    }

    interface LiveGraphicListView extends MvpView {
        void showLiveGraphics(List<LiveGraphicEntity> liveGraphicEntities);

        void showError(String errorMsg);
    }

    /**
     * Unlike the others, it reports a code and a message through one method instead of separate
     * success and error methods.
     */
    interface LiveListView extends MvpView {
        void showResult(int code, String message);
    }

    /**
     * showLiveSchedule receives group header entries mixed with broadcast entries, because
     * LiveListPresenter flattens the groups into one list.
     */
    interface LiveScheduleView extends MvpView {
        void showError(String errorMsg);

        void showLiveSchedule(List<LiveBroadcastEntity> liveBroadcastEntities);
    }

    interface VideoCompilationDetailView extends NewsMiscContract.ActionResultView {
        void showVideos(List<VideoListEntity> videoListEntities);

        void showError(String errorMsg);
    }

    interface VideoCompilationListView extends NewsMiscContract.ActionResultView {
        void showVideoList(List<VideoListEntity> videoListEntities);

        void showListError(String errorMsg);
    }

    interface VideoDetailView extends NewsMiscContract.ActionResultView {
        void showVideoDetail(VideoListEntity videoListEntity);

        void showDetailError(String errorMsg);
    }

    interface VideoListView extends MvpView {
        void showVideos(List<VideoListEntity> videoListEntities);

        void showError(String errorMsg);
    }

    interface RadioDetailView extends NewsMiscContract.ActionResultView {
        void showAudioDetail(AudioEntity audioEntity, boolean needRefresh);

        void showError(String errorMsg);
    }

    /**
     * count arrives from the response alongside the comments and is not derived from the list.
     */
    interface NewsCommentView extends MvpView {
        void showComments(List<NewsCommentEntity> newsCommentEntities, int count);

        void showError(String errorMsg);
    }

    interface LiveBroadcastListView extends MvpView {
        void showLiveBroadcasts(List<LiveBroadcastEntity> liveBroadcastEntities);

        void showError(String errorMsg);
    }

    /**
     * Detail and appointment outcomes use separately named error methods, so the view can tell a
     * failed appointment from a failed detail load.
     */
    interface LiveBroadcastDetailView extends NewsMiscContract.ActionResultView {
        void showLiveDetail(LiveBroadcastEntity liveBroadcastEntity, boolean needRefresh);

        void showDetailError(String errorMsg);

        void showAppointment(LiveAppointmentEntity liveAppointmentEntity);

        void showAppointmentError(String errorMsg);
    }

    interface NewsTagView extends MvpView {
        void showTags(List<NewsEntity> list);

        void showError(String errorMsg);
    }
}
