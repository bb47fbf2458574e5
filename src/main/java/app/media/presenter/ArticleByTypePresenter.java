/*
 * Asks the shared Model for one page of circle articles in a category and passes the list to an
 * ArticleListView, or the error message on failure. Both callbacks return early once the view has
 * detached, so a response that arrives after the screen has closed never reaches the view.
 */
package app.media.presenter;

import app.network.RxHelper.ApiCallback;
import app.presenter.CommentSharePresenter;
import app.qz.view.QzViewContracts.ArticleListView;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.model.Model;

import java.util.List;

/**
 * 按圈子分类 ID 加载文章的 Presenter
 * 继承 CommentSharePresenter
 */
public class ArticleByTypePresenter extends CommentSharePresenter<ArticleListView> {

    public void loadArticlesByType(Long typeId, int page) {
        Model.getModel().getQzArticleListByTypeId(typeId, page, new ApiCallback<Data<List<QzArticleEntity>>>() {
            @Override
            public void onSuccess(Data<List<QzArticleEntity>> result) {
                if (isViewDetached()) return;
                view.showArticles(result.data);
            }

            @Override
            public void onError(int code, String message) {
                if (isViewDetached()) return;
                view.showError(message);
            }
        });
    }
}
