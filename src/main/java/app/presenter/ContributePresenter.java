/*
 * Sends a contribution request through the shared Model and reports the outcome to the view: the
 * server's message on success, the error text on failure.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.RequestContributeEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.ContributeContract;

public class ContributePresenter extends ContributeContract.ContributePresenter {
    @Override
    public void submitContribute(RequestContributeEntity requestContributeEntity) {
        // The request object is handed to the Model as given; this presenter neither checks nor
        // changes it.
        Model.getModel().contribute(requestContributeEntity, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                view.showSubmitError(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isViewDetached()) {
                    return;
                }

                // Success shows data.msg rather than data.data, so the string payload itself is
                // not used here.
                view.showSubmitSuccess(data.msg);
            }
        });
    }
}
