/*
 * Loads the detail of a single video compilation by id and shows it, or the error message, on the
 * video detail view, without any paging. Comment and share actions are inherited, and both
 * callbacks return early once the view has detached.
 */
package app.media.presenter2;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.model.Model;

import app.media.view.MediaViewContracts;
import app.network.RxHelper;
import app.presenter.CommentSharePresenter;

public class VideoDetailPresenter extends CommentSharePresenter<MediaViewContracts.VideoDetailView> {
    private static final String TAG = "VideoDetailsPagePresent";


    public void loadVideoDetail(int compilationId) {
        Model.getModel().getVideoCompilationDetail(compilationId, new RxHelper.ApiCallback<Data<VideoListEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewDetached()) return;
                view.showDetailError(msg);
            }

            @Override
            public void onSuccess(Data<VideoListEntity> data) {
                if (isViewDetached()) return;
                view.showVideoDetail(data.data);
            }
        });
    }
}
