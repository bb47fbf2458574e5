/*
 * Loads one page of articles for an id and start offset through the shared Model and hands the
 * unwrapped list to a NewsView's showNews. A failure passes only the message to showNewsError, and
 * both callbacks return without touching the view once isViewDetached() is true.
 */
package app.consult.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.gallavik.contract.ReportContract;

import java.util.List;

public class ArticlePresenter extends BasePresenter<ReportContract.NewsView>{

    public void loadArticles(int id, int start) {

        Model.getModel().getWzArticleList(id,start, new RxHelper.ApiCallback<Data<List<NewsItemEntity>>>() {
            @Override
            public void onError(int code, String message) {
                if (isViewDetached()) return;
                view.showNewsError(message);
            }

            @Override
            public void onSuccess(Data<List<NewsItemEntity>> data) {
                if (isViewDetached()) return;
                view.showNews(data.data);
            }
        });

    }
}
