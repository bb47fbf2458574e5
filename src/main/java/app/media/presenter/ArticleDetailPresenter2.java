/*
 * Loads one article and a page of its comments through the Model singleton, and forwards each
 * asynchronous result to an ArticleDetailView. Both requests follow the same shape. Success passes
 * the payload on, failure passes only the message, and either callback returns early when
 * isViewDetached() is true, so a reply that arrives late does not reach view. The two calls are
 * independent and can be issued in any order.
 */
package app.media.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper.ApiCallback;
import app.presenter.CommentSharePresenter;
import app.qz.view.QzViewContracts.ArticleDetailView;

import java.util.List;

public class ArticleDetailPresenter2 extends CommentSharePresenter<ArticleDetailView> {
    public void loadArticleDetail(int id) {
        Model.getModel().getQzArticleDetailById(id, new ApiCallback<Data<QzArticleEntity>>() {
            @Override
            public void onSuccess(Data<QzArticleEntity> model) {
                if (isViewDetached()) {
                    return;
                }
                view.showArticleDetail(model.data);
            }

            @Override
            public void onError(int errCode, String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showError(msg);
            }
        });
    }

    public void loadComments(int page, int commentSourceId, int contentModelId) {
        Model.getModel().commentListApi(page, commentSourceId, contentModelId, new ApiCallback<Data<List<NewsCommentEntity>>>() {
            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) {
                    return;
                }
                view.showCommentError(error);
            }

            @Override
            public void onSuccess(Data<List<NewsCommentEntity>> model) {
                if (isViewDetached()) {
                    return;
                }

                // The response's count field goes along with the comment list, so the view gets
                // both values from one reply.
                view.showComments(model.data, model.count);
            }
        });
    }
}
