/*
 * Drives a score-mall goods screen with three independent requests through Model: the product by
 * id, the user's current points, and the purchase of a product. Each request reports to its own
 * pair of success and error methods on ScoreMallView. The presenter needs no particular call
 * order, and each outcome is routed separately. Every callback returns early when isViewDetached()
 * reports true, so late responses never reach a detached view.
 */
package app.score.presenter;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.score.view.ScoreContract;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ScoreGoodsEntity;
import com.quadavex.media.model.Model;

public class ScoreMallPresenter extends BasePresenter<ScoreContract.ScoreMallView> {

    public void loadGoodsDetail(int id) {
        Model.getModel().getProductById(id, new RxHelper.ApiCallback<Data<ScoreGoodsEntity>>() {
            @Override
            public void onError(int statusCode, String errorMessage) {
                if(isViewDetached()){
                    return;
                }
                view.showGoodsDetailError(errorMessage);
            }

            @Override
            public void onSuccess(Data<ScoreGoodsEntity> goodsEntityData) {
                if(isViewDetached()){
                    return;
                }
                view.showGoodsDetail(goodsEntityData.data);
            }
        });
    }

    /**
     * Uses the same getUserScore request as the score-summary presenters, but routes the result to
     * this view's showUserScore and showScoreError.
     */
    public void loadUserScore() {
        Model.getModel().getUserScore(new RxHelper.ApiCallback<Data<MyIntegralEntity>>() {
            @Override
            public void onError(int statusCode, String errorMessage) {
                if(isViewDetached()){
                    return;
                }
                view.showScoreError(errorMessage);
            }

            @Override
            public void onSuccess(Data<MyIntegralEntity> integralEntityData) {
                if(isViewDetached()){
                    return;
                }
                view.showUserScore(integralEntityData.data);
            }
        });
    }

    /**
     * Only productId is sent. On success, the string carried in Data is passed to
     * showPurchaseSuccess, whose parameter the contract names orderNo.
     */
    public void purchaseGoods(int productId){
        Model.getModel().purchaseCommodity(productId, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int statusCode, String errorMessage) {
                if(isViewDetached()){
                    return;
                }
                view.showPurchaseError(errorMessage);
            }

            @Override
            public void onSuccess(Data<String> stringData) {
                if(isViewDetached()){
                    return;
                }
                view.showPurchaseSuccess(stringData.data);
            }
        });
    }

}
