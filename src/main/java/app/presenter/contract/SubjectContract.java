/*
 * Two view-only contracts for subjects: SubjectView extends ActionResultView, so it inherits the
 * empty comment, like and collect defaults, while SubjectNewsView shows a NewsItemEntity list.
 */
package app.presenter.contract;

import app.mvp.MvpView;

import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.SubjectDataEntity;

import java.util.List;

/**
 * 专题
 */
public interface SubjectContract {

    interface SubjectView extends NewsMiscContract.ActionResultView {

        void showSubject(SubjectDataEntity entity);

        void showSubjectError(String message);

    }

    interface SubjectNewsView extends MvpView {
        void showNews(List<NewsItemEntity> items);

        void showError(String message);
    }
}
