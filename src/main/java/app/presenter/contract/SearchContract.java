/*
 * Pairs a search presenter that takes a page, keyId, keyword and types string with a view that
 * shows SearchEntity results or a search error.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.SearchEntity;

import java.util.List;

public interface SearchContract {

    abstract class SearchPresenter extends BasePresenter<SearchView> {

        public abstract void search(int page, int keyId, String keyword, String types);
    }

    interface SearchView extends MvpView {

        void showResults(List<SearchEntity> results);

        void showSearchError(String message);
    }

}
