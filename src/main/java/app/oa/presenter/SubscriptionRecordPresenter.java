/*
 * Requests the subscription record list, which takes no arguments, and passes its
 * OANewsTitleEntity items to a SubscriptionRecordView while it is still attached.
 */
package app.oa.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.OANewsTitleEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.oa.contract.OaContracts.SubscriptionRecordView;

import java.util.List;

public class SubscriptionRecordPresenter extends BasePresenter<SubscriptionRecordView> {

    public void loadSubscriptionRecord() {
        Model.getModel().getMineSubscriptionRecord(new ApiCallback<Data<List<OANewsTitleEntity>>>(){
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onSuccess(Data<List<OANewsTitleEntity>> result) {
                if (isViewDetached()) return;
                // The list is forwarded unchanged, so an empty result reaches the view as an empty
                // list.
                view.showTitleList(result.data);
            }
        });
    }
}
