/*
 * Pairs a reply presenter that sends a question string under an intentId with a view that receives
 * a SmartReplyEntity or an error message.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.SmartReplyEntity;

public interface SmartReplyContract {

    abstract class SmartReplyPresenter extends BasePresenter<SmartReplyView> {

        public abstract void sendReply(String intentId, String question);
    }

    interface SmartReplyView extends MvpView {

        void showReply(SmartReplyEntity reply);

        void showError(String message);
    }
}
