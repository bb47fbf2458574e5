/*
 * Loads one page of topics for a type id and search string through the Model singleton, and passes
 * the list or the error message to a TopicSelectView.
 */
package app.media.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.qz.TopicEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.qz.view.QzViewContracts.TopicSelectView;

import java.util.List;

public class TopicListPresenter extends BasePresenter<TopicSelectView> {
    public void loadTopicList(Long typeId, int page, String searchStr) {
        // typeId, page and searchStr reach getTopicListByTypeId unchanged. Both callbacks return
        // without touching view when isViewDetached() is true.
        Model.getModel().getTopicListByTypeId(typeId, page, searchStr, new ApiCallback<Data<List<TopicEntity>>>() {
            @Override
            public void onSuccess(Data<List<TopicEntity>> model) {
                if (isViewDetached()) {
                    return;
                }
                view.showTopicList(model.data);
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
