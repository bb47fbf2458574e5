/*
 * Fills in the contract's LeaveListPresenterContract by requesting the getMyWzLeaveMessageList
 * page for the given page number. It passes the unwrapped ChiefItemEntity list to
 * ChiefView.showChiefItems, or the error message to showError, unless the view is detached.
 */
package app.consult.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.wz.ChiefItemEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.gallavik.contract.ReportContract;

import java.util.List;

public class MyChiefPresenter extends ReportContract.LeaveListPresenterContract{
    @Override
    public void loadMyList(int page) {

        Model.getModel().getMyWzLeaveMessageList(page, new RxHelper.ApiCallback<Data<List<ChiefItemEntity>>>() {
            @Override
            public void onSuccess(Data<List<ChiefItemEntity>> data) {
                if(isViewDetached())return;
                view.showChiefItems(data.data);
            }

            @Override
            public void onError(int code, String message) {
                if(isViewDetached())return;
                view.showError(message);
            }
        });
    }
}
