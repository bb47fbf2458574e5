/*
 * Backs a LeaveTypeView with two independent requests through Model: the sendCode request for a
 * phone number, uuid and type, and loading the list of leave types. Each result or error message
 * goes to its own pair of view methods. Every callback returns early when isViewDetached() is
 * true.
 */
package app.consult.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.wz.LeaveTypeEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.gallavik.contract.ReportContract;

import java.util.List;

public class LeaveTypePresenter extends BasePresenter<ReportContract.LeaveTypeView>{

    public void sendCode(String phoneNum, String uuid, String type) {
        Model.getModel().sendCode(phoneNum, uuid, type, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if(isViewDetached())return;
                // On success the view receives the response's data string, not its msg field.
                view.showSendCodeSuccess(data.data);
            }

            @Override
            public void onError(int code, String message) {
                if(isViewDetached())return;
                view.showSendCodeError(message);
            }
        });
    }

    public void loadLeaveTypes() {

        Model.getModel().getWzLeaveTypeList(new RxHelper.ApiCallback<Data<List<LeaveTypeEntity>>>() {
            @Override
            public void onError(int code, String message) {
                if(isViewDetached())return;
                view.showLeaveTypeError(message);
            }

            @Override
            public void onSuccess(Data<List<LeaveTypeEntity>> data) {
                if(isViewDetached())return;
                view.showLeaveTypes(data.data);
            }
        });
    }
}
