/*
 * Fetches one page of comments through myCommentApi and forwards the returned list or the error
 * text to the view.
 */
package app.presenter;

import com.quadavex.media.entity.CommentEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.CommentContract;

import java.util.List;

public class MyCommentPresenter extends CommentContract.CommentPresenter {
    @Override
    public void loadComments(int page, int limit) {
        // page and limit pass through unchanged, so the caller chooses both the page number and
        // the page size.
        Model.getModel().myCommentApi(page, limit, new RxHelper.ApiCallback<Data<List<CommentEntity>>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) {
                    return;
                }

                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<CommentEntity>> data) {
                if (isViewDetached()) {
                    // Results that arrive after the view detached are discarded.
                    return;
                }

                view.showComments(data.data);
            }
        });
    }
}
