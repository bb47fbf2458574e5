/*
 * Loads one page of videos in a compilation, looked up by an id, and shows them or the error
 * message on the compilation detail view. Because it extends the comment-and-share presenter, its
 * view type also extends the action result view, so one screen handles the list and those actions.
 */
package app.media.presenter2;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.model.Model;

import app.media.view.MediaViewContracts;
import app.network.RxHelper;
import app.presenter.CommentSharePresenter;

import java.util.List;

public class VideoCompilationDetailPresenter extends CommentSharePresenter<MediaViewContracts.VideoCompilationDetailView> {

    private final static String TAG = "VideoListPresenter";

    public void loadVideoCompilationDetail(int id, int page) {
        Model.getModel().getVideoCompilationDetailListByArticleIdId(id, page, new RxHelper.ApiCallback<Data<List<VideoListEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<VideoListEntity>> data) {
                if (isViewDetached()) return;
                view.showVideos(data.data);
            }
        });
    }
}
