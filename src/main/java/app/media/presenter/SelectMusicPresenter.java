/*
 * Builds the local music list off the main thread and delivers it to a MusicListView. The scan
 * runs inside Observable.create on the io scheduler. The result is observed on the Android main
 * thread, so the view methods are called there. The list always starts with a blank Music entry,
 * followed by whatever FileUriProvider returns.
 */
package app.media.presenter;

import com.quadavex.media.entity.Music;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.mvp.BasePresenter;
import app.util2.CommonUtils;
import app.qz.view.QzViewContracts.MusicListView;
import app.util3.FileUriProvider;

import java.util.ArrayList;
import java.util.List;

public class SelectMusicPresenter extends BasePresenter<MusicListView> {
    private static final String TAG = "SelectMusicPresenter";

    public void loadLocalMusic() {
        Observable.create(new ObservableOnSubscribe<List<Music>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Music>> emitter) {
                ArrayList<Music> mList = new ArrayList<>();
                // Real tracks therefore start at index 1. With three files found, the view
                // receives four items.
                mList.add(new Music());//首位放置一个空数据
                List<Music> loadData = FileUriProvider.getInstance(CommonUtils.getAppContext()).loadMusicList();
                // Anything thrown in this block, including addAll on a null list from
                // loadMusicList, is routed by Observable.create to onError below. That shows a
                // fixed message instead of the list.
                mList.addAll(loadData);
                emitter.onNext(mList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<Music>>() {
                    @Override
                    public void onNext(@NonNull List<Music> mList) {
                        view.showMusicList(mList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.showError("获取本地音频异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
