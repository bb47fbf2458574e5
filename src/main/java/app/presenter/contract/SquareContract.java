/*
 * Pairs a square presenter that takes no arguments with a view that shows a SquareEntity list or
 * an error message.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.SquareEntity;

import java.util.List;

public interface SquareContract {

    abstract class SquarePresenter extends BasePresenter<SquareView> {

        public abstract void loadSquare();
    }

    interface SquareView extends MvpView {

        void showSquare(List<SquareEntity> squareEntities);

        void showError(String message);
    }
}
