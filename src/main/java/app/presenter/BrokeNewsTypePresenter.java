/*
 * Requests the list of exposure types from the shared Model through getAppBrokeNewsIndexTypeList
 * and passes the result to the view. On failure it passes the error code and message instead.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.model.Model;

import app.presenter.contract.ExposureContract;
import app.network.RxHelper;

import java.util.List;

public class BrokeNewsTypePresenter extends ExposureContract.ExposureTypePresenter {
    @Override
    public void loadTypes() {
        Model.getModel().getAppBrokeNewsIndexTypeList(new RxHelper.ApiCallback<Data<List<ExposureTypeEntity>>>() {
            @Override
            public void onSuccess(Data<List<ExposureTypeEntity>> entity) {
                // Both callbacks return early when isViewDetached() reports true, so a response
                // that arrives late calls no view method.
                if (isViewDetached()) {
                    return;
                }
                view.showTypes(entity.data);
            }

            @Override
            public void onError(int code,String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showTypeError(code,msg);
            }
        });
    }
}
