/*
 * Groups the view interfaces that the score presenters call back into, one per screen, each
 * extending MvpView. Apart from ScoreMallView, every interface pairs one show method for data with
 * one error method taking a message string. ScoreMallView has three such pairs because its
 * presenter runs three separate requests.
 */
package app.score.view;

import app.mvp.MvpView;
import com.quadavex.media.entity.IntegralEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.entity.ScoreGoodsEntity;
import com.quadavex.media.entity.ScoreSignInEntity;

import java.util.List;

public interface ScoreContract {

    interface SignInView extends MvpView {

        /**
         * Receives the whole sign-in screen in one object, with the day list and the task list
         * together.
         */
        void showSignIn(ScoreSignInEntity signInEntities);

        void showSignInError(String message);

    }

    interface MyScoreView extends MvpView {

        void showMyScore(MyIntegralEntity userScore);

        void showMyScoreError(String message);

    }

    interface IntegralRecordView extends MvpView {

        void showRecords(List<IntegralEntity> records);

        void showRecordError(String message);

    }


    interface UserScoreView extends MvpView {

        void showUserScore(MyIntegralEntity userScore);

        void showScoreError(String message);

    }

    interface GoodsListView extends MvpView {

        void showGoodsList(List<ScoreGoodsEntity> goodsList);

        void showGoodsListError(String message);

    }

    interface OrderListView extends MvpView {

        void showOrderList(List<ProductOrderInfo> orderList);

        void showOrderListError(String message);

    }

    interface ScoreRuleView extends MvpView {

        /**
         * Takes plain rule text, which ScoreRulePresenter extracts from RuleEntity before calling.
         */
        void showRule(String rule);

        void showRuleError(String message);

    }

    interface ScoreMallView extends MvpView {

        void showGoodsDetail(ScoreGoodsEntity goods);

        void showUserScore(MyIntegralEntity integral);

        /**
         * The argument is whatever string the purchase response carried in its data field.
         */
        void showPurchaseSuccess(String orderNo);

        void showGoodsDetailError(String message);

        void showScoreError(String message);

        void showPurchaseError(String message);

    }

    interface OrderDetailView extends MvpView {

        void showOrderDetail(ProductOrderInfo order);

        void showOrderError(String message);
    }
}
