/*
 * Sends a question word with an app time uuid to getAnswerByWord and shows the returned reply
 * entity, or the error text, on the view.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.SmartReplyEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.SmartReplyContract;

public class SmartReplyPresenter extends SmartReplyContract.SmartReplyPresenter {
    @Override
    public void sendReply(String questionWord, String appTimeUuid) {
        // Both strings are forwarded unchanged. Each call is its own request, and this presenter
        // neither tracks nor cancels earlier ones.
        Model.getModel().getAnswerByWord(questionWord,appTimeUuid,new RxHelper.ApiCallback<Data<SmartReplyEntity>>(){

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<SmartReplyEntity> data) {
                if (isViewDetached()) {
                    return;
                }

                // The reply entity is passed as is, once the view is confirmed attached.
                view.showReply(data.data);
            }
        });
    }
}
