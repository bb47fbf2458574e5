/*
 * Feeds two lists and a subscribe action to one OaEnableTypeView. loadEnableTypes delivers the
 * type list through showList, and loadOfficialAccounts delivers a filtered, paged account list
 * through showSecondList. Both list calls report errors through the same showError, so the view
 * cannot tell from the callback which request failed. The presenter keeps no fields, so paging and
 * selection state belong to the caller.
 */
package app.oa.presenter;

import com.quadavex.media.entity.BaseEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.oa.contract.OaContracts.OaEnableTypeView;

import java.util.List;

public class OaAccountPresenter extends BasePresenter<OaEnableTypeView> {

    public void loadEnableTypes() {
        Model.getModel().getEnableTypeList(new ApiCallback<Data<List<OAEntity>>>(){
            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) return;
                view.showError(error);
            }

            @Override
            public void onSuccess(Data<List<OAEntity>> result) {
                if (isViewDetached()) return;
                // result.data is passed straight through, so an empty list reaches the view as is.
                view.showList(result.data);
            }
        });
    }

    /**
     * name, typeId, typeName and page go to the Model unchanged; each response is one page that
     * the view must append or replace itself.
     */
    public void loadOfficialAccounts(String name,String typeId,String typeName,int page) {
        Model.getModel().getOfficialAccounts(name, typeId, typeName, page,new ApiCallback<Data<List<OAEntity>>>() {
            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) return;
                view.showError(error);
            }

            @Override
            public void onSuccess(Data<List<OAEntity>> result) {
                if (isViewDetached()) return;
                view.showSecondList(result.data);
            }
        });
    }

    /**
     * requestId is never sent to the server. It is only carried back to the view in
     * showSubscribeResult on success; on failure, showFailure receives just the error text.
     */
    public void subscribe(final int requestId,int officialAccountsId,int subscriptionType) {
        Model.getModel().officialAccountsSubscribe(officialAccountsId, subscriptionType,new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                if (isViewDetached()) return;
                view.showSubscribeResult(requestId,result.code,result.msg);
            }

            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) return;
                view.showFailure(error);
            }
        });
    }
}
