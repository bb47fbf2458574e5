/*
 * Fetches the whole set of video tags in one request that takes no parameters, and passes the
 * returned news entities to the tag view, or the message on failure. Nothing reaches the view once
 * it has detached.
 */
package app.media.presenter2;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.model.Model;

import app.media.view.MediaViewContracts;
import app.mvp.BasePresenter;
import app.network.RxHelper;

import java.util.List;

public class VideoTagPresenter extends BasePresenter<MediaViewContracts.NewsTagView> {
    public void loadVideoTags() {
        Model.getModel().videoTag(new RxHelper.ApiCallback<Data<List<NewsEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<NewsEntity>> data) {
                if (isViewDetached()) return;
                view.showTags(data.data);
            }
        });
    }

}
