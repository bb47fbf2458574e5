/*
 * Makes the same getQzTypeList request as QzTypeListPresenter but delivers the categories to a
 * QzTypeTabView through showQzTypes. Failures go to showError, and nothing reaches a detached
 * view.
 */
package app.media.presenter;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.qz.view.QzViewContracts.QzTypeTabView;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.qz.QzTypeEntity;
import com.quadavex.media.model.Model;

import java.util.List;

/**
 * 圈子分类 Tab Presenter
 * 加载圈子分类用于创建 Tab 页面
 */
public class QzTypeTabPresenter extends BasePresenter<QzTypeTabView> {

    public void loadQzTypes(String showIn) {
        Model.getModel().getQzTypeList(showIn, new ApiCallback<Data<List<QzTypeEntity>>>() {
            @Override
            public void onSuccess(Data<List<QzTypeEntity>> result) {
                // The detach check comes first because the response can arrive after the view has
                // detached.
                if (isViewDetached()) return;
                view.showQzTypes(result.data);
            }

            @Override
            public void onError(int code, String message) {
                if (isViewDetached()) return;
                view.showError(message);
            }
        });
    }
}
