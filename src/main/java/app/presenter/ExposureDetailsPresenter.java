/*
 * Loads one exposure detail record by its id through the shared Model and shows it, or the error
 * message, on the attached view.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.ExDetailsEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.ExposureContract;

public class ExposureDetailsPresenter extends ExposureContract.ExDetailsPresenter {
    @Override
    public void loadExDetails(long id) {
        // The id is a long here, unlike the int ids in the other presenters, and is forwarded as
        // is.
        Model.getModel().exposureDetailsApi(id, new RxHelper.ApiCallback<Data<ExDetailsEntity>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<ExDetailsEntity> data) {
                // A response that arrives after the view detached is ignored.
                if (isViewDetached()) {
                    return;
                }

                view.showDetails(data.data);
            }
        });
    }
}
