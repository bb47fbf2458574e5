/*
 * Loads a single audio detail by id and shows it on the radio detail view, or shows the failure
 * message. Both callbacks skip work after the view detaches, and comment and share actions come
 * from the inherited base presenter.
 */
package app.media.presenter2;

import com.quadavex.media.entity.AudioEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.model.Model;

import app.media.view.MediaViewContracts;
import app.network.RxHelper;
import app.presenter.CommentSharePresenter;

public class RadioDetailPresenter extends CommentSharePresenter<MediaViewContracts.RadioDetailView> {
    private final static String TAG = "RadioDetailPresenter";

    /**
     * needRefresh only passes through to showAudioDetail unchanged.
     */
    public void loadAudioDetail(int id, boolean needRefresh) {
        Model.getModel().getAudioCompilationDetail(id, new RxHelper.ApiCallback<Data<AudioEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<AudioEntity> data) {
                if (isViewDetached()) return;
                view.showAudioDetail(data.data, needRefresh);
            }
        });
    }
}
