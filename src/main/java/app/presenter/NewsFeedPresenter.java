/*
 * Fetches one feed page of fixed size 10 for an id, using the same newsItem request as the home
 * screen, but only the first list reaches the view. The Data4 response has five slots: three news
 * lists, a functional-module list, and another news list.
 */
package app.presenter;

import com.quadavex.media.entity.Data4;
import com.quadavex.media.entity.NewsFunctionalModules;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.mvp.BasePresenter;
import app.presenter.contract.NewsListContract;

import java.util.List;

public class NewsFeedPresenter extends BasePresenter<NewsListContract.NewsListView> {
    public void loadNewsFeed(int page, int id) {
        // The page size is fixed at 10, so callers choose only page and id. This method takes page
        // then id, and the Model takes page, limit, id.
        Model.getModel().newsItem(page, 10, id,
                new RxHelper.ApiCallback<Data4<List<NewsItemEntity>, List<NewsItemEntity>, List<NewsItemEntity>, List<NewsFunctionalModules>, List<NewsItemEntity>>>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (isViewDetached()) {
                            return;
                        }

                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(Data4<List<NewsItemEntity>, List<NewsItemEntity>, List<NewsItemEntity>, List<NewsFunctionalModules>, List<NewsItemEntity>> data) {
                        if (isViewDetached()) {
                            return;
                        }

                        // Each entry of data4 is tagged with item type 7. The loop needs data4 to
                        // be non-null; an empty list just skips the tagging.
                        List<NewsItemEntity> newsList = data.data4;
                        for (NewsItemEntity news : newsList) {
                            news.setItemType(7);
                        }

                        // Only data is shown; data1 through data4, including the retagged entries,
                        // are not passed to the view.
                        view.showNews(data.data);
                    }
                });
    }
}
