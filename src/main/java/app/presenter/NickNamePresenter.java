/*
 * Implements the login contract, but its login method sends its string argument to updateNickName.
 * The returned LoginEntity goes to showLoginSuccess, and failures go to showError.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.LoginContract;

public class NickNamePresenter extends LoginContract.LoginPresenter {
    @Override
    public void login(String url) {
        // The parameter named url is the only request value passed to updateNickName.
        Model.getModel().updateNickName(url, new RxHelper.ApiCallback<Data<LoginEntity>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (isViewDetached()) {
                    return;
                }

                view.showLoginSuccess(data.data);
            }
        });
    }
}
