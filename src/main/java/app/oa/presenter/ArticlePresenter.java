/*
 * Loads one article together with its official account and sends subscribe requests, handing each
 * Model result to an ArticleDetailView. Both methods start an asynchronous Model call and return
 * at once. The callbacks drop the result when the view has detached in the meantime, and otherwise
 * pass on the data or the error text.
 */
package app.oa.presenter;

import com.quadavex.media.entity.BaseEntity;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper.ApiCallback;
import app.oa.contract.OaContracts.ArticleDetailView;
import app.presenter.CommentSharePresenter;

public class ArticlePresenter extends CommentSharePresenter<ArticleDetailView> {

    public void loadArticle(int id) {
        Model.getModel().getArticleContentById(id, new ApiCallback<Data1<NewsDetailEntity, OAEntity>>(){
            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) return;
                view.showError(error);
            }

            @Override
            public void onSuccess(Data1<NewsDetailEntity, OAEntity> result) {
                if (isViewDetached()) return;
                // Data1 carries two payloads: data is the NewsDetailEntity article body and data1
                // is the OAEntity account. Both go to the view in one call, so the screen never
                // shows one without the other.
                view.showDetail(result.data, result.data1);
            }
        });
    }

    public void subscribe(int officialAccountsId,final int subscriptionType) {
        // As in OaDetailPresenter, success and failure both go to showSubscribeResult, so the view
        // reads the code to tell them apart.
        Model.getModel().officialAccountsSubscribe(officialAccountsId, subscriptionType,new ApiCallback<BaseEntity>(){
            @Override
            public void onSuccess(BaseEntity result) {
                if (isViewDetached()) return;
                view.showSubscribeResult(result.code,result.msg);
            }

            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) return;
                view.showSubscribeResult(code, error);
            }
        });
    }
}
