/*
 * Handles posting a comment and loading a news item's comment list, each through one Model call.
 * Both methods report to the same NewsCommentView, and each callback checks isViewDetached()
 * before touching it. The two failure paths use different view methods, so the screen can tell a
 * failed post from a failed list load.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.presenter.contract.NewsCommentContract;
import app.network.RxHelper;

import java.util.List;

public class CommentPresenter extends BasePresenter<NewsCommentContract.NewsCommentView> {

    /**
     * newsContentModel is passed through to commentApi as given, together with the news id and the
     * comment text.
     */
    public void submitComment(int newsId, String content, int newsContentModel) {
        Model.getModel().commentApi(newsId, content, newsContentModel, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> entity) {
                if (isViewDetached()) {
                    return;
                }
                // The server's msg text is shown, not the data payload, so the confirmation
                // wording comes from the response.
                view.showCommentPosted(entity.msg);
            }

            @Override
            public void onError(int code,String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showError(msg);
            }
        });
    }

    public void loadCommentList(int page, int newsId, int newsContentModel) {
        Model.getModel().commentListApi(page, newsId, newsContentModel, new RxHelper.ApiCallback<Data<List<NewsCommentEntity>>>() {
            @Override
            public void onSuccess(Data<List<NewsCommentEntity>> entity) {
                if (isViewDetached()) {
                    return;
                }
                // The view gets the page of comments together with the response's count field,
                // taken from the same Data wrapper.
                view.showComments(entity.data, entity.count);
            }

            @Override
            public void onError(int code,String msg) {
                if (isViewDetached()) {
                    return;
                }
                // Uses showListError rather than showError, keeping list failures apart from post
                // failures.
                view.showListError(msg);
            }
        });
    }
}
