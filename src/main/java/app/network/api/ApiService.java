/*
 * Declares the app's HTTP API as a Retrofit interface: Retrofit generates an implementation in
 * which each method maps to one server endpoint, builds the request from the @Query, @QueryMap,
 * @Header and @Body arguments, and deserializes the reply into the generic type named in the
 * return type. Most methods return an RxJava 3 Observable, which is cold, so no request leaves
 * until something subscribes, and every new subscription sends it again. Three upload methods
 * return a retrofit2 Call instead, which the caller runs with execute or enqueue. The methods
 * share no state. Only the annotation strings reach the wire, so renaming a Java parameter changes
 * nothing, while editing a path or key changes the request.
 */
package app.network.api;

import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.AdEntity;
import com.quadavex.media.entity.AdapgeEntity;
import com.quadavex.media.entity.AudioEntity;
import com.quadavex.media.entity.BrowseRecordEntity;
import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.entity.CommentEntity;
import com.quadavex.media.entity.CurriculumVitaeEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.Data2;
import com.quadavex.media.entity.Data3;
import com.quadavex.media.entity.Data4;
import com.quadavex.media.entity.ExDetailsEntity;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.entity.InviteRecordEntity;
import com.quadavex.media.entity.LiveAppointmentEntity;
import com.quadavex.media.entity.LiveBroadcastEntity;
import com.quadavex.media.entity.LiveGroupEntity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.entity.NavBarEntity;
import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.entity.NewsExItemEntity;
import com.quadavex.media.entity.NewsFunctionalModules;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.NewsPicEntity;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.entity.OANewsEntity;
import com.quadavex.media.entity.OANewsTitleEntity;
import com.quadavex.media.entity.OfficialEntity;
import com.quadavex.media.entity.PaperEntity;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.entity.RadioEntity;
import com.quadavex.media.entity.ReportItemEntity;
import com.quadavex.media.entity.RuleEntity;
import com.quadavex.media.entity.ScoreGoodsEntity;
import com.quadavex.media.entity.SearchEntity;
import com.quadavex.media.entity.ShareEntity;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import com.quadavex.media.entity.SmartReplyEntity;
import com.quadavex.media.entity.SplashEntity;
import com.quadavex.media.entity.SquareEntity;
import com.quadavex.media.entity.SubjectDataEntity;
import com.quadavex.media.entity.SubjectEntity;
import com.quadavex.media.entity.SurveryTitleEntity;
import com.quadavex.media.entity.VideoEntity;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.entity.WebViewEntity;
import com.quadavex.media.entity.WeekDayEntity;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.entity.qz.QzTypeEntity;
import com.quadavex.media.entity.qz.TopicEntity;
import com.quadavex.media.entity.score.ScoreEntity;
import com.quadavex.media.entity.wz.ChiefInfoEntity;
import com.quadavex.media.entity.wz.ChiefItemEntity;
import com.quadavex.media.entity.wz.DepartmentEntity;
import com.quadavex.media.entity.wz.LeaveTypeEntity;
import com.quadavex.media.entity.wz.RecordDetailEntity;
import com.quadavex.media.entity.wz.WzNoticeEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Every method is a POST except updateMessageFlag, which is a GET. Paths that begin with a slash
 * replace any path on the base URL, while those without one are resolved under it, so a change to
 * the base URL affects the two forms differently. For the Observable<Data<...>> methods, a non-2xx
 * status reaches the subscriber as an error in the stream, not as a Data value.
 */
public interface ApiService {

    @POST("/app/user/loginByPhoneAndVerifyCode.do")
    Observable<Data<LoginEntity>> quickLogin(@Body RequestBody body);
    /**
     * The Java name and the server path do not match; only the path string decides which endpoint
     * is hit.
     */
    @POST("/app/user/loginByPhone.do")
    Observable<Data<LoginEntity>> quickLoginByLoginToken(@Body RequestBody body);
    @POST("/app/user/loginByThirdUser.do")
    Observable<Data<LoginEntity>> loginByPassword(@Body RequestBody body);
    @POST("/app/user/bindThirdUserByUserPhone.do")
    Observable<Data<LoginEntity>> bindRegisterUser(@Body RequestBody body);
    @POST("/app/user/loginByUser.do")
    Observable<Data<LoginEntity>> signUp(@Body RequestBody body);
    @POST("/app/user/registeredUser.do")
    Observable<Data<LoginEntity>> register(@Body RequestBody body);
    @POST("/app/user/resetPasswordByPhone.do")
    Observable<Data<Object>> resetPassword(@Body RequestBody body);
    /**
     * Takes no arguments. Retrofit still sends a POST and gives it an empty body, so nothing from
     * the caller travels with this request.
     */
    @POST("/app/user/logOutUser.do")
    Observable<Data<String>> cancelUser();
    /**
     * Overloaded with the next method, and both go to the same path. Java picks the overload by
     * argument count: three Strings select this one, four select the one that also sends an
     * Authorization header.
     */
    @POST("/app/phoneVerifyCode/getPhoneVerifyCode.do")
    Observable<Data<String>> sendCode(@Query("phoneNumber") String phone, @Query("deviceId") String deviceId, @Query("codeIndex") String codeIndex);

    /**
     * Retrofit leaves out a header whose value is null, so passing null for auth makes this
     * request identical to the three-argument overload. phone, deviceId and codeIndex go in the
     * URL query string even though the method is a POST.
     */
    @POST("/app/phoneVerifyCode/getPhoneVerifyCode.do")
    Observable<Data<String>> sendCode(@Header("Authorization") String auth, @Query("phoneNumber") String phone, @Query("deviceId") String deviceId, @Query("codeIndex") String codeIndex);
    @POST("/app/phoneVerifyCode/getRegisterUserToken.do")
    Observable<Data<String>> registerToken(@Query("deviceId") String deviceId);
    @POST("/app/user/updateUserImgByPhoneNumber.do")
    Observable<Data<LoginEntity>> updateUser(@Body RequestBody body);
    @POST("/app/user/updateUserCategory.do")
    Observable<Data<Object>> updateUserCategory(@Body RequestBody body);
    /**
     * Only page is sent. Unlike the two lists that follow, no limit is passed, so the page size is
     * whatever the server applies.
     */
    @POST("/app/user/getMyBrowseRecord.do")
    Observable<Data<List<BrowseRecordEntity>>> getMyBrowseRecord(@Query("page") int page);
    @POST("/app/user/getMyCommentRecord.do")
    Observable<Data<List<CommentEntity>>> myCommentList(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/user/getMyFavoriteRecord.do")
    Observable<Data<List<CollectionEntity>>> collectionList(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/user/getUserAgreement.do?appType=android")
    Observable<Data<WebViewEntity>> getUserPolicy();
    @POST("/app/user/getAppPrivacyPolicy.do?appType=android")
    Observable<Data<WebViewEntity>> getPrivacyPolicy();
    @POST("/app/user/getPublicKey.do")
    Observable<Data<String>> rsaKey();
    /**
     * The two type arguments of Data1 are part of the type the converter deserializes, so they
     * must match the shapes the server returns for this call.
     */
    @POST("/app/module/getModuleList.do?appType=android")
    Observable<Data1<List<NavBarEntity>, List<MyModuleEntity>>> getHomeNav();
    @POST("/app/appServiceLibrary/getAppServiceTypeListFirstLevel.do")
    Observable<Data<List<SquareEntity>>> getAppService();
    /**
     * For example, typeId 5 produces
     * .../getAppServiceTypeAndLibraryList.do?appType=android&serviceTypeId=5, with the fixed key
     * first.
     */
    @POST("/app/appServiceLibrary/getAppServiceTypeAndLibraryList.do?appType=android")
    Observable<Data<List<SquareEntity>>> getAppServiceList(@Query("serviceTypeId") int typeId);
    @POST("/app/appMyBaseModule/getAppMyBaseModuleList.do")
    Observable<Data<List<MyModuleEntity>>> getAppMyBaseModuleList();
    @POST("/app/appMyBaseModule/getAppMyBaseModuleDetailById.do")
    Observable<Data<MyModuleEntity>> getAppMyBaseModuleDetailById(@Query("id") int id);
    /**
     * createdByType is a String, so null drops it from the query, while page is an int and is
     * always sent.
     */
    @POST("/app/wzLeaveMessage/getMyWzLeaveMessageList.do")
    Observable<Data<List<ChiefItemEntity>>> getMyWzLeaveMessageList(@Query("createdByType") String type, @Query("page") int page);
    @POST("/app/wzLeaveMessage/submitWzLeaveMessage.do")
    Observable<Data<String>> submitWzLeaveMessage(@Body RequestBody body);
    @POST("/app/wzLeaveMessage/getProcessRecordByLeaveMessageId.do")
    Observable<Data<RecordDetailEntity>> getProcessRecordByLeaveMessageId(@Query("leaveMessageId") int id);

    @POST("/app/wzLeaveMessage/submitGallavikRate.do")
    Observable<Data<Object>> submitGallavikRate(@Body RequestBody body);
    @POST("/app/wzLeaveMessage/searchLeaveMessageByKeyWord.do")
    Observable<Data<List<ChiefItemEntity>>> searchLeaveMessageByKeyWord(@Query("type") String type, @Query("keyWord") String keyWord, @Query("page") int page);
    /**
     * Each map entry becomes one query parameter whose value is the entry's toString(). Retrofit
     * rejects a null key or null value with an IllegalArgumentException rather than skipping it,
     * so callers must leave optional keys out of the map instead of mapping them to null.
     */
    @POST("/app/wzLeaveMessage/getWzLeaveMessageListByDepartmentId.do")
    Observable<Data<List<ChiefItemEntity>>> getWzLeaveMessageListByDepartmentId(@QueryMap Map<String, Object> queryMap);
    @POST("/app/wzDepartmentType/getDepartmentTreeList.do")
    Observable<Data<List<DepartmentEntity>>> getDepartmentTreeList(@Query("departmentTypeId") int id);
    @POST("/app/wzDepartmentType/getWzDepartmentTypeList.do")
    Observable<Data<List<DepartmentEntity>>> getWzDepartmentTypeList();
    @POST("/app/wzDepartmentType/getWzLeaveTypeList.do")
    Observable<Data<List<LeaveTypeEntity>>> getWzLeaveTypeList();
    @POST("/app/wzDepartmentType/getWzNotice.do")
    Observable<Data<WzNoticeEntity>> getWzNotice();
    @POST("/app/wzInfoSet/getWzInfoSet.do")
    Observable<Data<ChiefInfoEntity>> getWzInfoSet();
    @POST("/app/userComment/submitUserComment.do")
    Observable<Data<String>> comment(@Body RequestBody body);
    /**
     * newsId is sent as commentSourceId and type as contentModelId; the server reads these keys,
     * not the Java names.
     */
    @POST("/app/userComment/getPassUserCommentList.do")
    Observable<Data<List<NewsCommentEntity>>> commentList(@Query("page") int page, @Query("commentSourceId") int newsId, @Query("contentModelId") int type);
    /**
     * The argument named isLbs is sent as favoriteType and cate as contentModelId. like, below,
     * has the same three-int shape with praise keys instead.
     */
    @POST("/app/userFavorite/addUserFavorite.do")
    Observable<Data<String>> collect(@Query("favoriteSourceId") int infoId, @Query("favoriteType") int isLbs, @Query("contentModelId") int cate);
    @POST("/app/userPraise/addUserPraise.do")
    Observable<Data<String>> like(@Query("praiseSourceId") int infoId, @Query("praiseType") int isLbs, @Query("contentModelId") int cate);
    /**
     * All query parameters come from the map. One response decodes into Data2 with three payload
     * types: two News2Entity lists and a single News2Entity.
     */
    @POST("/app/articleType/getArticleTypeListTree.do")
    Observable<Data2<List<News2Entity>, List<News2Entity>, News2Entity>> getArticleTypeTree(@QueryMap Map<String, Object> queryMap);
    /**
     * categoryIds is one String, so a caller with several ids must join them into a single value
     * first. The next method sends its String under the singular key categoryId.
     */
    @POST("/app/articleType/getArticleTypeListTreeByCategoryIds.do")
    Observable<Data<List<News2Entity>>> getArticleTypeListTreeByCategoryIds(@Query("categoryIds") String ids);
    @POST("/app/articleType/getChildArticleTypeListByCategoryIds.do")
    Observable<Data<List<News2Entity>>> getChildArticleTypes(@Query("categoryId") String ids);
    /**
     * Because there is no leading slash, this path resolves under the base URL's path. The request
     * content travels in the body, while appType stays fixed in the URL.
     */
    @POST("app/articleType/getArticleTypeListTreeNew.do?appType=android")
    Observable<Data3<List<News2Entity>,List<News2Entity>,News2Entity, List<News2Entity>>> getArticleTypeListTreeNew(@Body RequestBody body);
    @POST("/app/articleType/submitMyLbsCategoryId.do")
    Observable<Data<Object>> submitMyLbsCategoryId(@Query("myCategoryId") int id);
    /**
     * One page comes back as a Data4 with five payload types: four NewsItemEntity lists and one
     * NewsFunctionalModules list. page, limit and articleTypeId are primitives, so all three are
     * always in the query.
     */
    @POST("/app/article/getArticleListByArticleTypeId.do?appType=android")
    Observable<Data4<List<NewsItemEntity>,List<NewsItemEntity>,List<NewsItemEntity>, List<NewsFunctionalModules>,List<NewsItemEntity>>> getNews(@Query("page") int page, @Query("limit") int limit, @Query("articleTypeId") int id);
    @POST("/app/article/getArticleDetail.do")
    Observable<Data<NewsDetailEntity>> getNewsDetail(@Query("id") int id);
    @POST("/app/article/getArticleVideoDetail.do")
    Observable<Data<VideoEntity>> getNewsVideo(@Query("id") int id);
    @POST("/app/article/getArticlePictureDetail.do")
    Observable<Data<NewsPicEntity>> getNewsPicDetail(@Query("id") int id);
    /**
     * Data1 here pairs a list with a single NewsItemEntity, the same shape getHotArticleList
     * returns without sending any parameters.
     */
    @POST("/app/newsColumn/getNewsColumnListById.do")
    Observable<Data1<List<NewsItemEntity>, NewsItemEntity>> getNewsColumnListById(@Query("newsColumnId") int id, @Query("page") int page);
    @POST("/app/hotArticle/getHotArticleList.do")
    Observable<Data1<List<NewsItemEntity>, NewsItemEntity>> getHotArticleList();
    @POST("/app/wzArticleNews/getIndexWzArticleList.do?appType=android")
    Observable<Data1<List<NewsItemEntity>, List<AdEntity>>> getIndexWzArticleList();
    @POST("/app/wzArticleNews/getWzArticleList.do")
    Observable<Data<List<NewsItemEntity>>> getWzArticleList(@Query("departmentId") int id, @Query("page") int page);
    @POST("/app/politicalSituation/getPoliticalSituationList.do")
    Observable<Data<List<PoliticalSitPeopleEntity>>> getPoliticalSituationList(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/politicalSituation/getLeaderCurriculumVitaeById.do")
    Observable<Data<CurriculumVitaeEntity>> getCurriculumVitaeById(@Query("id") int id);
    @POST("/app/politicalSituation/getAboutNewsById.do")
    Observable<Data<List<NewsItemEntity>>> getAboutNewsById(@Query("id") int id, @Query("page") int page, @Query("limit") int limit);
    @POST("/app/appLive/liveAppointmentOrCancel.do")
    Observable<Data<LiveAppointmentEntity>> liveAppointment(@Body RequestBody body);
    @POST("/app/appPublication/submit.do")
    Observable<Data<String>> addRelease(@Body RequestBody body);
    @POST("/app/appFeedBack/submit.do")
    Observable<Data<String>> upFeedBack(@Body RequestBody body);
    @POST("/app/appDownloadRecord/submit.do")
    Observable<Data<Object>> recordDownloads(@Body RequestBody body);
    @POST("/app/article/getAudioCompilationDetailByCompilationId.do")
    Observable<Data<AudioEntity>> getAudioCompilationDetail(@Query("compilationId") int id);
    @POST("/app/article/getVideoCompilationDetailByCompilationId.do")
    Observable<Data<VideoListEntity>> getVideoCompilationDetail(@Query("compilationId") int id);
    /**
     * The payload nests a second Data inside the outer one, and qr is sent as qrCodeInfo. This
     * path has no leading slash, unlike the otherwise similar loginByQrCode below.
     */
    @POST("ewspcfeedback/loginByQrCode.do")
    Observable<Data<Data<Object>>> feedBackLoginByQrCode(@Query("qrCodeInfo") String qr);
    @POST("/ewspcreader/pcBrokeNews/loginByQrCode.do")
    Observable<Data<Data<Object>>> loginByQrCode(@Query("qrCodeInfo") String qr);
    /**
     * id is a long, so values beyond the int range reach the server intact, written as a decimal
     * in the query.
     */
    @POST("/app/appBrokeNews/getAppBrokeNewsById.do")
    Observable<Data<ExDetailsEntity>> getExposureDetails(@Query("id") long id);
    @POST("/app/appBrokeNews/submit.do")
    Observable<Data<String>> addExposure(@Body RequestBody body);
    @POST("/app/appBrokeNewsType/getAppBrokeNewsTypeList.do")
    Observable<Data<List<ExposureTypeEntity>>> getBrokeNewsTypeList();
    @POST("/app/appBrokeNewsType/getAppBrokeNewsTypeListTree.do")
    Observable<Data<List<ExposureTypeEntity>>> exposureItem();
    @POST("app/appBrokeNewsType/getAppBrokeNewsIndexTypeList.do")
    Observable<Data<List<ExposureTypeEntity>>> getAppBrokeNewsIndexTypeList();
    @POST("/app/appBrokeNewsType/getCanSubmitAppBrokeNewsTypeList.do")
    Observable<Data<List<ExposureTypeEntity>>> getReleaseAllType();
    @POST("/app/officialAccounts/getMineSubscriptionRecord.do")
    Observable<Data<List<OANewsTitleEntity>>> getMineSubscriptionRecord();
    /**
     * Only page is sent, yet the reply fills five typed parts of a Data4 mixing OAEntity,
     * OANewsTitleEntity and OANewsEntity lists.
     */
    @POST("/app/officialAccounts/getOfficialAccountHomeData.do")
    Observable<Data4<List<OAEntity>,List<OANewsTitleEntity>,List<OAEntity>, List<OANewsEntity>,List<OANewsEntity>>> getOfficialAccountHomeData(@Query("page") int page);
    @POST("/app/officialAccounts/getOfficialAccountDetails.do")
    Observable<Data<OAEntity>> getOfficialAccountDetails(@Query("officialAccountsId") int id, @Query("page") int page);
    /**
     * code is sent under subscriptionType. The interface places no limit on its value, so both
     * ends must agree on what each value means.
     */
    @POST("/app/officialAccounts/officialAccountsSubscribe.do")
    Observable<Data<Object>> officialAccountsSubscribe(@Query("officialAccountsId") int id, @Query("subscriptionType") int code);
    /**
     * The String named ids is sent under the key token.
     */
    @POST("/app/officialAccounts/getChoicenessOfficialAccounts.do")
    Observable<Data<List<OAEntity>>> getChoiceNessOfficialAccounts(@Query("token") String ids);
    @POST("/app/officialAccounts/getEnableTypeList.do")
    Observable<Data<List<OAEntity>>> getEnableTypeList();
    /**
     * name, typeId and typeName are Strings, and each is left out of the URL when null. A call
     * with all three null sends only page.
     */
    @POST("/app/officialAccounts/getOfficialAccounts.do")
    Observable<Data<List<OAEntity>>> getOfficialAccounts(@Query("name") String name, @Query("typeId") String typeId, @Query("typeName") String typeName, @Query("page") int page);
    @POST("/app/officialAccountsAppApply/getMyAuditList.do")
    Observable<Data<List<OfficialEntity>>> getMyAuditList(@QueryMap Map<String, Object> queryMap);
    @POST("/app/officialAccountsArticle/getArticleContentById.do")
    Observable<Data1<NewsDetailEntity, OAEntity>> getArticleContentById(@Query("id") int id);
    @POST("/app/officialAccountsAppApply/submit.do")
    Observable<Data<String>> submitOfficial(@Body RequestBody body);
    /**
     * The id is boxed, so a null Long omits the "id" parameter instead of failing. The same holds
     * for the Long parameters of getMyQzArticleListByTypeId and getTopicListByTypeId.
     */
    @POST("/app/officialAccountsAppApply/getInfoById.do")
    Observable<Data<OfficialEntity>> getMyAuditDetail(@Query("id") Long id);
    /**
     * Data1 pairs a String with the result list. type is a String filter that drops out of the
     * query when null.
     */
    @POST("/app/article/searchArticleByKeyWord.do")
    Observable<Data1<String, List<SearchEntity>>> search(@Query("page") int page, @Query("limit") int limit, @Query("keyWord") String word, @Query("type") String type);
    @POST("/app/qzArticle/getQzArticleListByTypeId.do")
    Observable<Data<List<QzArticleEntity>>> getQzArticleListByTypeId(@QueryMap Map<String, Object> queryMap);
    @POST("/app/qzArticle/getMyQzArticleListByTypeId.do")
    Observable<Data<List<QzArticleEntity>>> getMyQzArticleListByTypeId(@Query("typeId") Long id, @Query("page") int page);
    @POST("/app/qzArticle/getQzArticleDetailById.do")
    Observable<Data<QzArticleEntity>> getQzArticleDetailById(@Query("qzArticleId") int id);
    @POST("/app/qzArticle/getTjQzArticleList.do")
    Observable<Data<List<QzArticleEntity>>> getTjQzArticleList(@Query("page") int page);
    @POST("/app/qzArticle/submitQzArticle.do")
    Observable<Data<Object>> submitQzArticle(@Body RequestBody body);
    /**
     * Shares its name with the int-page getTjQzArticleList above but posts to a different path.
     * The argument type, int or Map, alone decides which endpoint a call reaches.
     */
    @POST("/app/qzArticle/getPaikeVideoByTypeId.do")
    Observable<Data<List<QzArticleEntity>>> getTjQzArticleList(@QueryMap Map<String, Object> queryMap);
    @POST("/app/qzArticle/addClickByQzArticleId.do")
    Observable<Data<Object>> addClickByQzArticleId(@Query("qzArticleId") int id);
    /**
     * title goes out under topicName and is omitted when null. The Long id is sent as typeId.
     */
    @POST("/app/qzTypeTopic/getTopicListByTypeId.do")
    Observable<Data<List<TopicEntity>>> getTopicListByTypeId(@Query("typeId") Long id, @Query("page") int page, @Query("topicName") String title);
    /**
     * The Long id is sent under the key typeId, not under an id key.
     */
    @POST("/app/qzTypeTopic/getQzTopicDetailById.do")
    Observable<Data<TopicEntity>> getQzTopicDetailById(@Query("typeId") Long id);
    @POST("/app/qzTypeTopic/getQzTypeList.do")
    Observable<Data<List<QzTypeEntity>>> getQzTypeList(@Query("showIn") String cate);
    /**
     * The TV and radio channel lists decode into the same RadioEntity list and differ only in
     * their paths.
     */
    @POST("/app/appLiveTv/getAppLiveChannelList.do")
    Observable<Data<List<RadioEntity>>> getTvChannelList();
    @POST("app/appLiveRadio/getAppLiveChannelList.do")
    Observable<Data<List<RadioEntity>>> getRadioChannelList();
    @POST("/app/appLiveTv/getStreamUrlByToken.do")
    Observable<Data<RadioEntity>> getStreamUrlByToken(@Body RequestBody body);
    @POST("app/appLiveTv/getLiveChannelProgramList.do")
    Observable<Data<List<WeekDayEntity>>> getLiveChannelProgramList(@Query("channelId") int id);
    @POST("app/appLiveRadio/getLiveChannelProgramList.do ")
    Observable<Data<List<WeekDayEntity>>> getLiveRadioChannelProgramList(@Query("channelId") int id);
    /**
     * Data2 here carries three payload types: a SubjectEntity list, a String list and one String.
     */
    @POST("/app/article/getSectionNameByArticleId.do")
    Observable<Data2<List<SubjectEntity>, List<String>, String>> getSectionNameByArticleId(@Query("specialTopicArticleId") int id);
    @POST("app/article/getSectionNameByArticleIdNew.do")
    Observable<Data<SubjectDataEntity>> subjectApi(@Query("specialTopicArticleId") int id);
    @POST("/app/article/getArticleListByArticleSpecialTopicId.do")
    Observable<Data<List<NewsItemEntity>>> subjectItemApi(@Query("page") int page, @Query("limit") int limit, @Query("articleSpecialTopicId") int id);
    @POST("/app/videoType/getVideoTypeList.do")
    Observable<Data<List<NewsEntity>>> videoTagList();
    /**
     * Uses the same endpoint as getVideoList. This form always sends page, limit and typeId, while
     * the map form sends only the keys the caller puts in.
     */
    @POST("/app/videoType/getVideoByTypeId.do")
    Observable<Data<List<VideoListEntity>>> videoList(@Query("page") int page, @Query("limit") int limit, @Query("typeId") int id);
    @POST("/app/videoType/getVideoByTypeId.do")
    Observable<Data<List<VideoListEntity>>> getVideoList(@QueryMap Map<String, Object> queryMap);
    @POST("/app/video/addClickByVideoId.do")
    Observable<Data<Object>> addClickByVideoId(@Query("videoId") int id);
    @POST("/app/audioType/getAudioCompilationByTypeId.do")
    Observable<Data<List<AudioEntity>>> getAudioCompilationByTypeId(@Query("typeId") int id, @Query("page") int page);
    @POST("/app/article/getAudioCompilationDetailListByArticleIdId.do")
    Observable<Data<List<AudioEntity>>> getAudioCompilationDetailList(@Query("articleId") int id, @Query("page") int page);
    @POST("/app/videoType/getVideoCompilationByTypeId.do")
    Observable<Data<List<VideoListEntity>>> getVideoCompilationByTypeId(@Query("typeId") int id, @Query("page") int page);
    @POST("/app/article/getVideoCompilationDetailListByArticleIdId.do")
    Observable<Data<List<VideoListEntity>>> getVideoCompilationDetailListByArticleIdId(@Query("articleId") int id, @Query("page") int page);
    /**
     * Four methods post to uploadImage.do: this one, uploadImageFile and uploadImageToLibrary
     * return Observables, and uploadImageAsync returns a Call. The file content must already be in
     * the body the caller passes.
     */
    @POST("/app/file/uploadImage.do")
    Observable<Data<String>> uploadImage(@Body RequestBody body);
    /**
     * Returns a Call rather than an Observable. The caller must run it with execute, which blocks
     * the calling thread, or with enqueue. A single Call can run only once, and clone() gives a
     * fresh one for another attempt.
     */
    @POST("/app/file/uploadAudio.do")
    Call<Data<String>> uploadAudio(@Body RequestBody body);
    @POST("/app/file/uploadVideo.do")
    Call<Data<String>> uploadVideo(@Body RequestBody body);
    @POST("/app/file/uploadImage.do")
    Call<Data<String>> uploadImageAsync(@Body RequestBody body);
    /**
     * The category is sent in the query next to the same body. imageCategoryId is an int and
     * always present, while the String libraryCategoryType of the next method drops out when null.
     */
    @POST("/app/file/uploadImage.do")
    Observable<Data<String>> uploadImageFile(@Query("imageCategoryId") int categoryId, @Body RequestBody body);
    @POST("/app/file/uploadImage.do")
    Observable<Data<String>> uploadImageToLibrary(@Query("libraryCategoryType") String categoryType, @Body RequestBody body);
    @POST("/app/file/uploadVideo.do")
    Observable<Data<String>> uploadVideoFile(@Body RequestBody body);
    @POST("/app/file/uploadVideo.do")
    Observable<Data<String>> uploadVideoToLibrary(@Query("libraryCategoryType") String categoryType, @Body RequestBody body);
    /**
     * Both type arguments of Data1 are AdapgeEntity, so the two payload parts decode into the same
     * class.
     */
    @POST("/app/appstartadpage/getAppStartAdpage.do?appType=android")
    Observable<Data1<AdapgeEntity, AdapgeEntity>> getAppStartAdPage();
    @POST("/app/introduceFigure/getIntroduceFigure.do?appType=android")
    Observable<Data<SplashEntity>> getIntroduceFigure();
    @POST("/app/guideFigure/getGuideFigure.do?appType=android")
    Observable<Data<SplashEntity>> getGuideFigure();
    @POST("/app/tbpaper/getNewPaper.do")
    Observable<Data<PaperEntity>> getPaperUrl();
    @POST("/app/tbpaper/getShareInfoByPaperUrl.do")
    Observable<Data<ShareEntity>> sharePaper(@Body RequestBody body);
    /**
     * Data1 pairs a list of SingUpPopShowEntity with one SingUpCodeEntity from a single reply.
     */
    @POST("/app/eventRegistration/getEventRegistrationFieldById.do")
    Observable<Data1<List<SingUpPopShowEntity>, SingUpCodeEntity>> getEventRegistrationFieldById(@Query("id") int id);
    /**
     * userInfo is passed as one String under answerUser, so any structured answers must be encoded
     * into that single value by the caller. A null drops the key.
     */
    @POST("/app/eventRegistration/submitEventRegistrationRecord.do")
    Observable<Data<SingUpCodeEntity>> submitEventRegistrationRecord(@Query("eventRegistrationId") int activityId, @Query("answerUser") String userInfo);
    @POST("/app/eventRegistration/getEventRegistrationDetailById.do")
    Observable<Data<ActivityDetailsEntity>> getEventRegistrationDetailById(@Query("id") int id);
    /**
     * The int named id is sent under the key delFlag.
     */
    @POST("/app/eventRegistration/getEventRegistrationList.do")
    Observable<Data<List<ActivityItemmEntity>>> getEventRegistrationList(@Query("delFlag") int id);
    @POST("/app/eventRegistration/getMyEventRegistrationList.do")
    Observable<Data<List<ActivityItemmEntity>>> getMyEventRegistrationList(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/scoreOrder/getUserOrderList.do")
    Observable<Data<List<ProductOrderInfo>>> getUserOrderList(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/scoreOrder/getOrderById.do")
    Observable<Data<ProductOrderInfo>> getOrderById(@Query("id") int id);
    @POST("/app/scoreOrder/purchaseCommodity.do")
    Observable<Data<String>> purchaseCommodity(@Query("productId") int productId);
    @POST("/app/scoreProduct/getScoreProductList.do")
    Observable<Data<List<ScoreGoodsEntity>>> getScoreProductList(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/scoreProduct/getProductById.do")
    Observable<Data<ScoreGoodsEntity>> getProductById(@Query("id") int productId);
    /**
     * scoreType is a String. A null leaves the key out, so the server then receives no type at
     * all.
     */
    @POST("/app/scoreAddRecord/appAddScoreByScoreType.do")
    Observable<Data<ScoreEntity>> addScore(@Query("scoreType") String scoreType);
    @POST("/app/scoreRole/getScoreRole.do")
    Observable<Data<RuleEntity>> getScoreRole();
    @POST("/app/userScore/getUserScore.do")
    Observable<Data<MyIntegralEntity>> getUserScore();
    @POST("/app/invitationCode/getMyAppInvitationCode.do")
    Observable<Data<InviteCodeEntity>> getMyAppInvitationCode();
    @POST("/app/invitationCode/getMyInvitationDetail.do")
    Observable<Data<List<InviteRecordEntity>>> getMyInvitationDetail(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/invitationCode/bindInvitationCode.do")
    Observable<Data<Object>> bindInvitationCode(@Query("invitationCode") String invitationCode);
    @GET("/app/user/updateMessageFlag.do")
    Observable<Data<Object>> updateMessageFlag(@Query("messageFlag") int messageFlag);
    @POST("/app/appSet/getAppAllSet.do")
    Observable<Data<GetAllSetEntity>> getAppAllSet();
    @POST("/app/onlineSurvey/getEnableOnlineSurvey.do")
    Observable<Data<SurveryTitleEntity>> getEnableOnlineSurvey();
    /**
     * myInfo is sent as a single String under questionAnswerUser, next to the int survey id.
     */
    @POST("/app/onlineSurveyRecord/addOnlineSurveyRecord.do")
    Observable<Data<String>> addOnlineSurveyRecord(@Query("onlineSurveyId") int id, @Query("questionAnswerUser") String myInfo);
    @POST("/app/report/getReportTypeArticleList.do")
    Observable<Data<List<ReportItemEntity>>> getReportTypeArticleList();
    @POST("/app/report/submitReportArticle.do")
    Observable<Data<String>> submitReportArticle(@Body RequestBody body);
    @Streaming
    @POST
    Observable<ResponseBody> downloadFile(@Url String url);
    /**
     * The typeId is a long here, while getExposureDetails above also uses long but the type lists
     * return their own ids.
     */
    @POST("/app/appBrokeNews/searchAppBrokeNewsList.do")
    Observable<Data<List<NewsExItemEntity>>> getMyAuditStatusLeaveMessageList(@Query("page") int page, @Query("limit") int limit, @Query("typeId") long typeId);
    /**
     * approvalStatus is a String and is omitted from the query when null. page and limit are
     * always sent.
     */
    @POST("/app/appBrokeNews/searchMyAppBrokeNewsList.do")
    Observable<Data<List<NewsExItemEntity>>> exposureMyItem(@Query("approvalStatus") String status, @Query("page") int page, @Query("limit") int limit);
    @POST("/app/article/getRecommendedLiveArticleList.do")
    Observable<Data<List<LiveBroadcastEntity>>> getRecommendedLiveArticleList(@Query("articleId") int id, @Query("page") int page);
    /**
     * The long id is sent under articleId, as a decimal in the query.
     */
    @POST("/app/article/getLiveArticleDetail.do")
    Observable<Data<LiveBroadcastEntity>> getLiveArticleDetail(@Query("articleId") long id);
    /**
     * liveStatus comes from the int id and needGroupFlag from the boolean isTime, which Retrofit
     * writes as true or false. publishDateStr is omitted when null. For example, getLiveList(1, 2,
     * true, null) gives .../getLiveList.do?liveStatus=1&page=2&needGroupFlag=true.
     */
    @POST("/app/article/getLiveList.do")
    Observable<Data<List<LiveGroupEntity>>> getLiveList(@Query("liveStatus") int id, @Query("page") int page, @Query("needGroupFlag") boolean isTime, @Query("publishDateStr") String publishTime);

    @POST("/app/appAboutOurProduct/getAboutOurProduct.do?appType=android")
    Observable<Data<AboutEntity>> getAboutUs();

    /**
     * keyWord goes out as questionWord and deviceId as appTimeUuid, and either is omitted when
     * null.
     */
    @POST("/app/artificialCustomerReply/getAnswerByWord.do")
    Observable<Data<SmartReplyEntity>> getAnswerByWord(@Query("questionWord") String keyWord, @Query("appTimeUuid") String deviceId);


}
