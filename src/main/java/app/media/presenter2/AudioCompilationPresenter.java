/*
 * Requests one page of audio entries for a given id through the shared Model and forwards the
 * result to the compilation list view: the list on success, the message on failure. Both callbacks
 * return early once the view has detached, so late responses are dropped.
 */
package app.media.presenter2;

import com.quadavex.media.entity.AudioEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.model.Model;

import app.media.view.MediaViewContracts;
import app.mvp.BasePresenter;
import app.network.RxHelper;

import java.util.List;

public class AudioCompilationPresenter extends BasePresenter<MediaViewContracts.AudioCompilationListView> {
    public void loadAudioCompilation(int id, int page) {
        // 音频合集
        Model.getModel().getAudioCompilationByTypeId(id, page, new RxHelper.ApiCallback<Data<List<AudioEntity>>>() {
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
