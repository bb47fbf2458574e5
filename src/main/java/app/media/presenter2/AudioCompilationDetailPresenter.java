/*
 * Fetches one page of audio items for a compilation id through the shared Model and gives the
 * attached detail-list view either the list or the failure message. The request is asynchronous,
 * so each callback first checks that the view is still attached and drops late responses.
 */
package app.media.presenter2;

import com.quadavex.media.entity.AudioEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.model.Model;

import app.media.view.MediaViewContracts;
import app.mvp.BasePresenter;
import app.network.RxHelper;

import java.util.List;

public class AudioCompilationDetailPresenter extends BasePresenter<MediaViewContracts.AudioCompilationDetailListView> {
    public void loadAudioDetailList(int id, int page) {
        Model.getModel().getAudioCompilationDetailList(id, page, new RxHelper.ApiCallback<Data<List<AudioEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<AudioEntity>> data) {
                if (isViewDetached()) return;
                view.showAudios(data.data);
            }
        });
    }
}
