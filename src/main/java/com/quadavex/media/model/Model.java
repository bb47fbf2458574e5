/*
 * Wraps each server call of the app in one method: the caller's arguments become path or query
 * values, a query map, a JSON body or a multipart form. Each method passes these to the matching
 * ApiService method and hands the returned observable, with the caller's callback, to
 * RxHelper.subscribe. A single instance, built once when the class loads, holds the ApiService
 * made by RetrofitClient and is reached through getModel. Optional values equal to zero or empty
 * are left out of the maps. downloadFile subscribes by itself, saves the response to a local file
 * and posts the outcome to the main thread.
 */
package com.quadavex.media.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quadavex.media.base.AppApplication;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.AddExposureData;
import com.quadavex.media.entity.CurriculumVitaeEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.OfficialEntity;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.entity.RequestContributeEntity;
import com.quadavex.media.entity.RuleEntity;
import com.quadavex.media.entity.ScoreGoodsEntity;
import com.quadavex.media.entity.SerializableHashMap;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import com.quadavex.media.entity.qz.QzArticlesBean;
import com.quadavex.media.entity.wz.MyQuestionEntity;

import app.network.api.ApiService;
import app.util3.FileCreator;
import app.network.RxHelper;
import app.network.RetrofitClient;
import app.util2.CommonUtils;
import app.util2.JsonUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class Model {
    /**
     * Set once in the private constructor and read by every request method below; nothing
     * reassigns it, so all calls share one service object and whatever client setup RetrofitClient
     * gave it.
     */
    private ApiService api;
    /**
     * Created eagerly during class initialization, which the JVM runs once, so getModel returns
     * this same non-null instance from any thread without extra locking.
     */
    private static Model model = new Model();

    /**
     * Private so that the static instance is the only Model; RetrofitClient.createService supplies
     * the implementation behind every ApiService call in this class.
     */
    private Model() {
        api = RetrofitClient.createService(ApiService.class);
    }

    /**
     * Callers reach every request through this shared instance; there is no per-screen Model.
     */
    public static Model getModel() {
        return model;
    }

    public void addClickByQzArticleId(int qzArticleId, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.addClickByQzArticleId(qzArticleId), callback);
    }

    public void addClickByVideoId(int videoId, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.addClickByVideoId(videoId), callback);
    }

    /**
     * The whole entity is serialized with a new Gson instance rather than JsonUtils, so the JSON
     * keys are AddExposureData's field names as Gson maps them.
     */
    public void addExposure(AddExposureData data, RxHelper.ApiCallback callback) {
        RequestBody fromBody = RequestBody.create(new Gson().toJson(data), MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.addExposure(fromBody), callback);
    }

    public void addOnlineSurveyRecord(int onlineSurveyId, String questionAnswerUser, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.addOnlineSurveyRecord(onlineSurveyId, questionAnswerUser), callback);
    }

    public void addScore(String scoreType, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.addScore(scoreType), callback);
    }

    public void bindInvitationCode(String invitationCode, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.bindInvitationCode(invitationCode), callback);
    }

    public void bindRegisterUser(String userPhone, String userPassword, String phoneVerifyCode,
                                 SerializableHashMap hashMap, RxHelper.ApiCallback callback) {
        // A raw Map lets the SerializableHashMap entries, of any value type, be merged into the
        // same body as the three string fields.
        Map jsonBody = new HashMap<>();
        jsonBody.put("userPhone", userPhone);
        jsonBody.put("userPassword", userPassword);
        jsonBody.put("phoneVerifyCode", phoneVerifyCode);
        // putAll runs after the fixed keys, so an entry in hashMap named userPhone, userPassword
        // or phoneVerifyCode replaces the argument's value. A null hashMap throws
        // NullPointerException here, before any request is made.
        jsonBody.putAll(hashMap.getMap());
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(jsonBody), MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.bindRegisterUser(requestBody), callback);
    }

    public void cancelUser(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.cancelUser(), callback);
    }

    public void collectionApi(int id, int type, int contentModelId, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.collect(id, type, contentModelId), callback);
    }

    public void collectionListApi(int page, int limit, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.collectionList(page, limit), callback);
    }

    /**
     * The content id is sent under the key commentSourceId, the same name commentListApi uses when
     * it lists comments for that source.
     */
    public void commentApi(int id, String commentContent, int contentModelId, RxHelper.ApiCallback callback) {
        Map<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("commentSourceId", id);
        jsonBody.put("commentContent", commentContent);
        jsonBody.put("contentModelId", contentModelId);
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(jsonBody), MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.comment(requestBody), callback);
    }

    public void commentListApi(int page, int commentSourceId, int contentModelId, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.commentList(page, commentSourceId, contentModelId), callback);
    }

    public void contribute(RequestContributeEntity data, RxHelper.ApiCallback callback) {
        // Like addExposure, this uses Gson on the whole entity, so the body's keys follow the
        // fields of RequestContributeEntity; the server method is addRelease.
        RequestBody requestBody = RequestBody.create(new Gson().toJson(data),
                MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.addRelease(requestBody), callback);
    }

    public void contributionItem(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getReleaseAllType(), callback);
    }

    public void downloadFile(String url, String fileName, RxHelper.FileCallback callback) {
        // Subscribes directly instead of going through RxHelper. Because
        // subscribeOn(Schedulers.io()) is set and no observeOn follows, onNext runs on an io
        // thread. That is why every callback below is posted to the main thread by hand.
        api.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody response) {
                        try {
                            // bytes() reads the whole body into memory and closes it. The read
                            // happens before the file check, so the content is fetched even when
                            // the existing file is reused below.
                            byte[] bytes = response.bytes();

                            FileCreator fileCreator = new FileCreator();
                            String dirPath = fileCreator.getDirPath();

                            File file;
                            // reuse the local file when it already exists
                            if (fileCreator.isFileExists(dirPath, fileName)) {
                                // An existing file of the same name is returned as it is; its
                                // contents are not compared with the bytes just downloaded.
                                file = new File(dirPath + fileName);
                            } else {
                                file = fileCreator.createFile(dirPath, fileName, bytes);
                            }
                            // Reached from both branches, so the caller cannot tell a reused file
                            // from a newly created one.
                            // Read and saved on io; the screen hears of it on the main thread.
                            AndroidSchedulers.mainThread().scheduleDirect(() -> callback.onSuccess(file));

                        } catch (Exception e) {
                            // Any exception from reading the body or from FileCreator ends up
                            // here. The fixed failure text is posted to the main thread, the same
                            // way as the success case.
                            e.printStackTrace();
                            AndroidSchedulers.mainThread().scheduleDirect(() -> callback.onFailure("下载失败"));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport or HTTP errors from the download observable arrive here rather
                        // than in onNext. The text differs from the one in the catch block, so a
                        // caller can tell a network failure from a save failure.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> callback.onFailure("网络异常"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The id is a long here, while most other detail lookups in this class take an int.
     */
    public void exposureDetailsApi(long id, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getExposureDetails(id), callback);
    }

    public void exposureItem(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.exposureItem(), callback);
    }

    /**
     * Lists the messages left on one exposure: id selects the item, and page and limit page
     * through its messages via getMyAuditStatusLeaveMessageList.
     */
    public void exposureMessageItem(int page, int limit, long id, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getMyAuditStatusLeaveMessageList(page, limit, id), callback);
    }

    public void exposureMyItem(String approvalStatus, int page, int limit, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.exposureMyItem(approvalStatus, page, limit), callback);
    }

    public void feedBackLoginByQrCode(String qrCodeInfo, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.feedBackLoginByQrCode(qrCodeInfo), callback);
    }

    /**
     * One of the few methods whose callback is typed, so the caller receives Data wrapping a list
     * of NewsItemEntity without a cast.
     */
    public void getAboutNewsById(int id, int page, int limit,
                                 RxHelper.ApiCallback<Data<List<NewsItemEntity>>> callback) {
        RxHelper.subscribe(api.getAboutNewsById(id, page, limit), callback);
    }

    public void getAboutUs(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getAboutUs(), callback);
    }

    /**
     * appTimeUuid is forwarded unchanged with the question text; this class never creates or
     * stores it.
     */
    public void getAnswerByWord(String questionWord, String appTimeUuid,
                                RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getAnswerByWord(questionWord, appTimeUuid), callback);
    }

    public void getAppAllSet(RxHelper.ApiCallback<Data<GetAllSetEntity>> callback) {
        RxHelper.subscribe(api.getAppAllSet(), callback);
    }

    public void getAppBrokeNewsIndexTypeList(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getAppBrokeNewsIndexTypeList(), callback);
    }

    /**
     * Takes the id of one entry from the list returned by getAppMyBaseModuleList below.
     */
    public void getAppMyBaseModuleDetailById(int id, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getAppMyBaseModuleDetailById(id), callback);
    }

    public void getAppMyBaseModuleList(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getAppMyBaseModuleList(), callback);
    }

    public void getAppService(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getAppService(), callback);
    }

    public void getAppServiceList(int serviceTypeId, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getAppServiceList(serviceTypeId), callback);
    }

    public void getAppStartAdPage(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getAppStartAdPage(), callback);
    }

    public void getArticleContentById(int id, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getArticleContentById(id), callback);
    }

    /**
     * categoryIds is sent as a single string, so the caller must already have joined several ids
     * into the form the server expects.
     */
    public void getArticleTypeListTreeByCategoryIds(String categoryIds, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getArticleTypeListTreeByCategoryIds(categoryIds), callback);
    }

    public void getArticleTypeListTreeNew(double longitude, double latitude, RxHelper.ApiCallback callback) {
        Map<String, Object> body = new HashMap<>();
        // A coordinate of exactly 0 is left out, so 0.0 is never sent as a value. With both at 0
        // the body carries neither key. This posts to the same getArticleTypeListTreeNew endpoint
        // as the newBar2 method, but the media type is "application/json" without a charset.
        if (longitude != 0) {
            body.put("longitude", longitude);
        }
        if (latitude != 0) {
            body.put("latitude", latitude);
        }
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(body), MediaType.get("application/json"));
        RxHelper.subscribe(api.getArticleTypeListTreeNew(requestBody), callback);
    }

    public void getAudioCompilationByTypeId(int typeId, int page, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getAudioCompilationByTypeId(typeId, page), callback);
    }

    public void getAudioCompilationDetail(int compilationId, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getAudioCompilationDetail(compilationId), callback);
    }

    public void getAudioCompilationDetailList(int articleId, int page,
                                              RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getAudioCompilationDetailList(articleId, page), callback);
    }

    public void getBrokeNewsTypeList(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getBrokeNewsTypeList(), callback);
    }

    public void getChoiceNessOfficialAccounts(RxHelper.ApiCallback callback) {
        // Passes getToken() explicitly. When nobody is logged in that value is null, and the
        // request is still sent with the null token.
        RxHelper.subscribe(api.getChoiceNessOfficialAccounts(getToken()), callback);
    }

    public void getDepartmentTreeList(int typeId, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getDepartmentTreeList(typeId), callback);
    }

    public void getEnableOnlineSurvey(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getEnableOnlineSurvey(), callback);
    }

    public void getEnableTypeList(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getEnableTypeList(), callback);
    }

    public void getEventRegistrationDetailById(int id, RxHelper.ApiCallback<Data<ActivityDetailsEntity>> callback) {
        RxHelper.subscribe(api.getEventRegistrationDetailById(id), callback);
    }

    /**
     * The typed callback receives Data1 with two type parameters: a list of SingUpPopShowEntity
     * and a SingUpCodeEntity, decoded from one response.
     */
    public void getEventRegistrationFieldById(int id,
                                              RxHelper.ApiCallback<Data1<List<SingUpPopShowEntity>, SingUpCodeEntity>> callback) {
        RxHelper.subscribe(api.getEventRegistrationFieldById(id), callback);
    }

    /**
     * delFlag is forwarded as an int filter; this method leaves its meaning to the server.
     */
    public void getEventRegistrationList(int delFlag, RxHelper.ApiCallback<Data<List<ActivityItemmEntity>>> callback) {
        RxHelper.subscribe(api.getEventRegistrationList(delFlag), callback);
    }

    public void getGuideFigure(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getGuideFigure(), callback);
    }

    public void getHotArticleList(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getHotArticleList(), callback);
    }

    public void getIndexWzArticleList(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getIndexWzArticleList(), callback);
    }

    public void getIntroduceFigure(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getIntroduceFigure(), callback);
    }

    public void getLeaderCurriculumVitaeById(int id, RxHelper.ApiCallback<Data<CurriculumVitaeEntity>> callback) {
        RxHelper.subscribe(api.getCurriculumVitaeById(id), callback);
    }

    public void getLiveArticleDetail(long articleId, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getLiveArticleDetail(articleId), callback);
    }

    public void getLiveChannelProgramList(int channelId, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getLiveChannelProgramList(channelId), callback);
    }

    public void getLiveList(int liveStatus, int page, boolean needGroupFlag, RxHelper.ApiCallback callback) {
        // Sends an empty publishDateStr. The five-argument overload further down lets the caller
        // set the date string instead.
        RxHelper.subscribe(api.getLiveList(liveStatus, page, needGroupFlag, ""), callback);
    }

    public void getLiveRadioChannelProgramList(int channelId, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getLiveRadioChannelProgramList(channelId), callback);
    }

    public void getMineSubscriptionRecord(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getMineSubscriptionRecord(), callback);
    }

    public void getMyAppInvitationCode(RxHelper.ApiCallback<Data<InviteCodeEntity>> callback) {
        RxHelper.subscribe(api.getMyAppInvitationCode(), callback);
    }

    public void getMyAuditDetail(Long id, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getMyAuditDetail(id), callback);
    }

    public void getMyAuditList(int page, RxHelper.ApiCallback callback) {
        // The page number is wrapped in a map instead of being passed as a plain argument, so its
        // key name is fixed here as "page".
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        RxHelper.subscribe(api.getMyAuditList(params), callback);
    }

    public void getMyBrowseRecord(int page, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getMyBrowseRecord(page), callback);
    }

    public void getMyEventRegistrationList(int page, int limit,
                                           RxHelper.ApiCallback<Data<List<ActivityItemmEntity>>> callback) {
        RxHelper.subscribe(api.getMyEventRegistrationList(page, limit), callback);
    }

    public void getMyInvitationDetail(int page, int limit, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getMyInvitationDetail(page, limit), callback);
    }

    public void getMyQzArticleListByTypeId(Long typeId, int page, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getMyQzArticleListByTypeId(typeId, page), callback);
    }

    public void getMyWzLeaveMessageList(int page, RxHelper.ApiCallback callback) {
        // The first argument is the fixed string "app"; callers pass only the page.
        RxHelper.subscribe(api.getMyWzLeaveMessageList("app", page), callback);
    }

    public void getNewsColumnListById(int newsColumnId, int page, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getNewsColumnListById(newsColumnId, page), callback);
    }

    public void getOfficialAccountDetails(int officialAccountsId, int page, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getOfficialAccountDetails(officialAccountsId, page), callback);
    }

    public void getOfficialAccountHomeData(int page, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getOfficialAccountHomeData(page), callback);
    }

    public void getOfficialAccounts(String name, String typeId, String typeName,
                                    int page, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getOfficialAccounts(name, typeId, typeName, page), callback);
    }

    public void getOrderById(int id, RxHelper.ApiCallback<Data<ProductOrderInfo>> callback) {
        RxHelper.subscribe(api.getOrderById(id), callback);
    }

    public void getPaikeVideoByTypeId(String qzTypeId, Long minArticleId, String swipeDirection,
                                      long appUserId, RxHelper.ApiCallback callback) {
        // Although named for one screen, this uses the map form of getTjQzArticleList, which
        // differs from the page-only form of getTjQzArticleList further down.
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("qzTypeId", qzTypeId);
        // minArticleId is a boxed Long compared with the int 0, so Java unboxes it; a null Long
        // throws NullPointerException here. A value of zero leaves the key out, and so does
        // appUserId of 0. Example: ("5", 0L, "up", 42L) sends qzTypeId "5", appUserId 42 and
        // swipeDirection "up", with no minArticleId.
        if (minArticleId != 0) {
            queryMap.put("minArticleId", minArticleId);
        }
        if (appUserId != 0) {
            queryMap.put("appUserId", appUserId);
        }
        queryMap.put("swipeDirection", swipeDirection);
        RxHelper.subscribe(api.getTjQzArticleList(queryMap), callback);
    }

    public void getPoliticalSituationList(int page, int limit,
                                          RxHelper.ApiCallback<Data<List<PoliticalSitPeopleEntity>>> callback) {
        RxHelper.subscribe(api.getPoliticalSituationList(page, limit), callback);
    }

    public void getPrivacyPolicy(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getPrivacyPolicy(), callback);
    }

    public void getProcessRecordByLeaveMessageId(int leaveMessageId, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getProcessRecordByLeaveMessageId(leaveMessageId), callback);
    }

    public void getProductById(int id, RxHelper.ApiCallback<Data<ScoreGoodsEntity>> callback) {
        RxHelper.subscribe(api.getProductById(id), callback);
    }

    public void getQzArticleDetailById(int typeId, RxHelper.ApiCallback callback) {
        // The parameter is named typeId but is forwarded as the article id of
        // getQzArticleDetailById.
        RxHelper.subscribe(api.getQzArticleDetailById(typeId), callback);
    }

    public void getQzArticleListByTypeId(Long typeId, int page, RxHelper.ApiCallback callback) {
        // Delegates to the seven-argument overload with an empty topic, empty creator type, sort 0
        // and user 0. The map then carries only typeId, sort 0 and page. A null typeId throws
        // NullPointerException at longValue().
        getQzArticleListByTypeId(typeId.longValue(), "", 0, 0L, "", page, callback);
    }

    public void getQzTopicDetailById(Long typeId, RxHelper.ApiCallback callback) {
        // typeId is a boxed Long and is passed on as it is; unlike the list overload above, it is
        // not unboxed here.
        RxHelper.subscribe(api.getQzTopicDetailById(typeId), callback);
    }

    public void getQzTypeList(String showIn, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getQzTypeList(showIn), callback);
    }

    public void getRadioChannelList(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getRadioChannelList(), callback);
    }

    public void getRecommendedLiveArticleList(int articleId, int page,
                                              RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getRecommendedLiveArticleList(articleId, page), callback);
    }

    public void getReportTypeArticleList(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getReportTypeArticleList(), callback);
    }

    public void getScoreProductList(int page, int limit, RxHelper.ApiCallback<Data<List<ScoreGoodsEntity>>> callback) {
        RxHelper.subscribe(api.getScoreProductList(page, limit), callback);
    }

    public void getScoreRole(RxHelper.ApiCallback<Data<RuleEntity>> callback) {
        RxHelper.subscribe(api.getScoreRole(), callback);
    }

    public void getStreamUrlByToken(int id, String tvRadioToken, RxHelper.ApiCallback callback) {
        // The JSON body pairs the channel id with tvRadioToken and is sent as "application/json"
        // with no charset parameter, as liveAppointment and the login bodies are.
        Map<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("id", id);
        jsonBody.put("tvRadioToken", tvRadioToken);

        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(jsonBody), MediaType.get("application/json"));
        RxHelper.subscribe(api.getStreamUrlByToken(requestBody), callback);
    }

    public void getTjQzArticleList(int page, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getTjQzArticleList(page), callback);
    }

    /**
     * 获取当前登录用户的token，未登录时返回null
     *
     * @return
     */
    public String getToken() {
        // Reads Cache on every call instead of keeping a copy, so the result follows the most
        // recent login or logout. The result is null when no login is cached, and also when the
        // cached login has a null token.
        LoginEntity login = Cache.getCache().getLogin();
        if (login == null) {
            return null;
        }
        return login.getToken();
    }

    public void getTopicListByTypeId(Long typeId, int page, String topicName, RxHelper.ApiCallback callback) {
        // topicName is forwarded even when empty; no check here drops it, unlike the optional
        // fields in the map-based queries.
        RxHelper.subscribe(api.getTopicListByTypeId(typeId, page, topicName), callback);
    }

    public void getTvChannelList(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getTvChannelList(), callback);
    }

    public void getUserOrderList(int page, int limit, RxHelper.ApiCallback<Data<List<ProductOrderInfo>>> callback) {
        RxHelper.subscribe(api.getUserOrderList(page, limit), callback);
    }

    public void getUserPolicy(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getUserPolicy(), callback);
    }

    public void getUserScore(RxHelper.ApiCallback<Data<MyIntegralEntity>> callback) {
        RxHelper.subscribe(api.getUserScore(), callback);
    }

    public void getVideoCompilationByTypeId(int id, int page, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getVideoCompilationByTypeId(id, page), callback);
    }

    public void getVideoCompilationDetail(int compilationId, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getVideoCompilationDetail(compilationId), callback);
    }

    public void getVideoCompilationDetailListByArticleIdId(int articleId, int page, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getVideoCompilationDetailListByArticleIdId(articleId, page), callback);
    }

    public void getWzArticleList(int departmentId, int page, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getWzArticleList(departmentId, page), callback);
    }

    public void getWzDepartmentTypeList(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getWzDepartmentTypeList(), callback);
    }

    public void getWzInfoSet(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getWzInfoSet(), callback);
    }

    public void getWzLeaveMessageListByDepartmentId(int departmentId,
                                                    int page, RxHelper.ApiCallback callback) {
        // Passed to the API as a map, not a RequestBody. A departmentId of 0 leaves that key out,
        // while page is always included. Example: (0, 3) sends only page 3.
        Map<String, Object> jsonBody = new HashMap<>();
        if (departmentId != 0) {
            jsonBody.put("departmentId", departmentId);
        }
        jsonBody.put("page", page);

        RxHelper.subscribe(api.getWzLeaveMessageListByDepartmentId(jsonBody), callback);
    }

    public void getWzLeaveTypeList(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getWzLeaveTypeList(), callback);
    }

    public void getWzNotice(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getWzNotice(), callback);
    }

    public void homeNav(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getHomeNav(), callback);
    }

    public void likeApi(int id, int type, int contentModelId, RxHelper.ApiCallback callback) {
        // Same three arguments as collectionApi, but they go to the like endpoint.
        RxHelper.subscribe(api.like(id, type, contentModelId), callback);
    }

    public void liveAppointment(long id, long appLivesId, int appointmentStatus, RxHelper.ApiCallback callback) {
        Map<String, Object> jsonBody = new HashMap<>();
        // An id of 0L leaves the key out, while appLivesId and appointmentStatus are always sent.
        // Example: (0L, 9L, 1) sends only appLivesId 9 and appointmentStatus 1.
        if (id != 0L) {
            jsonBody.put("id", id);
        }
        jsonBody.put("appLivesId", appLivesId);
        jsonBody.put("appointmentStatus", appointmentStatus);
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(jsonBody), MediaType.get("application/json"));
        RxHelper.subscribe(api.liveAppointment(requestBody), callback);
    }

    public void loginByPhone(String loginToken, String loginAuthor, RxHelper.ApiCallback callback) {
        // Login with a token pair goes to quickLoginByLoginToken. Note that the quickLogin method
        // of this class posts to a different endpoint, loginByPassword.
        Map<String, String> jsonBody = new HashMap<>();
        jsonBody.put("loginToken", loginToken);
        jsonBody.put("loginAuthor", loginAuthor);
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(jsonBody), MediaType.get("application/json"));
        RxHelper.subscribe(api.quickLoginByLoginToken(requestBody), callback);
    }

    public void loginByPhoneAndVerifyCode(String userPhone, String phoneVerifyCode, RxHelper.ApiCallback callback) {
        // This code login posts to api.quickLogin, not to the method of this class named
        // quickLogin.
        Map<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("userPhone", userPhone);
        jsonBody.put("phoneVerifyCode", phoneVerifyCode);

        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(jsonBody), MediaType.get("application/json"));
        RxHelper.subscribe(api.quickLogin(requestBody), callback);
    }

    public void loginByQrCode(String qrCodeInfo, RxHelper.ApiCallback callback) {
        // Sends the scanned QR text to loginByQrCode; feedBackLoginByQrCode above sends the same
        // kind of string to its own endpoint.
        RxHelper.subscribe(api.loginByQrCode(qrCodeInfo), callback);
    }

    public void myCommentApi(int page, int limit, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.myCommentList(page, limit), callback);
    }

    public void newBar2(double longitude, double latitude, RxHelper.ApiCallback callback) {
        Map<String, Object> body = new HashMap<>();
        // Example: (120.5, 0.0) sends only longitude 120.5, since latitude 0 is left out as in
        // getArticleTypeListTreeNew.
        if (longitude != 0) {
            body.put("longitude", longitude);
        }
        if (latitude != 0) {
            body.put("latitude", latitude);
        }
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(body), MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.getArticleTypeListTreeNew(requestBody), callback);
    }

    public void newsDetailApi(int id, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getNewsDetail(id), callback);
    }

    /**
     * Argument order here is page, limit, id, and getNews is called in that same order; videoList
     * and subjectItemApi follow the same pattern.
     */
    public void newsItem(int page, int limit, int id, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getNews(page, limit, id), callback);
    }

    public void newsPicDetailApi(int id, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getNewsPicDetail(id), callback);
    }

    public void newsVideoApi(int id, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getNewsVideo(id), callback);
    }

    public void officialAccountsSubscribe(int officialAccountsId, int subscriptionType, RxHelper.ApiCallback callback) {
        // subscriptionType is forwarded unchanged with the account id; this code does not branch
        // on its value.
        RxHelper.subscribe(api.officialAccountsSubscribe(officialAccountsId, subscriptionType), callback);
    }

    public void paperUrlApi(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.getPaperUrl(), callback);
    }

    /**
     * 兑换商品
     *
     * @param productId
     */
    public void purchaseCommodity(int productId, RxHelper.ApiCallback<Data<String>> callback) {
        // Only the product id is sent; the typed callback receives Data wrapping a String.
        RxHelper.subscribe(api.purchaseCommodity(productId), callback);
    }

    public void quickLogin(Map<String, String> map, RxHelper.ApiCallback<Data<LoginEntity>> callback) {
        // The caller's map is serialized as it is, so every key and value of the password login
        // comes from the caller; nothing is added or checked here.
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(map), MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.loginByPassword(requestBody), callback);
    }

    public void recordDownloads(String phoneSystemName, String phoneModelName, String phoneSystemVersion,
                                String currentPhoneImei, RxHelper.ApiCallback<Data<Object>> callback) {
        // All four device fields are put in the map even when null; what JsonUtils writes for a
        // null value is decided there.
        Map<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("phoneSystemName", phoneSystemName);
        jsonBody.put("phoneModelName", phoneModelName);
        jsonBody.put("phoneSystemVersion", phoneSystemVersion);
        jsonBody.put("currentPhoneImei", currentPhoneImei);
        RequestBody fromBody = RequestBody.create(JsonUtils.toJson(jsonBody), MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.recordDownloads(fromBody), callback);
    }

    public void registerApi(String userPhone, String userPassword, String phoneVerifyCode, RxHelper.ApiCallback callback) {
        Map<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("userPhone", userPhone);
        jsonBody.put("userPassword", userPassword);
        jsonBody.put("phoneVerifyCode", phoneVerifyCode);
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(jsonBody), MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.register(requestBody), callback);
    }

    public void registerTokenApi(String uuid, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.registerToken(uuid), callback);
    }

    public void resetPassApi(String userPhone, String userPassword, String phoneVerifyCode, RxHelper.ApiCallback callback) {
        // Shares the three-field body shape with registerApi, but posts to resetPassword and also
        // adds reUserPassword.
        Map<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("userPhone", userPhone);
        jsonBody.put("userPassword", userPassword);
        // The same password is sent again as reUserPassword, so the confirmation field always
        // matches userPassword; any check that two typed values agree must happen before this
        // call.
        jsonBody.put("reUserPassword", userPassword);
        jsonBody.put("phoneVerifyCode", phoneVerifyCode);
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(jsonBody), MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.resetPassword(requestBody), callback);
    }

    public void rsaKeyApi(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.rsaKey(), callback);
    }

    public void searchApi(int page, int limit, String str, String type, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.search(page, limit, str, type), callback);
    }

    public void searchLeaveMessageByKeyWord(String type, String keyWord, int page,
                                            RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.searchLeaveMessageByKeyWord(type, keyWord, page), callback);
    }

    /**
     * 发送验证码
     */
    public void sendCode(String token, String phone, String uuid, String codeIndex, RxHelper.ApiCallback callback) {
        // This overload passes a token as its first argument; the three-argument sendCode further
        // down sends no token.
        RxHelper.subscribe(api.sendCode(token, phone, uuid, codeIndex), callback);
    }

    public void sharePaper(String url, RxHelper.ApiCallback callback) {
        Map<String, Object> jsonBody = new HashMap<>();
        // The one-argument URLEncoder.encode form-encodes with the platform default charset before
        // the value goes into the JSON. The server receives the encoded text, for example "a b/c"
        // arrives as "a+b%2Fc". A null url (no page loaded yet) is left out of the body, and the
        // server's refusal reaches the callback.
        jsonBody.put("paperUrl", url == null ? null : URLEncoder.encode(url));
        // The body is built from the encoded value, so the server must decode paperUrl itself.
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(jsonBody), MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.sharePaper(requestBody), callback);
    }

    public void signUpApi(String userName, String userPassword, RxHelper.ApiCallback callback) {
        Map<String, Object> jsonBody = new HashMap<>();
        // The userName argument is sent under the key userPhone, the same key registerApi and
        // resetPassApi use.
        jsonBody.put("userPhone", userName);
        jsonBody.put("userPassword", userPassword);
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(jsonBody), MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.signUp(requestBody), callback);
    }

    public void subjectApi(int id, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.subjectApi(id), callback);
    }

    public void subjectItemApi(int page, int limit, int id, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.subjectItemApi(page, limit, id), callback);
    }

    public void submitEventRegistrationRecord(int eventRegistrationId, String answerUser,
                                              RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.submitEventRegistrationRecord(eventRegistrationId, answerUser), callback);
    }

    public void submitMyLbsCategoryId(int id, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.submitMyLbsCategoryId(id), callback);
    }

    public void submitOfficial(OfficialEntity officialEntity, RxHelper.ApiCallback callback) {
        // The entity is serialized whole with JsonUtils and sent without a charset parameter, as
        // submitQzArticle and submitWzLeaveMessage also are.
        RequestBody body = RequestBody.create(JsonUtils.toJson(officialEntity),
                MediaType.get("application/json"));
        RxHelper.subscribe(api.submitOfficial(body), callback);
    }

    public void submitQzArticle(QzArticlesBean articlesBean, RxHelper.ApiCallback callback) {
        RequestBody body = RequestBody.create(JsonUtils.toJson(articlesBean), MediaType.get("application/json"));
        RxHelper.subscribe(api.submitQzArticle(body), callback);
    }

    public void submitReportArticle(int articleId, int reportTypeId, String reportContent,
                                    String reportPicture, String verifyToken, RxHelper.ApiCallback callback) {
        // All five fields are always sent, so reportPicture and verifyToken appear in the map even
        // when null.
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("reportTypeId", reportTypeId);
        params.put("reportContent", reportContent);
        params.put("reportPicture", reportPicture);
        params.put("verifyToken", verifyToken);
        RequestBody fromBody = RequestBody.create(JsonUtils.toJson(params), MediaType.get("application/json"));
        RxHelper.subscribe(api.submitReportArticle(fromBody), callback);
    }

    public void submitGallavikRate(int id, float leaveMessageRate, RxHelper.ApiCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        // leaveMessageRate is boxed as a Float, so fractional ratings such as 4.5 keep their
        // fraction in the JSON.
        body.put("leaveMessageRate", leaveMessageRate);
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(body), MediaType.get("application/json"));
        RxHelper.subscribe(api.submitGallavikRate(requestBody), callback);
    }

    public void submitWzLeaveMessage(MyQuestionEntity questionEntity, RxHelper.ApiCallback callback) {
        RequestBody fromBody = RequestBody.create(JsonUtils.toJson(questionEntity),
                MediaType.get("application/json"));
        RxHelper.subscribe(api.submitWzLeaveMessage(fromBody), callback);
    }

    public void upFeedBack(String content, String phone, String image, RxHelper.ApiCallback callback) {
        Map<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("feedBackContent", content);
        jsonBody.put("feedBackContact", phone);
        jsonBody.put("feedBackImage", image);
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(jsonBody), MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.upFeedBack(requestBody), callback);
    }

    public void updateAvatar(String url, String nickName, RxHelper.ApiCallback callback) {
        Map<String, String> updateUserBody = new HashMap<>();
        // Sets the avatar and the nickname in one updateUser call; both keys are always present,
        // even when nickName is unchanged.
        updateUserBody.put("userImg", url);
        updateUserBody.put("nickName", nickName);
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(updateUserBody), MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.updateUser(requestBody), callback);
    }

    public void updateMessageFlag(int flag, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.updateMessageFlag(flag), callback);
    }

    public void updateNickName(String url, RxHelper.ApiCallback callback) {
        Map<String, String> updateUserBody = new HashMap<>();
        // Despite its name, the url parameter holds the new nickname. Only the nickName key is
        // sent, to the same updateUser endpoint as updateAvatar.
        updateUserBody.put("nickName", url);
        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(updateUserBody), MediaType.get("application/json;charset=utf-8"));
        RxHelper.subscribe(api.updateUser(requestBody), callback);
    }

    public void updateUserCategory(String userCategory, String userOtherCategory, RxHelper.ApiCallback callback) {
        // Both category fields are always sent; this method does not drop the second one when it
        // is empty.
        Map<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("userCategory", userCategory);
        jsonBody.put("userOtherCategory", userOtherCategory);

        RequestBody requestBody = RequestBody.create(JsonUtils.toJson(jsonBody), MediaType.get("application/json"));
        RxHelper.subscribe(api.updateUserCategory(requestBody), callback);
    }

    public void uploadImage(Uri uri, RxHelper.ApiCallback callback) {
        // Turns the Uri into a File using the application context from AppApplication. The form
        // then depends on the File that CommonUtils returns, and a null result would throw
        // NullPointerException on imageFile.getName().
        File imageFile = CommonUtils.getFileFromUri(uri, AppApplication.getContext());
        RequestBody fileBody = RequestBody.create(imageFile, MediaType.parse("image/*"));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", imageFile.getName(), fileBody).build();
        RxHelper.subscribe(api.uploadImage(body), callback);
    }

    public void uploadVideo(Uri uri, RxHelper.ApiCallback callback) {
        File videoFile = CommonUtils.getFileFromUri(uri, AppApplication.getContext());
        RequestBody fileBody = RequestBody.create(videoFile, MediaType.parse("video/*"));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", videoFile.getName(), fileBody).build();
        RxHelper.subscribe(api.uploadVideoFile(body), callback);
    }

    public void videoList(int page, int limit, int id, RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.videoList(page, limit, id), callback);
    }

    public void videoTag(RxHelper.ApiCallback callback) {
        RxHelper.subscribe(api.videoTagList(), callback);
    }

    public void getLiveList(int liveStatus, int page, boolean needGroupFlag, String publishDateStr,
                            RxHelper.ApiCallback callback) {
        // Full form of getLiveList. The four-argument version above calls the same API with an
        // empty date string.
        RxHelper.subscribe(api.getLiveList(liveStatus, page, needGroupFlag, publishDateStr), callback);
    }

    public void getQzArticleListByTypeId(long typeId, String qzTopicId, int sort, long appUserId,
                                         String createdByType, int page, RxHelper.ApiCallback callback) {
        // typeId, sort and page are always sent. TextUtils.isEmpty treats null and "" alike, so
        // either leaves qzTopicId or createdByType out, and an appUserId of 0 is dropped too.
        // Example: (7, "", 1, 0L, "user", 2) sends typeId 7, createdByType "user", sort 1 and page
        // 2.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("typeId", typeId);
        if (!TextUtils.isEmpty(qzTopicId)) {
            queryMap.put("qzTopicId", qzTopicId);
        }
        if (!TextUtils.isEmpty(createdByType)) {
            queryMap.put("createdByType", createdByType);
        }
        queryMap.put("sort", sort);
        if (appUserId != 0L) {
            queryMap.put("appUserId", appUserId);
        }
        queryMap.put("page", page);
        RxHelper.subscribe(api.getQzArticleListByTypeId(queryMap), callback);
    }

    /**
     * 发送验证码
     */
    public void sendCode(String userName, String uuid, String codeIndex,
                         RxHelper.ApiCallback callback) {
        // Sends the user name, uuid and codeIndex without a token, unlike the four-argument
        // sendCode above.
        RxHelper.subscribe(api.sendCode(userName, uuid, codeIndex), callback);
    }

    public void videoList(int typeId, int minArticleId, String swipeDirection, RxHelper.ApiCallback callback) {
        HashMap<String, Object> queryMap = new HashMap<>();
        // typeId and swipeDirection are always sent, and a minArticleId of 0 leaves that key out.
        // This is the int counterpart of the query built in getPaikeVideoByTypeId, but with no
        // user id and with the getVideoList endpoint.
        queryMap.put("typeId", typeId);
        if (minArticleId != 0) {
            queryMap.put("minArticleId", minArticleId);
        }
        queryMap.put("swipeDirection", swipeDirection);
        RxHelper.subscribe(api.getVideoList(queryMap), callback);
    }

    public void getWzLeaveMessageListByDepartmentId(String searchTitle, int departmentId,
                                                    int page, RxHelper.ApiCallback callback) {
        // Same as the three-argument version, plus a searchTitle that is sent only when non-empty.
        // Example: ("road", 0, 1) sends searchTitle "road" and page 1, with no departmentId.
        Map<String, Object> jsonBody = new HashMap<>();
        if (departmentId != 0) {
            jsonBody.put("departmentId", departmentId);
        }
        if (!TextUtils.isEmpty(searchTitle)) {
            jsonBody.put("searchTitle", searchTitle);
        }
        jsonBody.put("page", page);

        RxHelper.subscribe(api.getWzLeaveMessageListByDepartmentId(jsonBody), callback);
    }

    /**
     * 上传图片
     *
     * @param imageCategoryId
     * @param file
     * @param callback
     */
    public void uploadImage(int imageCategoryId, File file, RxHelper.ApiCallback callback) {
        // Takes a File that already exists instead of a Uri, so no CommonUtils lookup is needed.
        // imageCategoryId goes to uploadImageFile alongside the "file" part.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("image/*"));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody).build();
        RxHelper.subscribe(api.uploadImageFile(imageCategoryId, body), callback);
    }

    /**
     * 上传视频
     *
     * @param libraryCategoryType
     * @param uri
     * @param callback
     */
    public void uploadVideo(String libraryCategoryType, Uri uri, RxHelper.ApiCallback callback) {
        // Gets its context from CommonUtils.getAppContext instead of AppApplication.getContext as
        // the other Uri upload does. The libraryCategoryType string picks the library category
        // passed to uploadVideoToLibrary.
        File videoFile = CommonUtils.getFileFromUri(uri, CommonUtils.getAppContext());
        RequestBody fileBody = RequestBody.create(videoFile, MediaType.parse("video/*"));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", videoFile.getName(), fileBody).build();
        RxHelper.subscribe(api.uploadVideoToLibrary(libraryCategoryType, body), callback);
    }

    /**
     * @param libraryCategoryType
     * @param file
     * @param callback
     */
    public void uploadImage(String libraryCategoryType, File file, RxHelper.ApiCallback callback) {
        // Library counterpart of the int-category uploadImage. The part is built the same way, but
        // libraryCategoryType is a string and the endpoint is uploadImageToLibrary.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("image/*"));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody).build();
        RxHelper.subscribe(api.uploadImageToLibrary(libraryCategoryType, body), callback);
    }
}
