/*
 * Holds one view contract, with a list callback for results and a message callback for failures.
 */
package app.media.contract;

import com.quadavex.media.entity.SquareEntity;

import app.mvp.MvpView;

import java.util.List;

public class SquareContract {
    public interface SquareView extends MvpView{
        void showSquareList(List<SquareEntity> squareEntities);

        void showSquareError(String msg);
    }
}
