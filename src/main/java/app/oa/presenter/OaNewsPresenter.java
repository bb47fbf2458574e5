/*
 * Reuses the home-data request for a given page but keeps only its data4 list, which it shows
 * through a NewsListView and drops the other four parts of the response.
 */
package app.oa.presenter;

import com.quadavex.media.entity.Data4;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.entity.OANewsEntity;
import com.quadavex.media.entity.OANewsTitleEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.oa.contract.OaContracts.NewsListView;

import java.util.List;

public class OaNewsPresenter extends BasePresenter<NewsListView> {

    public void loadNewsPage(int page) {
        Model.getModel().getOfficialAccountHomeData(page, new ApiCallback<Data4<List<OAEntity>, List<OANewsTitleEntity>, List<OAEntity>,List<OANewsEntity>,List<OANewsEntity>>>() {
            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) return;
            }

            @Override
            public void onSuccess(Data4<List<OAEntity>, List<OANewsTitleEntity>, List<OAEntity>,List<OANewsEntity>,List<OANewsEntity>> data) {
                if (isViewDetached()) return;
                // data4 is the same list that OaHomePresenter passes to showHome as oaselection.
                view.showNewsList(data.data4);
            }
        });
    }
}
