/*
 * Fetches a single ChiefInfoEntity through Model and passes it, taken out of its Data wrapper, to
 * a ChiefInfoView. A failure passes only the message to showChiefInfoError, and each callback
 * first checks isViewDetached() so that a view that has gone is never called.
 */
package app.consult.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.wz.ChiefInfoEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.gallavik.contract.ReportContract;

public class ChiefInfoPresenter extends BasePresenter<ReportContract.ChiefInfoView> {


    public void loadChiefInfo() {

        Model.getModel().getWzInfoSet(new RxHelper.ApiCallback<Data<ChiefInfoEntity>>() {
            @Override
            public void onError(int code, String message) {
                if (isViewDetached())return;
                view.showChiefInfoError(message);
            }

            @Override
            public void onSuccess(Data<ChiefInfoEntity> data) {
                if (isViewDetached())return;
                view.showChiefInfo(data.data);
            }
        });
    }
}
