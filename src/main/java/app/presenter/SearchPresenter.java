/*
 * Runs a paged keyword search filtered by a type string. The Data1 response holds a string in data
 * and the result list in data1, and only the list reaches the view.
 */
package app.presenter;

import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.SearchEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.SearchContract;

import java.util.List;

public class SearchPresenter extends SearchContract.SearchPresenter {
    @Override
    public void search(int page, int limit, String keyword, String type) {
        // All four arguments are forwarded unchanged; nothing here trims them or rejects an empty
        // keyword.
        Model.getModel().searchApi(page, limit, keyword, type,
                new RxHelper.ApiCallback<Data1<String, List<SearchEntity>>>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (isViewDetached()) {
                            return;
                        }

                        // Search failures use showSearchError, separate from any general error
                        // display.
                        view.showSearchError(msg);
                    }

                    @Override
                    public void onSuccess(Data1<String, List<SearchEntity>> data) {
                        if (isViewDetached()) {
                            return;
                        }

                        // The string in data is ignored; only data1 is shown.
                        view.showResults(data.data1);
                    }
                });
    }
}
