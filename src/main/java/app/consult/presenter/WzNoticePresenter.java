/*
 * Fetches one WzNoticeEntity through Model.getWzNotice. It hands data.data to showNotice, or the
 * failure msg to showNoticeError, and skips both while isViewDetached() returns true. loadNotice
 * keeps no state, so each call starts a new Model call.
 */
package app.consult.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.wz.WzNoticeEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.gallavik.contract.ReportContract;

public class WzNoticePresenter extends BasePresenter<ReportContract.WzNoticeView> {

    public void loadNotice() {
        Model.getModel().getWzNotice(new ApiCallback<Data<WzNoticeEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!WzNoticePresenter.this.isViewDetached()) {
                    view.showNoticeError(msg);
                }
            }

            @Override
            public void onSuccess(Data<WzNoticeEntity> data) {
                if (!WzNoticePresenter.this.isViewDetached()) {
                    view.showNotice(data.data);
                }
            }
        });
    }
}
