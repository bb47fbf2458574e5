/*
 * Pairs a web-page presenter that can load or reload a page with a view that shows a WebViewEntity
 * or an error message.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.WebViewEntity;

public interface WebViewContract {

    abstract class WebViewPresenter extends BasePresenter<WebViewView> {

        public abstract void loadWebView();

        public abstract void reloadPage();
    }

    interface WebViewView extends MvpView {

        void showPage(WebViewEntity page);

        void showError(String message);
    }
}
