/*
 * Fetches the service square list through Model and hands it to a SquareContract.SquareView. A
 * result that arrives after the view has detached is dropped. On error only the message text goes
 * on; the numeric reason is not used.
 */
package app.qwy.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.SquareEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.media.contract.SquareContract;
import app.network.RxHelper;

import java.util.List;

public class AppServicePresenter extends BasePresenter<SquareContract.SquareView> {

    public void loadAppService() {

        Model.getModel().getAppService(new RxHelper.ApiCallback<Data<List<SquareEntity>>>() {
            @Override
            public void onSuccess(Data<List<SquareEntity>> squareList) {
                if (isViewDetached()) {
                    return;
                }

                // The data field is passed as is, so a null list reaches showSquareList as null.
                view.showSquareList(squareList.data);
            }

            @Override
            public void onError(int reason, String apiError) {
                if (isViewDetached()) {
                    return;
                }
                view.showSquareError(apiError);
            }
        });
    }
}
