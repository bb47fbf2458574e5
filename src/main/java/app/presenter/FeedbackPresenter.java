/*
 * Sends user feedback text, a phone number and an image reference to the server, then reports the
 * outcome to the view.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.ThirdPartyContract.ThirdPartyPresenter;

public class FeedbackPresenter extends ThirdPartyPresenter {
    @Override
    public void loadThirdParty(String content, String phone, String image) {
        Model.getModel().upFeedBack(content, phone, image, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int i, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isViewDetached()) return;
                // On success the view gets the server's msg field, not the String payload in
                // data.data.
                view.showSuccess(data.msg);
            }
        });
    }
}
