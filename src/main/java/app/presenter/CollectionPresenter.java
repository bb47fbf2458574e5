/*
 * Requests one page of collection entries through the shared Model and passes either the returned
 * list or the error text to the attached view.
 */
package app.presenter;

import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.CollectionContract;

import java.util.List;

public class CollectionPresenter extends CollectionContract.CollectionPresenter {
    @Override
    public void loadCollections(int page, int limit) {
        // page and limit go to the Model unchanged; no range check happens here, so page 1 with
        // limit 20 asks for exactly that page and size.
        Model.getModel().collectionListApi(page, limit, new RxHelper.ApiCallback<Data<List<CollectionEntity>>>() {
            @Override
            public void onError(int code, String msg) {
                // A response can arrive after the view has detached; returning here drops it
                // instead of calling into the view.
                if (isViewDetached()) {
                    return;
                }

                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<CollectionEntity>> data) {
                if (isViewDetached()) {
                    return;
                }

                view.showCollections(data.data);
            }
        });
    }
}
