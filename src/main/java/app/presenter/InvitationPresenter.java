/*
 * Binds an invitation code to the current account on the server and reports the server message or
 * the error message to the view.
 */
package app.presenter;

import com.quadavex.media.entity.BaseEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.InviteContract.InviteCodePresenter;

public class InvitationPresenter extends InviteCodePresenter {
    @Override
    public void loadInviteCode(String invitationCode) {
        // The reply is a plain BaseEntity with no payload, so only its msg field is shown on
        // success.
        Model.getModel().bindInvitationCode(invitationCode, new RxHelper.ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                if (isViewDetached()) {
                    return;
                }
                view.showCodeSuccess(data.msg);
            }

            @Override
            public void onError(int type, String message) {
                if (isViewDetached()) {
                    return;
                }
                view.showCodeError(message);
            }
        });
    }
}
