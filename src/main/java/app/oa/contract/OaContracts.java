/*
 * Holds the view contracts that the official-account presenters report back to once a Model
 * request finishes, with one nested interface per screen. All of them except ArticleDetailView
 * extend MvpView; ArticleDetailView builds on ActionResultView instead, so it also serves
 * CommentSharePresenter. The presenters in this document call these methods only after an
 * isViewDetached check, and pass errors as plain text.
 */
package app.oa.contract;

import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.entity.OANewsEntity;
import com.quadavex.media.entity.OANewsTitleEntity;
import com.quadavex.media.entity.OfficialEntity;

import app.mvp.MvpView;
import app.presenter.contract.NewsMiscContract.ActionResultView;

import java.util.List;

public class OaContracts {

    public interface OaHomeView extends MvpView{

        void showError(String error);

        /**
         * OaHomePresenter passes the response's data, data1 and data2 unchanged as the first three
         * lists, a header-and-article list it builds itself as oaNewsEntityList, and data4 as
         * oaselection.
         */
        void showHome(List<OAEntity> oaEntityList, List<OANewsTitleEntity> oaNews, List<OAEntity> oaSub, List<OANewsEntity> oaNewsEntityList,List<OANewsEntity> oaselection);
    }

    public interface OaEnableTypeView extends MvpView{

        void showList(List<OAEntity> history);

        void showError(String error);

        void showSecondList(List<OAEntity> oaAccountsList);

        /**
         * requestId is whatever number the caller gave OaAccountPresenter.subscribe, while code
         * and message come from the server's BaseEntity.
         */
        void showSubscribeResult(int requestId,int code,String message);

        void showFailure(String error);
    }

    public interface OaAccountsView extends MvpView{

        void showList(List<OAEntity> oaEntityList);

        void showError(String error);

        void showLogoUploadResult(int code,String urlOrMessage);

        void showAttachmentUrls(List<String> urls);

        void showAttachmentUploadError(String message);

        void showSendCodeResult(int code,String message);

        void showSubmitSuccess(String message);

        void showSubmitError(String message);
    }

    public interface OaSubscribeView extends MvpView{

        void showError(String error);

        void showList(List<OAEntity> oaList);

        /**
         * position plays the same part as requestId in OaEnableTypeView, so the view can find
         * which row the result belongs to.
         */
        void showSubscribeResult(int position,int code,String message);
    }

    public interface OaDetailView extends MvpView{

        void showSubscribeResult(int code,String message);

        void showDetail(OAEntity detail);

        void showError(String error);
    }

    public interface ArticleDetailView extends ActionResultView{

        void showSubscribeResult(int code,String message);

        /**
         * data and detail come from the two halves of a single Data1 response, so they always
         * arrive together.
         */
        void showDetail(NewsDetailEntity data,OAEntity detail);

        void showError(String error);
    }

    public interface SubscriptionRecordView extends MvpView{

        void showTitleList(List<OANewsTitleEntity> data);

        void showError(String error);
    }

    public interface NewsListView extends MvpView{

        void showNewsList(List<OANewsEntity> data);

        void showError(String error);
    }

    public interface OfficialAuditListView extends MvpView{

        void showError(String error);

        void showList(List<OfficialEntity> result);
    }

    public interface ExposureView extends MvpView{

        void showList(List<OAEntity> data);

        void showSubscribeResult(int position,int code,String message);

        void showError(String error);
    }

    public interface OfficialDetailView extends MvpView{

        void showDetail(OfficialEntity data);

        void showError(String error);
    }

}
