/*
 * Fetches one page of score-mall goods through Model and hands the result to the attached
 * GoodsListView. On success the list is unwrapped from Data; on failure the error message is
 * passed on.
 */
package app.score.presenter;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.score.view.ScoreContract;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.ScoreGoodsEntity;
import com.quadavex.media.model.Model;

import java.util.List;

public class GoodsListPresenter extends BasePresenter<ScoreContract.GoodsListView> {


    /**
     * page and limit go to getScoreProductList unchanged, and no paging state is kept here, so the
     * caller decides which page to ask for next.
     */
    public void loadGoodsList(int page, int limit) {
        Model.getModel().getScoreProductList(page, limit, new RxHelper.ApiCallback<Data<List<ScoreGoodsEntity>>>() {
            @Override
            public void onError(int statusCode, String errorMessage) {
                if(isViewDetached()){
                    return;
                }
                view.showGoodsListError(errorMessage);
            }

            @Override
            public void onSuccess(Data<List<ScoreGoodsEntity>> listData) {
                if(isViewDetached()){
                    return;
                }
                view.showGoodsList(listData.data);
            }
        });
    }
}
