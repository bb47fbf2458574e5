/*
 * Implements the ModulePresenter loading step by fetching one module by id and passing the
 * MyModuleEntity to showModule, or the error text to showError, while the view is attached.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper.ApiCallback;
import app.presenter.contract.ModuleContract.ModulePresenter;

public class ModuleDetailPresenter extends ModulePresenter {

    @Override
    public void loadModule(int id) {
        // id is sent to the Model unchanged; the presenter keeps no state between calls.
        Model.getModel().getAppMyBaseModuleDetailById(id, new ApiCallback<Data<MyModuleEntity>>() {
            @Override
            public void onError(int code,String error) {
                if (isViewDetached()) return;
                view.showError(error);
            }

            @Override
            public void onSuccess(Data<MyModuleEntity> result) {
                if (isViewDetached()) return;
                view.showModule(result.data);
            }
        });
    }
}
