/*
 * Loads the full list of exposure types in one request with no paging, then passes the list or the
 * failure text to the view.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.ExposureContract;

import java.util.List;

public class ExposureListPresenter extends ExposureContract.ExposureTypeListPresenter {
    @Override
    public void loadTypeList() {
        // The callback is the only argument, so the whole type list comes back in a single
        // response.
        Model.getModel().exposureItem(new RxHelper.ApiCallback<Data<List<ExposureTypeEntity>>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<ExposureTypeEntity>> data) {
                // Late responses after the view detached are dropped instead of reaching the view.
                if (isViewDetached()) {
                    return;
                }

                view.showTypeList(data.data);
            }
        });
    }
}
