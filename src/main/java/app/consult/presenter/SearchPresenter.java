/*
 * Runs a keyword search over leave messages, filtered by a type id and offset by start. Matches
 * are shown through the same ChiefView that the list presenters use. Failures reach showError as a
 * message, and both callbacks return early once isViewDetached() is true.
 */
package app.consult.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.wz.ChiefItemEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.gallavik.contract.ReportContract;

import java.util.List;

public class SearchPresenter extends BasePresenter<ReportContract.ChiefView>{


    public void searchLeaveMessages(String typeId, String keyWords, int start) {

        Model.getModel().searchLeaveMessageByKeyWord(typeId, keyWords, start, new RxHelper.ApiCallback<Data<List<ChiefItemEntity>>>() {
            @Override
            public void onError(int code, String message) {
                if (isViewDetached()) return;
                view.showError(message);
            }

            @Override
            public void onSuccess(Data<List<ChiefItemEntity>> data) {
                if (isViewDetached()) return;
                view.showChiefItems(data.data);
            }
        });
    }
}
