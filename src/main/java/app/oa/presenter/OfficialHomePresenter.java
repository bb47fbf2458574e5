/*
 * Fetches one page of official-account home data and subscribes to an account, forwarding results
 * to OaContracts.OaSubscribeView. Both requests go through Model with RxHelper.ApiCallback, and
 * each callback does nothing once isViewDetached is true. Subscription reports by row position
 * through showSubscribeResult, as in OfficialAccountPresenter.
 */
package app.oa.presenter;

import com.quadavex.media.entity.BaseEntity;
import com.quadavex.media.entity.Data4;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.entity.OANewsEntity;
import com.quadavex.media.entity.OANewsTitleEntity;
import com.quadavex.media.model.Model;

import java.util.List;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.oa.contract.OaContracts;

public class OfficialHomePresenter extends BasePresenter<OaContracts.OaSubscribeView> {
    public void loadHomeData(int page) {
        // page is passed to the model unchanged; the response is a Data4 carrying five lists.
        Model.getModel().getOfficialAccountHomeData(page, new RxHelper.ApiCallback<Data4<List<OAEntity>, List<OANewsTitleEntity>, List<OAEntity>, List<OANewsEntity>, List<OANewsEntity>>>() {
            @Override
            public void onError(int state, String message) {
                if(isViewDetached()) {
                    return;
                }

                // The state code is dropped; the view sees only the message text.
                view.showError(message);
            }

            @Override
            public void onSuccess(Data4<List<OAEntity>, List<OANewsTitleEntity>, List<OAEntity>, List<OANewsEntity>, List<OANewsEntity>> data) {
                if(isViewDetached()) {
                    return;
                }

                // Of the five lists in the response, only data2 is shown; showList receives it
                // directly.
                view.showList(data.data2);
            }
        });
    }

    /**
     * Both outcomes go to showSubscribeResult with the row position. state is the failure code, and
     * data.code is the server's code on success.
     */
    public void subscribeOfficialAccount(final int position, int officialAccountsId, int subscriptionType) {
        // position is final so both callbacks can send it back for the row that started the
        // request.
        Model.getModel().officialAccountsSubscribe(officialAccountsId, subscriptionType, new RxHelper.ApiCallback<BaseEntity>() {
            @Override
            public void onError(int state, String message) {
                if(isViewDetached()) {
                    return;
                }

                view.showSubscribeResult(position, state, message);
            }

            @Override
            public void onSuccess(BaseEntity data) {
                if(isViewDetached()) {
                    return;
                }

                view.showSubscribeResult(position, data.code, data.msg);
            }
        });
    }
}
