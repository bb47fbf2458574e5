/*
 * Fetches a single topic by its type id through the Model singleton and passes the TopicEntity, or
 * the failure message, to a TopicView.
 */
package app.media.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.qz.TopicEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.qz.view.QzViewContracts.TopicView;

public class TopicDetailPresenter extends BasePresenter<TopicView> {
    private static final String TAG = "TopicDetailPresenter";

    public void loadTopicDetail(Long typeId) {
        Model.getModel().getQzTopicDetailById(typeId, new ApiCallback<Data<TopicEntity>>() {
            @Override
            public void onSuccess(Data<TopicEntity> model) {
                // Both callbacks check isViewDetached() first, so a reply arriving after the view
                // detaches is dropped instead of reaching view.
                if (isViewDetached()) {
                    return;
                }
                view.showTopic(model.data);
            }

            @Override
            public void onError(int errCode, String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showError(msg);
            }
        });
    }
}
