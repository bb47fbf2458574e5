/*
 * Implements the contract's ChiefListPresenterBase by requesting the leave-message items for one
 * department id and start offset from Model. It then passes the unwrapped list to
 * ChiefView.showChiefItems, or the error message to showError.
 */
package app.consult.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.wz.ChiefItemEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.gallavik.contract.ReportContract;

import java.util.List;

public class ChiefListPresenterImpl extends ReportContract.ChiefListPresenterBase{

    @Override
    public void loadByDepartment(int id, int start) {

        Model.getModel().getWzLeaveMessageListByDepartmentId(id, start, new RxHelper.ApiCallback<Data<List<ChiefItemEntity>>>() {
            @Override
            public void onSuccess(Data<List<ChiefItemEntity>> data) {
                // Both callbacks make this check because the response arrives after the request,
                // when the view may already be detached.
                if(isViewDetached()) return;
                view.showChiefItems(data.data);
            }

            @Override
            public void onError(int code, String message) {
                if(isViewDetached()) return;
                view.showError(message);
            }

        });
    }
}
