/*
 * Serves the share contract with two separate requests. loadShare fetches a paper entity for
 * showPaper, and loadShareLink asks for share data for a given url. The two share only the view,
 * and the code sets no order between them.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.PaperEntity;
import com.quadavex.media.entity.ShareEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.ShareContract;

public class PaperPresenter extends ShareContract.SharePresenter {
    @Override
    public void loadShare() {
        // No arguments besides the callback, so the paper entity comes back from a single request.
        Model.getModel().paperUrlApi(new RxHelper.ApiCallback<Data<PaperEntity>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<PaperEntity> data) {
                if (isViewDetached()) {
                    return;
                }

                view.showPaper(data.data);
            }
        });
    }

    @Override
    public void loadShareLink(String url) {
        // Failures here go to showWarning, while loadShare uses showError, so a failed share
        // request shows up as a warning.
        Model.getModel().sharePaper(url, new RxHelper.ApiCallback<Data<ShareEntity>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                view.showWarning(msg);
            }

            @Override
            public void onSuccess(Data<ShareEntity> data) {
                if (isViewDetached()) {
                    return;
                }

                // The ShareEntity payload reaches the view unchanged.
                view.showShare(data.data);
            }
        });
    }
}
