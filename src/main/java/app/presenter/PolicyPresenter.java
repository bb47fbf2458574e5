/*
 * Fetches web-page content for the view. loadWebView requests the privacy policy and reloadPage
 * requests the user policy, and both pass data.data to showPage.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.WebViewEntity;
import com.quadavex.media.model.Model;

import app.presenter.contract.WebViewContract;
import app.network.RxHelper;

public class PolicyPresenter extends WebViewContract.WebViewPresenter {

    @Override
    public void loadWebView() {
        Model.getModel().getPrivacyPolicy(new RxHelper.ApiCallback<Data<WebViewEntity>>() {
            @Override
            public void onSuccess(Data<WebViewEntity> data) {
                if (isViewDetached()) return;

                view.showPage(data.data);
            }

            // Failures are ignored here and in reloadPage, so the view gets no callback and the
            // user sees no message.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * This does not repeat loadWebView's request. It asks for the user policy, so afterwards the
     * view shows that page instead.
     */
    @Override
    public void reloadPage() {
        Model.getModel().getUserPolicy(new RxHelper.ApiCallback<Data<WebViewEntity>>() {
            @Override
            public void onSuccess(Data<WebViewEntity> data) {
                if (isViewDetached()) return;

                view.showPage(data.data);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
