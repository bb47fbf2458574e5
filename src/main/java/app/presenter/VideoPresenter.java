/*
 * Loads a numbered page of videos for a video feed view and passes the list, or the error message,
 * on to it.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.presenter.contract.VideoFeedContract.VideoFeedView;

import java.util.List;

public class VideoPresenter extends BasePresenter<VideoFeedView> {

    /**
     * The arguments reach videoList in the order page, limit, id. This is the all-int overload,
     * unlike the cursor form used by VideoFeedPresenter.
     */
    public void loadVideoPage(int page, int limit, int id) {
        Model.getModel().videoList(page, limit, id, new RxHelper.ApiCallback<Data<List<VideoListEntity>>>() {
            @Override
            public void onSuccess(Data<List<VideoListEntity>> data) {
                if (isViewDetached()) {
                    return;
                }
                // The video list is shown as returned, with no filtering or merging with earlier
                // pages in this presenter.
                view.showVideos(data.data);
            }

            @Override
            public void onError(int type, String message) {
                if (isViewDetached()) {
                    return;
                }
                view.showError(message);
            }
        });
    }
}
