/*
 * Fetches one audit record by id and hands its OfficialEntity to an OfficialDetailView, or sends
 * the error text to showError, and delivers nothing once the view has detached.
 */
package app.oa.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.OfficialEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.oa.contract.OaContracts.OfficialDetailView;

public class OaAuditDetailPresenter extends BasePresenter<OfficialDetailView>{

    /**
     * id is a boxed Long and goes to the Model as given.
     */
    public void loadAuditDetail(Long id) {
        Model.getModel().getMyAuditDetail(id, new ApiCallback<Data<OfficialEntity>>(){
            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) return;
                view.showError(error);
            }

            @Override
            public void onSuccess(Data<OfficialEntity> data) {
                if (isViewDetached()) return;
                view.showDetail(data.data);
            }
        });
    }
}
