/*
 * Loads one page of the user's browse records from the shared Model and hands the list to the
 * view, or the error message when the request fails.
 */
package app.presenter;

import com.quadavex.media.entity.BrowseRecordEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.model.Model;

import app.presenter.contract.BrowseRecordContract;
import app.network.RxHelper;

import java.util.List;

public class BrowseRecordPresenter extends BrowseRecordContract.BrowseRecordPresenter {

    @Override
    public void loadRecords(int page) {
        // The page number goes to getMyBrowseRecord unchanged; the presenter keeps no paging
        // state, so the caller decides which page to ask for next.
        Model.getModel().getMyBrowseRecord(page, new RxHelper.ApiCallback<Data<List<BrowseRecordEntity>>>() {
            @Override
            public void onSuccess(Data<List<BrowseRecordEntity>> entity) {
                if (isViewDetached()) {
                    return;
                }
                view.showRecords(entity.data);
            }

            @Override
            public void onError(int code,String msg) {
                if (isViewDetached()) {
                    return;
                }
                // Only the message reaches the view; the error code is dropped.
                view.showError(msg);
            }
        });
    }
}
