/*
 * Loads one page of people entries for the political situation list and forwards either the list
 * or the error message to the view.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.PoliticalContract;

import java.util.List;

public class PoliticalSituationPresenter extends PoliticalContract.PoliticalPresenter {
    @Override
    public void loadPolitical(int page, int limit) {
        // page and limit are forwarded unchecked, so the caller controls both the offset page and
        // the page size.
        Model.getModel().getPoliticalSituationList(page, limit, new RxHelper.ApiCallback<Data<List<PoliticalSitPeopleEntity>>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<PoliticalSitPeopleEntity>> data) {
                if (isViewDetached()) {
                    return;
                }
                // Runs only while the view is attached; earlier guards drop late responses.
                view.showPeople(data.data);
            }
        });
    }
}
