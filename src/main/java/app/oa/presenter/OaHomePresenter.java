/*
 * Loads one page of official-account home data and reshapes part of it before handing everything
 * to an OaHomeView in one showHome call. The title groups in data1 and the selection list in data3
 * are flattened into one list. In that list, header entries with item type 4 are each followed by
 * the articles they introduce. The other parts of the response go to the view unchanged.
 */
package app.oa.presenter;

import com.quadavex.media.entity.Data4;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.entity.OANewsEntity;
import com.quadavex.media.entity.OANewsTitleEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;
import app.oa.contract.OaContracts.OaHomeView;

import java.util.ArrayList;
import java.util.List;

public class OaHomePresenter extends BasePresenter<OaHomeView> {

    public void loadHome(int page) {
        Model.getModel().getOfficialAccountHomeData(page, new ApiCallback<Data4<List<OAEntity>, List<OANewsTitleEntity>, List<OAEntity>,List<OANewsEntity>,List<OANewsEntity>>>() {
            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) return;
                view.showError(error);
            }

            @Override
            public void onSuccess(Data4<List<OAEntity>, List<OANewsTitleEntity>, List<OAEntity>,List<OANewsEntity>,List<OANewsEntity>> data) {
                if (isViewDetached()) return;
                List<OANewsEntity> entities = new ArrayList<>();
                // The selection block comes first and is added only when data3 has items, so a
                // null or empty data3 adds no header at all.
                if (data.data3 != null && data.data3.size() > 0) {
                    //推荐
                    OANewsEntity entity = new OANewsEntity();
                    entity.setTitle("今日精选");
                    entity.setItemType(4);
                    entities.add(entity);
                    entities.addAll(data.data3);
                }
                //文章
                for ( OANewsTitleEntity title : data.data1) {
                    OANewsEntity entity = new OANewsEntity();
                    entity.setTitle(title.getName());
                    entity.setThumbImage(title.getCover());
                    entity.setOfficialAccountsId(title.getOfficialAccountsId());
                    entity.setItemType(4);
                    entities.add(entity);
                    entities.addAll(title.getArticleList());
                }
                view.showHome(data.data,data.data1,data.data2, entities,data.data4);
            }
        });
    }
}
