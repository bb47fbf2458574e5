/*
 * Fetches a page of the user's score-mall orders from Model and delivers either the list or the
 * error message to the attached OrderListView. Both callbacks skip the view when isViewDetached()
 * reports true.
 */
package app.score.presenter;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.score.view.ScoreContract;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.model.Model;

import java.util.List;

public class OrderListPresenter extends BasePresenter<ScoreContract.OrderListView> {

    /**
     * page and limit are forwarded unchanged to getUserOrderList, and nothing is stored between
     * calls, so the caller tracks which page comes next.
     */
    public void loadOrderList(int page, int limit) {
        Model.getModel().getUserOrderList(page, limit, new RxHelper.ApiCallback<Data<List<ProductOrderInfo>>>() {
            @Override
            public void onError(int statusCode, String errorMessage) {
                if (isViewDetached()) {
                    return;
                }
                view.showOrderListError(errorMessage);
            }

            @Override
            public void onSuccess(Data<List<ProductOrderInfo>> listData) {
                if (isViewDetached()) {
                    return;
                }
                view.showOrderList(listData.data);
            }
        });
    }

}
