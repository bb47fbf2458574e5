/*
 * Drives a live-broadcast detail screen with two independent requests, each reporting through its
 * own pair of view methods. One loads the article detail and the other changes an appointment
 * state. Comment and share handling comes from the inherited presenter base.
 */
package app.media.presenter2;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LiveAppointmentEntity;
import com.quadavex.media.entity.LiveBroadcastEntity;
import com.quadavex.media.model.Model;

import app.media.view.MediaViewContracts;
import app.network.RxHelper;
import app.presenter.CommentSharePresenter;

public class LiveBroadcastDetailPresenter extends CommentSharePresenter<MediaViewContracts.LiveBroadcastDetailView> {
    private static final String TAG = "LiveBroadcastDetailPres";

    /**
     * needRefresh is not read here: it is captured by the callback and handed back unchanged with
     * the loaded detail.
     */
    public void loadLiveArticleDetail(long articleId, boolean needRefresh) {
        Model.getModel().getLiveArticleDetail(articleId, new RxHelper.ApiCallback<Data<LiveBroadcastEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewDetached()) return;
                view.showDetailError(msg);
            }

            @Override
            public void onSuccess(Data<LiveBroadcastEntity> data) {
                if (isViewDetached()) return;
                view.showLiveDetail(data.data, needRefresh);
            }
        });
    }

    /**
     * All three arguments go straight to the Model, and the view receives the appointment entity
     * the response returns rather than the request values.
     */
    public void bookLiveAppointment(long id, long appLivesId, int appointmentStatus) {
        Model.getModel().liveAppointment(id, appLivesId, appointmentStatus, new RxHelper.ApiCallback<Data<LiveAppointmentEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewDetached()) return;
                view.showAppointmentError(msg);
            }

            @Override
            public void onSuccess(Data<LiveAppointmentEntity> data) {
                if (isViewDetached()) return;
                view.showAppointment(data.data);
            }
        });
    }
}
