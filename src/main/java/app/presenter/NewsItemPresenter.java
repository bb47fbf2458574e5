/*
 * Loads the news home screen with one newsItem request using the caller's page, limit and id. The
 * five lists in the response go to showNewsHome together in a single call.
 */
package app.presenter;

import com.quadavex.media.entity.Data4;
import com.quadavex.media.entity.NewsFunctionalModules;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.NewsMiscContract;

import java.util.List;

public class NewsItemPresenter extends NewsMiscContract.NewsHomePresenter {
    @Override
    public void loadNewsHome(int page, int limit, int id) {
        // The type parameters, in order, are: data, data1 and data2 as news lists, data3 as
        // functional modules, and data4 as another news list.
        Model.getModel().newsItem(page, limit, id, new RxHelper.ApiCallback<
                Data4<List<NewsItemEntity>,
                        List<NewsItemEntity>,
                        List<NewsItemEntity>,
                        List<NewsFunctionalModules>, List<NewsItemEntity>>>() {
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

                // Each data4 entry is tagged with item type 7 first. The same list object is
                // passed as the last argument, so the view sees the tagged entries; an empty list
                // leaves nothing to tag.
                List<NewsItemEntity> newsList = data.data4;
                for (NewsItemEntity news : newsList) {
                    news.setItemType(7);
                }

                view.showNewsHome(data.data, data.data1, data.data2, data.data3, newsList);
            }
        });
    }
}
