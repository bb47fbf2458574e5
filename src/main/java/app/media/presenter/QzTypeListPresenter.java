/*
 * Fetches the circle category list for a given showIn value through the shared Model. It passes
 * the list to a QzTypeListView's showQzTypeList, or the error text to showError, and ignores both
 * outcomes once the view has detached.
 */
package app.media.presenter;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.qz.view.QzViewContracts.QzTypeListView;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.qz.QzTypeEntity;
import com.quadavex.media.model.Model;

import java.util.List;

/**
 * 圈子分类列表 Presenter
 */
public class QzTypeListPresenter extends BasePresenter<QzTypeListView> {

    /**
     * showIn is forwarded unchanged to getQzTypeList.
     */
    public void loadQzTypes(String showIn) {
        Model.getModel().getQzTypeList(showIn, new ApiCallback<Data<List<QzTypeEntity>>>() {
            @Override
            public void onSuccess(Data<List<QzTypeEntity>> result) {
                if (isViewDetached()) return;
                view.showQzTypeList(result.data);
            }

            @Override
            public void onError(int code, String message) {
                if (isViewDetached()) return;
                view.showError(message);
            }
        });
    }
}
