/*
 * Uploads a video from a Uri, then hands the topic id, the content and the returned string to
 * onVideoUploaded. loadTopics shows a list built locally, with no request.
 */
package app.presenter;

import android.net.Uri;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.qz.TopicEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.mvp.BasePresenter;
import app.presenter.contract.TopicListContract;

import java.util.ArrayList;

public class VideoUploadPresenter extends BasePresenter<TopicListContract.TopicListView> {

    public void loadTopics() {
        // The list is created empty and never filled, so showTopics always receives an empty list
        // whenever the view is attached.
        ArrayList<TopicEntity> list = new ArrayList<>();

        if (isViewDetached()) {
            return;
        }

        view.showTopics(list);
    }
    public void onVideoUploaded(int topicId, String content, String videoUrl) {

    }

    public void uploadVideo(Uri uri, int topicId, String content) {
        // topicId and content are not sent with the upload; the callback captures them and uses
        // them only after a successful upload.
        Model.getModel().uploadVideo(uri, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                // Upload failures reach the view only through showMessage.
                view.showMessage(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isViewDetached()) {
                    return;
                }

                // data.data is passed as videoUrl. Because this call comes after the detach check,
                // nothing follows a success once the view is gone.
                onVideoUploaded(topicId, content, data.data);
            }
        });
    }
}
