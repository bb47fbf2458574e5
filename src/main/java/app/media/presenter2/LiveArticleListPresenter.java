/*
 * Loads one page of live entries filtered by a status and a date string, then shows only the
 * articles of the first group returned. Failures pass their message to the view, and nothing
 * reaches a detached view.
 */
package app.media.presenter2;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LiveGroupEntity;
import com.quadavex.media.model.Model;

import app.media.view.MediaViewContracts;
import app.mvp.BasePresenter;
import app.network.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveArticleListPresenter extends BasePresenter<MediaViewContracts.LiveArticleListView> {

    public void loadLiveList(int liveStatus, String date, int page) {
        Model.getModel().getLiveList(liveStatus, page, false, date, new RxHelper.ApiCallback<Data<List<LiveGroupEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<LiveGroupEntity>> data) {
                if (isViewDetached()) return;
                // An empty group list shows an empty article list rather than calling get(0),
                // which would throw on an empty list.
                if (!data.data.isEmpty()) {
                    view.showLiveArticles(data.data.get(0).getList());
                } else {
                    view.showLiveArticles(new ArrayList<>());
                }
            }
        });
    }
}
