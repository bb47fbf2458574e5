/*
 * Loads news related to item id, one page of limit items at a time. It shows the list with
 * showPoliticalList, or shows the error message.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.presenter.contract.PoliticalContract;
import app.network.RxHelper;

import java.util.List;

public class NewsDetailPresenter extends BasePresenter<PoliticalContract.PoliticalListView> {



    /**
     * The presenter keeps no page counter, so each call is independent and the caller must pass
     * the next page number itself.
     */
    public void loadAboutNews(int id, int page,  int limit) {
        Model.getModel().getAboutNewsById(id, page, limit, new RxHelper.ApiCallback<Data<List<NewsItemEntity>>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<NewsItemEntity>> data) {
                if (isViewDetached()) return;
                view.showPoliticalList(data.data);
            }
        });
    }



}
