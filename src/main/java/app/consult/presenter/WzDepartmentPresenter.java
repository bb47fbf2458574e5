/*
 * Loads department data for ReportContract.DepartmentView in two steps: loadDepartmentTypes
 * fetches the type list, then loadDepartments fetches the department tree for one typeId. Both
 * pass data.data, a List<DepartmentEntity>, straight to the view and do nothing while
 * isViewDetached() is true.
 */
package app.consult.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.wz.DepartmentEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.gallavik.contract.ReportContract;

import java.util.List;

public class WzDepartmentPresenter extends BasePresenter<ReportContract.DepartmentView> {

    public void loadDepartmentTypes() {
        Model.getModel().getWzDepartmentTypeList(new ApiCallback<Data<List<DepartmentEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!WzDepartmentPresenter.this.isViewDetached()) {
                    // A failed type list goes to showRetryError, while a failed tree load below
                    // goes to showEmptyError, so the view can present the two failures
                    // differently.
                    view.showRetryError(msg);
                }
            }

            @Override
            public void onSuccess(Data<List<DepartmentEntity>> data) {
                if (!WzDepartmentPresenter.this.isViewDetached()) {
                    view.showDepartmentTypes(data.data);
                }
            }
        });
    }

    public void loadDepartments(int typeId) {
        // typeId is passed through unchecked.
        Model.getModel().getDepartmentTreeList(typeId, new ApiCallback<Data<List<DepartmentEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!WzDepartmentPresenter.this.isViewDetached()) {
                    view.showEmptyError(msg);
                }
            }

            @Override
            public void onSuccess(Data<List<DepartmentEntity>> data) {
                if (!WzDepartmentPresenter.this.isViewDetached()) {
                    view.showDepartments(data.data);
                }
            }
        });
    }
}
