/*
 * Requests the user's app invitation code and shows either it or the error message on the view.
 * Results that arrive after the view has detached are dropped.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.model.Model;

import app.presenter.contract.InviteContract;
import app.network.RxHelper;

public class InviteCodePresenter extends InviteContract.InvitePresenter {

    @Override
    public void loadInvite() {
        Model.getModel().getMyAppInvitationCode(new RxHelper.ApiCallback<Data<InviteCodeEntity>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<InviteCodeEntity> data) {
                if (isViewDetached()) {
                    return;
                }
                // data.data goes to showInviteCode exactly as received.
                view.showInviteCode(data.data);
            }
        });
    }
}
