/*
 * Pairs a presenter that takes key, id and ticket strings with a view that receives an sso string
 * or an error message.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

public interface ThirdPartyContract {

    abstract class ThirdPartyPresenter extends BasePresenter<ThirdPartyView> {

        public abstract void loadThirdParty(String key, String id, String ticket);
    }

    interface ThirdPartyView extends MvpView {

        void showSuccess(String sso);

        void showError(String message);
    }
}
