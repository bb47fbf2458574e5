/*
 * Backs a library login screen with two separate requests. loadAppServices fetches service
 * categories through Model and flattens them into one list of LibraryEntity rows for
 * showLibraries. validateToken wraps a blocking CiamApi token check in an RxJava Observable and
 * passes it to RxHelper.subscribe. A successful check delivers the temporary token to
 * showQwyTempToken. Every callback returns early when isViewDetached() is true, so a closed screen
 * gets nothing.
 */
package app.qwy.presenter;

import com.cyvelor.sdk.model.QwyTempToken;
import com.cyvelor.sdk.model.request.QWYTokenValidate;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LibraryEntity;
import com.quadavex.media.entity.SquareEntity;
import com.quadavex.media.model.Model;

import app.api.CiamApi;
import app.mvp.BasePresenter;
import app.media.contract.AccountContract;
import app.network.RxHelper;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class IndexPresenter extends BasePresenter<AccountContract.LibraryLoginView> {

    private static final String TAG = "GdQWYIndexPresenter";

    public void loadAppServices(int serviceTypeId) {

        Model.getModel().getAppServiceList(serviceTypeId, new RxHelper.ApiCallback<Data<List<SquareEntity>>>() {
            @Override
            public void onSuccess(Data<List<SquareEntity>> squareList) {

                if (isViewDetached()) {
                    return;
                }

                List<LibraryEntity> libraryEntities = toLibraryEntities(squareList.data);

                view.showLibraries(libraryEntities);
            }

            @Override
            public void onError(int reason, String apiError) {

                if (isViewDetached()) {
                    return;
                }

                view.showServicesError(apiError);
            }
        });
    }

    /**
     * Keeps the input order and any duplicates. Example: category A with items a1 and a2, then B
     * with b1, gives five rows: header A, a1, a2, header B, b1. An empty input gives an empty
     * list. A null input list or a null getLibraryList() throws NullPointerException.
     */
    private List<LibraryEntity> toLibraryEntities(List<SquareEntity> squareList) {
        List<LibraryEntity> libraries = new ArrayList<>();

        // 每个服务类别名作为标题项，后接该类别下的条目
        for (SquareEntity entity : squareList) {
            // A header row carries only the category name; its other two constructor arguments are
            // empty strings.
            libraries.add(new LibraryEntity(entity.getServiceTypeName(), "", ""));
            libraries.addAll(entity.getLibraryList());
        }

        return libraries;
    }

    public void validateToken(String token) {

        Observable<QwyTempToken> observable = Observable.create(new ObservableOnSubscribe<QwyTempToken>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<QwyTempToken> emitter) throws Throwable {
                try {
                    QWYTokenValidate qwyTokenValidate = new QWYTokenValidate();
                    qwyTokenValidate.setToken(token);

                    // The CiamApi call runs inside subscribe, so it does no work until
                    // RxHelper.subscribe subscribes, and each new subscription repeats the
                    // request.
                    emitter.onNext(CiamApi.getInstance().validateQwyToken(qwyTokenValidate));
                } catch (Exception exp) {
                    exp.printStackTrace();
                    emitter.onError(exp);
                }
                // After onError the emitter is already disposed, so this onComplete only takes
                // effect on the success path.
                emitter.onComplete();
            }
        });

        RxHelper.subscribe(observable, new RxHelper.ResultCallback<QwyTempToken>() {
            @Override
            public void onSuccess(QwyTempToken result) {
                if (isViewDetached()) {
                    return;
                }
                view.showQwyTempToken(result);
            }

            @Override
            public void onFail(String code, String msg) {
                if (isViewDetached()) {
                    return;
                }
            }
        });
    }
}
