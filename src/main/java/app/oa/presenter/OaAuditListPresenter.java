/*
 * Requests one page of audit records and passes the OfficialEntity list to an
 * OfficialAuditListView, or the error text to showError, skipping both once the view has detached.
 */
package app.oa.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.OfficialEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.oa.contract.OaContracts.OfficialAuditListView;

import java.util.List;

public class OaAuditListPresenter extends BasePresenter<OfficialAuditListView> {

    /**
     * The presenter keeps no page counter, so the caller supplies each page number and merges the
     * results.
     */
    public void loadAuditList(int page) {
        Model.getModel().getMyAuditList(page, new ApiCallback<Data<List<OfficialEntity>>>(){
            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) return;
                view.showError(error);
            }

            @Override
            public void onSuccess(Data<List<OfficialEntity>> data) {
                if (isViewDetached()) return;
                view.showList(data.data);
            }
        });
    }
}
