/*
 * Loads an official account's detail page by page and sends subscribe requests for an
 * OaDetailView. Detail results go to showDetail and their errors to showError. Subscribe outcomes
 * of both kinds arrive at showSubscribeResult, and every callback returns early if the view has
 * detached.
 */
package app.oa.presenter;

import com.quadavex.media.entity.BaseEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.oa.contract.OaContracts.OaDetailView;

public class OaDetailPresenter extends BasePresenter<OaDetailView>{

    public void loadDetail(int officialAccountsId) {
        // The first load always asks for page 1; later pages go through loadDetailPage with the
        // same account id.
        loadDetailPage(officialAccountsId,1);
    }

    public void loadDetailPage(int officialAccountsId,int page) {
        Model.getModel().getOfficialAccountDetails(officialAccountsId, page, new ApiCallback<Data<OAEntity>>() {
            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) return;
                view.showError(error);
            }

            @Override
            public void onSuccess(Data<OAEntity> result) {
                if (isViewDetached()) return;
                view.showDetail(result.data);
            }
        });
    }

    public void subscribe(int officialAccountsId,final int subscriptionType) {
        Model.getModel().officialAccountsSubscribe(officialAccountsId, subscriptionType,new ApiCallback<BaseEntity>(){
            @Override
            public void onSuccess(BaseEntity result) {
                if (isViewDetached()) return;
                view.showSubscribeResult(result.code,result.msg);
            }

            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) return;
                // A failure reuses showSubscribeResult with the callback's code and error text,
                // whereas OaAccountPresenter sends failures to a separate showFailure.
                view.showSubscribeResult(code, error);
            }
        });
    }
}
