/*
 * Requests one page of recommended articles from the Model singleton and shows the list, or only
 * the error message, on an ArticleListView. It feeds the same contract as ArticleListPresenter, so
 * one screen type can display either source.
 */
package app.media.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper.ApiCallback;
import app.presenter.CommentSharePresenter;
import app.qz.view.QzViewContracts.ArticleListView;

import java.util.List;

public class RecommendArticlePresenter extends CommentSharePresenter<ArticleListView> {
    public void loadRecommendArticles(int page) {
        Model.getModel().getTjQzArticleList(page, new ApiCallback<Data<List<QzArticleEntity>>>() {
            @Override
            public void onSuccess(Data<List<QzArticleEntity>> model) {
                if (isViewDetached()) {
                    return;
                }
                view.showArticles(model.data);
            }

            @Override
            public void onError(int errCode, String msg) {
                // errCode is not forwarded, and the view only receives the message text.
                if (isViewDetached()) {
                    return;
                }
                view.showError(msg);
            }
        });
    }
}
