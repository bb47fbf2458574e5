/*
 * Loads the selected list of official accounts and subscribes to a single account, passing each
 * model response to OaContracts.ExposureView. Both calls are asynchronous through
 * RxHelper.ApiCallback. Each callback returns early when isViewDetached is true, so late responses
 * never reach view.
 */
package app.oa.presenter;

import com.quadavex.media.entity.BaseEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.model.Model;

import java.util.List;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.oa.contract.OaContracts;

public class OfficialAccountPresenter extends BasePresenter<OaContracts.ExposureView> {
    public void loadOfficialAccounts() {
        Model.getModel().getChoiceNessOfficialAccounts(new RxHelper.ApiCallback<Data<List<OAEntity>>>() {
            @Override
            public void onError(int state, String message) {
                if(isViewDetached()) {
                    return;
                }

                // Only the message reaches showError; the state code is discarded here.
                view.showError(message);
            }

            @Override
            public void onSuccess(Data<List<OAEntity>> data) {
                if(isViewDetached()) {
                    return;
                }

                // Only the payload list in data.data is handed on; the Data wrapper itself is not
                // passed to the view.
                view.showList(data.data);
            }
        });
    }

    /**
     * Success and failure both go to showSubscribeResult with the row position. The view tells them
     * apart by the code: state on failure, data.code on success.
     */
    public void subscribeOfficialAccount(final int position, int officialAccountsId, int subscriptionType) {
        // position is never sent to the server; it is final so the callbacks can hand it back and
        // the view can update that row.
        Model.getModel().officialAccountsSubscribe(officialAccountsId, subscriptionType, new RxHelper.ApiCallback<BaseEntity>() {
            @Override
            public void onError(int state, String message) {
                if(isViewDetached()) {
                    return;
                }

                view.showSubscribeResult(position, state, message);
            }

            @Override
            public void onSuccess(BaseEntity data) {
                if(isViewDetached()) {
                    return;
                }

                view.showSubscribeResult(position, data.code, data.msg);
            }
        });
    }
}
