/*
 * Loads one page of exposure items for a given id from the shared Model and passes the list to the
 * view, or the error message on failure.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsExItemEntity;
import com.quadavex.media.model.Model;

import app.presenter.contract.ExposureContract;
import app.network.RxHelper;

import java.util.List;

public class ExposureMessagePresenter extends ExposureContract.ExposurePresenter {

    @Override
    public void loadExposure(int page, int limit, long id) {
        // page, limit and the long id are forwarded unchanged to exposureMessageItem; the
        // presenter keeps no paging state.
        Model.getModel().exposureMessageItem(page, limit, id, new RxHelper.ApiCallback<Data<List<NewsExItemEntity>>>() {
            @Override
            public void onSuccess(Data<List<NewsExItemEntity>> entity) {
                if (isViewDetached()) {
                    return;
                }
                view.showNewsEx(entity.data);
            }

            @Override
            public void onError(int code,String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showError(msg);
            }
        });
    }
}
