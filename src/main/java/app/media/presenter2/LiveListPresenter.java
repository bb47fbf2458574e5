/*
 * Builds a flat schedule list from grouped live data. Each group becomes a header entry followed
 * by that group's own entries, in the order the response gives them. The Model call uses the fixed
 * arguments 0 and true along with the page.
 */
package app.media.presenter2;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LiveBroadcastEntity;
import com.quadavex.media.entity.LiveGroupEntity;
import com.quadavex.media.model.Model;

import app.media.view.MediaViewContracts;
import app.mvp.BasePresenter;
import app.network.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveListPresenter extends BasePresenter<MediaViewContracts.LiveScheduleView> {

    public void loadLiveGroups(int page) {
        Model.getModel().getLiveList(0, page, true, new RxHelper.ApiCallback<Data<List<LiveGroupEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<LiveGroupEntity>> data) {
                if (isViewDetached()) return;
                // Example: groups of 2 and 3 entries give 2 + 3 entries plus 2 headers, 7 items in
                // all. An empty response gives an empty list.
                List<LiveBroadcastEntity> items = new ArrayList<>();
                for (LiveGroupEntity g : data.data) {
                    // group header entry, followed by the group's items
                    items.add(new LiveBroadcastEntity(0, g.getGroupName(), g.getLiveStatus()));
                    items.addAll(g.getList());
                }
                view.showLiveSchedule(items);
            }
        });
    }
}
