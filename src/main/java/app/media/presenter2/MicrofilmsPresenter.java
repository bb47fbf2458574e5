/*
 * Loads one page of videos for an id through the shared Model and pushes the list, or the error
 * message, to the video list view. It extends the comment-and-share presenter, so its view type
 * also accepts action results.
 */
package app.media.presenter2;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.model.Model;

import app.media.view.MediaViewContracts;
import app.network.RxHelper;
import app.presenter.CommentSharePresenter;

import java.util.List;

public class MicrofilmsPresenter extends CommentSharePresenter<MediaViewContracts.VideoCompilationListView> {
    private final static String TAG = "MicrofilmsPresenter";

    public void loadVideoList(int id, int page) {
        // The fixed 10 is passed as the second argument, between page and id.
        Model.getModel().videoList(page, 10, id, new RxHelper.ApiCallback<Data<List<VideoListEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewDetached()) return;
                view.showListError(msg);
            }

            @Override
            public void onSuccess(Data<List<VideoListEntity>> data) {
                if (isViewDetached()) return;
                view.showVideoList(data.data);
            }
        });
    }
}
