/*
 * Fetches a leader's curriculum vitae by id and passes the value nested inside the response to a
 * PoliticalFormView. Failures go to showWarning rather than an error display.
 */
package app.presenter;

import com.quadavex.media.entity.CurriculumVitaeEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.mvp.BasePresenter;
import app.presenter.contract.PoliticalContract;

public class CurriculumVitaePresenter extends BasePresenter<PoliticalContract.PoliticalFormView> {
    public void loadCurriculumVitae(int id) {
        Model.getModel().getLeaderCurriculumVitaeById(id, new RxHelper.ApiCallback<Data<CurriculumVitaeEntity>>() {
            @Override
            public void onError(int code, String msg) {
                // A late response after the view detached is dropped here.
                if (isViewDetached()) {
                    return;
                }

                view.showWarning(msg);
            }

            @Override
            public void onSuccess(Data<CurriculumVitaeEntity> data) {
                if (isViewDetached()) {
                    return;
                }

                // Two levels are unwrapped: data.data is the entity, and only its
                // getLeaderCurriculumVitae() result reaches the view, so a response without an
                // entity cannot be shown.
                view.showCurriculumVitae(data.data.getLeaderCurriculumVitae());
            }
        });
    }
}
