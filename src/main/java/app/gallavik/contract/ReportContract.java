/*
 * Groups this feature's MVP contracts. The view interfaces each extend MvpView, with success
 * methods that take the loaded data and error methods that take a message string. The abstract
 * presenter bases bind BasePresenter to one view type and declare the operations their subclasses
 * implement. Presenters call these view methods from network callbacks, and several share one
 * view: ChiefView serves the department, personal-list, search and empty-list presenters.
 */
package app.gallavik.contract;

import android.net.Uri;

import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.wz.ChiefInfoEntity;
import com.quadavex.media.entity.wz.ChiefItemEntity;
import com.quadavex.media.entity.wz.DepartmentEntity;
import com.quadavex.media.entity.wz.LeaveTypeEntity;
import com.quadavex.media.entity.wz.MyQuestionEntity;
import com.quadavex.media.entity.wz.ProvincialBureauEntity;
import com.quadavex.media.entity.wz.RecordDetailEntity;
import com.quadavex.media.entity.wz.UrbanCountyEntity;
import com.quadavex.media.entity.wz.WzNoticeEntity;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import java.util.List;

public interface ReportContract {

    /**
     * Rankings arrive as the nested ChiefItemEntity.RankingsItemEntity type rather than as whole
     * chief items.
     */
    interface RankingView extends MvpView {

        void showRankings(List<ChiefItemEntity.RankingsItemEntity> list);

        void showRankingError(String msg);
    }

    interface ProvincialBureauView extends MvpView {

        void showBureaus(List<ProvincialBureauEntity> bureauEntities);

        void showBureauError(String msg);
    }

    interface UrbanCountyView extends MvpView {

        void showCounties(List<UrbanCountyEntity> countyEntities);

        void showCountyError(String msg);
    }

    /**
     * This view takes two lists and has two separate error methods, showEmptyError and
     * showRetryError, so an implementation has to handle both failure paths.
     */
    interface DepartmentView extends MvpView {

        void showDepartmentTypes(List<DepartmentEntity> departmentEntities);


        void showDepartments(List<DepartmentEntity> departmentEntities);

        void showEmptyError(String msg);

        void showRetryError(String msg);
    }

    interface LeaveTypeView extends MvpView {

        void showLeaveTypes(List<LeaveTypeEntity> leaveTypeEntities);

        void showLeaveTypeError(String msg);

        void showSendCodeSuccess(String msg);

        void showSendCodeError(String msg);
    }

    interface ChiefView extends MvpView {

        void showChiefItems(List<ChiefItemEntity> chiefItemEntities);

        void showError(String msg);
    }

    interface WzRecordView extends MvpView {

        void showDetail(RecordDetailEntity recordDetailEntity);

        void showError(String msg);

        void showRateSubmitted(String msg);

        void showErrorThenFinish(String msg);
    }

    interface SubmitView extends MvpView {

        void showSubmitSuccess(String msg);

        void showSubmitError(String msg);

        void showImageUploadError(String msg);

        void showVideoUploadError(String msg);

        void showVideoUploaded(String url);

        void showImagesUploaded(List<String> urls);
    }
    interface NewsView extends MvpView {

        void showNewsError(String message);

        void showNews(List<NewsItemEntity> entities);
    }
    interface IndexArticleView extends MvpView {

        /**
         * The first list comes straight from the response, and the second holds the flattened
         * category rows built by IndexArticlePresenter.
         */
        void showIndexArticles(List<NewsItemEntity> entityList, List<NewsItemEntity> newsItemEntities);

        void showIndexArticleError(String message);
    }
    interface WzNoticeView extends MvpView {
        void showNotice(WzNoticeEntity wzNoticeEntity);
       void showNoticeError(String message);
    }

    interface ChiefInfoView extends MvpView {
        void showChiefInfo(ChiefInfoEntity chiefInfoEntity);
        void showChiefInfoError(String message);
    }

    /**
     * ChiefListPresenterImpl subclasses this base, and because it is bound to ChiefView,
     * loadByDepartment results arrive as chief items.
     */
    abstract class ChiefListPresenterBase extends BasePresenter<ChiefView>{
        public abstract void loadByDepartment(int id, int start);
    }


    abstract class LeaveListPresenterContract extends BasePresenter<ChiefView>{
        public abstract void loadMyList(int page);
    }

    /**
     * It has the same loadByDepartment shape as ChiefListPresenterBase but is bound to
     * DepartmentView, so the two bases cannot stand in for each other.
     */
    abstract class ChiefListPresenterContract extends BasePresenter<DepartmentView> {


        public abstract void loadByDepartment(int id,int page);
    }

    /**
     * SubmitPresenterImpl subclasses this base. Its three operations are independent, and nothing
     * here enforces any call order between uploading and submitting.
     */
    abstract class SubmitPresenterContract extends BasePresenter<SubmitView>{

        public abstract void submit(MyQuestionEntity questionEntity);

        public abstract void uploadVideo(Uri uri);

        public abstract void uploadImages(List<Uri> uris);
    }

}
