/*
 * Implements the NewsExPresenter loading step by fetching the caller's exposure items filtered by
 * approval status and paged by page and limit. It passes the items to showNewsEx or the error text
 * to showError, and ignores results once the view has detached.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsExItemEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper.ApiCallback;
import app.presenter.contract.ExposureContract.NewsExPresenter;

import java.util.List;

public class ExposurePresenter2 extends NewsExPresenter{

    @Override
    public void loadNewsEx(String approvalStatus,int page,int limit) {
        // approvalStatus, page and limit go to the Model as given, because no default or range
        // check is applied here.
        Model.getModel().exposureMyItem(approvalStatus, page, limit, new ApiCallback<Data<List<NewsExItemEntity>>>() {
            @Override
            public void onError(int code,String error) {
                if (isViewDetached()) return;
                view.showError(error);
            }

            @Override
            public void onSuccess(Data<List<NewsExItemEntity>> result) {
                if (isViewDetached()) return;
                view.showNewsEx(result.data);
            }
        });
    }
}
