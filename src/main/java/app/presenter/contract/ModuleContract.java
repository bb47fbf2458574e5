/*
 * Pairs a module presenter that loads by an int typeId with a view that receives one
 * MyModuleEntity or an error string.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.MyModuleEntity;

/**
 * 我的页面 "功能模块"
 */
public interface ModuleContract {
    abstract class ModulePresenter extends BasePresenter<ModuleView> {

        public abstract void loadModule(int typeId);
    }

    interface ModuleView extends MvpView {

        void showModule(MyModuleEntity moduleEntity);

        void showError(String message);
    }


}
