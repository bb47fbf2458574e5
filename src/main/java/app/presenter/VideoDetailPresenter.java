/*
 * Loads one video's detail by id and shows the VideoEntity or the error message. It extends
 * CommentSharePresenter, so it shares that class's behaviour.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.VideoEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.NewsMiscContract.VideoDetailView;

public class VideoDetailPresenter extends CommentSharePresenter<VideoDetailView> {
    private final static String TAG = "VideoDetailPresenter";

    public void loadVideoDetail(int id) {
        // newsVideoApi is keyed only by the video id; no page or user value is sent.
        Model.getModel().newsVideoApi(id, new RxHelper.ApiCallback<Data<VideoEntity>>() {
            @Override
            public void onError(int i, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<VideoEntity> data) {
                if (isViewDetached()) return;
                view.showVideo(data.data);
            }
        });
    }
}
