/*
 * Loads one record by leave-message id and lets the user rate it. loadRecordDetail sends the
 * detail to showDetail or, on failure, calls showErrorThenFinish. submitRate posts id and
 * leaveMessageRate and reports back through RateCallback. Every view call is skipped while
 * isViewDetached() is true.
 */
package app.consult.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.wz.RecordDetailEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.gallavik.contract.ReportContract;

public class WzRecordPresenter extends BasePresenter<ReportContract.WzRecordView> {

    public void loadRecordDetail(int id) {
        Model.getModel().getProcessRecordByLeaveMessageId(id, new ApiCallback<Data<RecordDetailEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!WzRecordPresenter.this.isViewDetached()) {
                    view.showErrorThenFinish(msg);
                }
            }

            @Override
            public void onSuccess(Data<RecordDetailEntity> data) {
                if (!WzRecordPresenter.this.isViewDetached()) {
                    view.showDetail(data.data);
                }
            }
        });
    }

    public void submitRate(int id, float leaveMessageRate) {
        // Each submit gets a new RateCallback; as an inner class it reaches view through
        // WzRecordPresenter.this, so it stays tied to this presenter instance.
        Model.getModel().submitGallavikRate(id, leaveMessageRate, new RateCallback());
    }

    /**
     * Named callback for the rating submit. On success it passes the server's data.msg, not
     * data.data, to showRateSubmitted.
     */
    class RateCallback extends ApiCallback<Data<Object>> {
        RateCallback() {
        }

        @Override
        public void onFailure(int code, String msg) {
            if (!WzRecordPresenter.this.isViewDetached()) {
                view.showError(msg);
            }
        }

        @Override
        public void onSuccess(Data<Object> data) {
            if (!WzRecordPresenter.this.isViewDetached()) {
                view.showRateSubmitted(data.msg);
            }
        }
    }
}
