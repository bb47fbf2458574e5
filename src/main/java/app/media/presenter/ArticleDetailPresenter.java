/*
 * Loads one circle article's detail and, separately, a page of its comments through the shared
 * Model, and sends each outcome to an ArticleDetailView. The two requests are independent, so
 * either may finish first. Comment failures go to showCommentError and detail failures go to
 * showError, which keeps the two error paths apart.
 */
package app.media.presenter;

import app.network.RxHelper.ApiCallback;
import app.presenter.CommentSharePresenter;
import app.qz.view.QzViewContracts.ArticleDetailView;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.model.Model;

import java.util.List;

/**
 * 文章详情 Presenter
 * 继承 CommentSharePresenter
 * 接口：getQzArticleDetailById(id)
 */
public class ArticleDetailPresenter extends CommentSharePresenter<ArticleDetailView> {
    public void loadArticleDetail(int id, int page) {
        Model.getModel().getQzArticleDetailById(id, new ApiCallback<Data<QzArticleEntity>>() {
            @Override
            public void onSuccess(Data<QzArticleEntity> result) {
                if (isViewDetached()) return;
                view.showArticleDetail(result.data);
            }

            @Override
            public void onError(int code, String message) {
                if (isViewDetached()) return;
                view.showError(message);
            }
        });
    }

    /**
     * 文章评论列表
     */
    public void loadComments(int page, int commentSourceId, int contentModelId) {
        Model.getModel().commentListApi(page, commentSourceId, contentModelId, new ApiCallback<Data<List<NewsCommentEntity>>>() {
            @Override
            public void onSuccess(Data<List<NewsCommentEntity>> result) {
                if (isViewDetached()) return;
                // Passes the response's count field along with this page's entries.
                view.showComments(result.data, result.count);
            }

            @Override
            public void onError(int code, String message) {
                if (isViewDetached()) return;
                view.showCommentError(message);
            }
        });
    }
}
