/*
 * Loads a single score-mall order by its id through Model's getOrderById. It passes either the
 * unwrapped ProductOrderInfo or the error text to the attached OrderDetailView. Both callbacks
 * return early when isViewDetached() reports true, so a response that arrives after the view is
 * gone is discarded.
 */
package app.score.presenter;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.score.view.ScoreContract;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.model.Model;

public class OrderDetailPresenter extends BasePresenter<ScoreContract.OrderDetailView> {

    public void loadOrderDetail(int orderId){
        Model.getModel().getOrderById(orderId, new RxHelper.ApiCallback<Data<ProductOrderInfo>>() {
            @Override
            public void onError(int statusCode, String errorMessage) {
                if(isViewDetached()){
                    return;
                }
                view.showOrderError(errorMessage);
            }

            @Override
            public void onSuccess(Data<ProductOrderInfo> productOrderInfoData) {
                if(isViewDetached()){
                    return;
                }
                view.showOrderDetail(productOrderInfoData.data);
            }
        });
    }
}
