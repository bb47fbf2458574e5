/*
 * Pairs a login presenter, which takes a single account-or-phone string, with a view that receives
 * a LoginEntity on success or an error message.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.LoginEntity;

public interface LoginContract {

    abstract class LoginPresenter extends BasePresenter<LoginView> {

        public abstract void login(String accountOrPhone);

    }

    interface LoginView extends MvpView {

        void showLoginSuccess(LoginEntity entity);

        void showError(String message);
    }

}
