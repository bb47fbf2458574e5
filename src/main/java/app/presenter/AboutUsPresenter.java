/*
 * Fetches the about-us content through Model.getModel().getAboutUs and passes data.data to
 * showAbout, or the error message to showError.
 */
package app.presenter;

import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.model.Model;

import app.presenter.contract.AboutContract;
import app.network.RxHelper;

public class AboutUsPresenter extends AboutContract.AboutPresenter {


    @Override
    public void loadAbout() {
        Model.getModel().getAboutUs(new RxHelper.ApiCallback<Data<AboutEntity>>() {
            @Override
            public void onError(int code, String msg) {
                // Both callbacks return early if the view has detached while the request was in
                // flight, so a closed screen is never touched.
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<AboutEntity> data) {
                if (isViewDetached()) return;
                view.showAbout(data.data);
            }
        });
    }

}
