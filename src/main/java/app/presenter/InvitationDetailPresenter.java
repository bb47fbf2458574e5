/*
 * Loads one page of the user's invitation records, passing page and limit through unchanged. It
 * gives the view the list together with data.count.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.InviteRecordEntity;
import com.quadavex.media.model.Model;

import app.presenter.contract.InviteContract;
import app.network.RxHelper;

import java.util.List;

public class InvitationDetailPresenter extends InviteContract.InviteRecordPresenter {


    @Override
    public void loadInviteRecords(int page, int limit) {
        Model.getModel().getMyInvitationDetail(page, limit, new RxHelper.ApiCallback<Data<List<InviteRecordEntity>>>() {
            @Override
            public void onSuccess(Data<List<InviteRecordEntity>> data) {
                if (isViewDetached()) return;

                view.showInviteRecords(data.data, data.count);
            }

            // Errors are ignored, so on failure the view gets no callback at all.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }


}
