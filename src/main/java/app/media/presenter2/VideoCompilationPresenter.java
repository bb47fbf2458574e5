/*
 * Requests one page of videos for a type id through the shared Model and forwards the list to a
 * plain video list view, or the failure message on error. Callbacks that arrive after the view
 * detaches are ignored.
 */
package app.media.presenter2;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.model.Model;

import app.media.view.MediaViewContracts;
import app.mvp.BasePresenter;
import app.network.RxHelper;

import java.util.List;

public class VideoCompilationPresenter extends BasePresenter<MediaViewContracts.VideoListView> {
    public void loadVideoCompilation(int id, int page) {
        Model.getModel().getVideoCompilationByTypeId(id, page, new RxHelper.ApiCallback<Data<List<VideoListEntity>>>() {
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
