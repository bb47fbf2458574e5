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

import f.a.a.c.i0;

import java.util.List;
import java.util.Map;

import m.e0;
import m.g0;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * A path that starts with "/" replaces the whole path of the base URL and keeps only its
     * scheme and host. A path without the leading slash is appended to the base URL's own path.
     * The two forms resolve the same only when the base URL has no path segment.
     */
    @POST("/app/user/loginByPhoneAndVerifyCode.do")
    i0<Data<LoginEntity>> loginByPhoneAndVerifyCode(@Body e0 body);
    @POST("/app/user/loginByPhone.do")
    i0<Data<LoginEntity>> loginByPhone(@Body e0 body);
    @POST("/app/user/loginByThirdUser.do")
    i0<Data<LoginEntity>> loginByThirdUser(@Body e0 body);
    @POST("/app/user/bindThirdUserByUserPhone.do")
    i0<Data<LoginEntity>> bindThirdUser(@Body e0 body);
    @POST("/app/user/loginByUser.do")
    i0<Data<LoginEntity>> loginByUser(@Body e0 body);
    @POST("/app/user/registeredUser.do")
    i0<Data<LoginEntity>> registerUser(@Body e0 body);
    @POST("/app/user/resetPasswordByPhone.do")
    i0<Data<Object>> resetPasswordByPhone(@Body e0 body);
    @POST("/app/user/logOutUser.do")
    i0<Data<String>> logOutUser();
    @POST("/app/phoneVerifyCode/getPhoneVerifyCode.do")
    i0<Data<String>> getPhoneVerifyCodeByDevice(@Query("phoneNumber") String phone, @Query("deviceId") String deviceId, @Query("codeIndex") String codeIndex);

    /**
     * This hits the same path as the method above but sets Authorization per call. Retrofit omits
     * a header whose value is null, so passing null here sends no Authorization header from this
     * parameter.
     */
    @POST("/app/phoneVerifyCode/getPhoneVerifyCode.do")
    i0<Data<String>> getPhoneVerifyCode(@Header("Authorization") String auth, @Query("phoneNumber") String phone, @Query("deviceId") String deviceId, @Query("codeIndex") String codeIndex);
    @POST("/app/phoneVerifyCode/getRegisterUserToken.do")
    i0<Data<String>> getRegisterUserToken(@Query("deviceId") String deviceId);
    @POST("/app/user/updateUserImgByPhoneNumber.do")
    i0<Data<LoginEntity>> updateUserAvatar(@Body e0 body);
    @POST("/app/user/updateUserCategory.do")
    i0<Data<Object>> updateUserCategory(@Body e0 body);
    @POST("/app/user/getMyBrowseRecord.do")
    i0<Data<List<BrowseRecordEntity>>> getMyBrowseRecords(@Query("page") int page);
    @POST("/app/user/getMyCommentRecord.do")
    i0<Data<List<CommentEntity>>> getMyCommentRecords(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/user/getMyFavoriteRecord.do")
    i0<Data<List<CollectionEntity>>> getMyFavoriteRecords(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/user/getUserAgreement.do?appType=android")
    i0<Data<WebViewEntity>> getUserAgreement();
    @POST("/app/user/getAppPrivacyPolicy.do?appType=android")
    i0<Data<WebViewEntity>> getPrivacyPolicy();
    @POST("/app/user/getPublicKey.do")
    i0<Data<String>> getPublicKey();
    @POST("/app/module/getModuleList.do?appType=android")
    i0<Data1<List<NavBarEntity>, List<MyModuleEntity>>> getMyModules();
    @POST("/app/appServiceLibrary/getAppServiceTypeListFirstLevel.do")
    i0<Data<List<SquareEntity>>> getServiceTypesFirstLevel();
    /**
     * For example, typeId 3 produces
     * ".../getAppServiceTypeAndLibraryList.do?appType=android&serviceTypeId=3".
     */
    @POST("/app/appServiceLibrary/getAppServiceTypeAndLibraryList.do?appType=android")
    i0<Data<List<SquareEntity>>> getServiceTypeLibraries(@Query("serviceTypeId") int typeId);
    @POST("/app/appMyBaseModule/getAppMyBaseModuleList.do")
    i0<Data<List<MyModuleEntity>>> getMyModules_ma();
    @POST("/app/appMyBaseModule/getAppMyBaseModuleDetailById.do")
    i0<Data<MyModuleEntity>> getMyModuleDetail(@Query("id") int id);
    @POST("/app/wzLeaveMessage/getMyWzLeaveMessageList.do")
    i0<Data<List<ChiefItemEntity>>> getMyLeaveMessages(@Query("createdByType") String type, @Query("page") int page);
    @POST("/app/wzLeaveMessage/submitWzLeaveMessage.do")
    i0<Data<String>> submitLeaveMessage(@Body e0 body);
    @POST("/app/wzLeaveMessage/getProcessRecordByLeaveMessageId.do")
    i0<Data<RecordDetailEntity>> getLeaveMessageProcess(@Query("leaveMessageId") int id);

    @POST("/app/wzLeaveMessage/submitGallavikRate.do")
    i0<Data<Object>> submitGallavikRate(@Body e0 body);
    @POST("/app/wzLeaveMessage/searchLeaveMessageByKeyWord.do")
    i0<Data<List<ChiefItemEntity>>> searchLeaveMessages(@Query("type") String type, @Query("keyWord") String keyWord, @Query("page") int page);
    @POST("/app/wzLeaveMessage/getWzLeaveMessageListByDepartmentId.do")
    i0<Data<List<ChiefItemEntity>>> getLeaveMessagesByDepartment(@QueryMap Map<String, Object> queryMap);
    @POST("/app/wzDepartmentType/getDepartmentTreeList.do")
    i0<Data<List<DepartmentEntity>>> getDepartmentTree(@Query("departmentTypeId") int id);
    @POST("/app/wzDepartmentType/getWzDepartmentTypeList.do")
    i0<Data<List<DepartmentEntity>>> getWzDepartmentTypes();
    @POST("/app/wzDepartmentType/getWzLeaveTypeList.do")
    i0<Data<List<LeaveTypeEntity>>> getLeaveTypes();
    @POST("/app/wzDepartmentType/getWzNotice.do")
    i0<Data<WzNoticeEntity>> getWzNotice();
    @POST("/app/wzInfoSet/getWzInfoSet.do")
    i0<Data<ChiefInfoEntity>> getWzInfoSet();
    @POST("/app/userComment/submitUserComment.do")
    i0<Data<String>> submitUserComment(@Body e0 body);
    @POST("/app/userComment/getPassUserCommentList.do")
    i0<Data<List<NewsCommentEntity>>> getPassUserComments(@Query("page") int page, @Query("commentSourceId") int newsId, @Query("contentModelId") int type);
    /**
     * The isLbs argument is sent as "favoriteType" and cate as "contentModelId". Only the
     * annotation names matter on the wire.
     */
    @POST("/app/userFavorite/addUserFavorite.do")
    i0<Data<String>> addUserFavorite(@Query("favoriteSourceId") int infoId, @Query("favoriteType") int isLbs, @Query("contentModelId") int cate);
    @POST("/app/userPraise/addUserPraise.do")
    i0<Data<String>> addUserPraise(@Query("praiseSourceId") int infoId, @Query("praiseType") int isLbs, @Query("contentModelId") int cate);
    @POST("/app/articleType/getArticleTypeListTree.do")
    i0<Data2<List<News2Entity>, List<News2Entity>, News2Entity>> getArticleTypeTree(@QueryMap Map<String, Object> queryMap);
    @POST("/app/articleType/getArticleTypeListTreeByCategoryIds.do")
    i0<Data<List<News2Entity>>> getArticleTypeTreeByCategories(@Query("categoryIds") String ids);
    @POST("/app/articleType/getChildArticleTypeListByCategoryIds.do")
    i0<Data<List<News2Entity>>> getChildArticleTypes(@Query("categoryId") String ids);
    @POST("app/articleType/getArticleTypeListTreeNew.do?appType=android")
    i0<Data3<List<News2Entity>,List<News2Entity>,News2Entity, List<News2Entity>>> getArticleTypeTreeNew(@Body e0 body);
    @POST("/app/articleType/submitMyLbsCategoryId.do")
    i0<Data<Object>> submitMyLbsCategory(@Query("myCategoryId") int id);
    /**
     * For example, page 1, limit 10 and id 5 produce
     * "?appType=android&page=1&limit=10&articleTypeId=5". The five Data4 type arguments are
     * positional, so swapping two list types changes which part of the response each one binds to.
     */
    @POST("/app/article/getArticleListByArticleTypeId.do?appType=android")
    i0<Data4<List<NewsItemEntity>,List<NewsItemEntity>,List<NewsItemEntity>, List<NewsFunctionalModules>,List<NewsItemEntity>>> getArticleListByType(@Query("page") int page, @Query("limit") int limit, @Query("articleTypeId") int id);
    @POST("/app/article/getArticleDetail.do")
    i0<Data<NewsDetailEntity>> getArticleDetail(@Query("id") int id);
    @POST("/app/article/getArticleVideoDetail.do")
    i0<Data<VideoEntity>> getArticleVideoDetail(@Query("id") int id);
    @POST("/app/article/getArticlePictureDetail.do")
    i0<Data<NewsPicEntity>> getArticlePictureDetail(@Query("id") int id);
    @POST("/app/newsColumn/getNewsColumnListById.do")
    i0<Data1<List<NewsItemEntity>, NewsItemEntity>> getNewsColumnNewsList(@Query("newsColumnId") int id, @Query("page") int page);
    @POST("/app/hotArticle/getHotArticleList.do")
    i0<Data1<List<NewsItemEntity>, NewsItemEntity>> getHotArticles();
    @POST("/app/wzArticleNews/getIndexWzArticleList.do?appType=android")
    i0<Data1<List<NewsItemEntity>, List<AdEntity>>> getIndexWzArticles();
    @POST("/app/wzArticleNews/getWzArticleList.do")
    i0<Data<List<NewsItemEntity>>> getWzArticles(@Query("departmentId") int id, @Query("page") int page);
    @POST("/app/politicalSituation/getPoliticalSituationList.do")
    i0<Data<List<PoliticalSitPeopleEntity>>> getPoliticalSituationList(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/politicalSituation/getLeaderCurriculumVitaeById.do")
    i0<Data<CurriculumVitaeEntity>> getLeaderCurriculumVitae(@Query("id") int id);
    @POST("/app/politicalSituation/getAboutNewsById.do")
    i0<Data<List<NewsItemEntity>>> getAboutNews(@Query("id") int id, @Query("page") int page, @Query("limit") int limit);
    @POST("/app/appLive/liveAppointmentOrCancel.do")
    i0<Data<LiveAppointmentEntity>> toggleLiveAppointment(@Body e0 body);
    @POST("/app/appPublication/submit.do")
    i0<Data<String>> submitPublication(@Body e0 body);
    @POST("/app/appFeedBack/submit.do")
    i0<Data<String>> submitFeedback(@Body e0 body);
    @POST("/app/appDownloadRecord/submit.do")
    i0<Data<Object>> submitDownloadRecord(@Body e0 body);
    @POST("/app/article/getAudioCompilationDetailByCompilationId.do")
    i0<Data<AudioEntity>> getAudioCompilationDetail(@Query("compilationId") int id);
    @POST("/app/article/getVideoCompilationDetailByCompilationId.do")
    i0<Data<VideoListEntity>> getVideoCompilationDetail(@Query("compilationId") int id);
    /**
     * This has no leading slash and lies outside "/app/", so it resolves relative to the base
     * URL's path, unlike the otherwise parallel call below. The payload is a Data nested inside a
     * Data.
     */
    @POST("ewspcfeedback/loginByQrCode.do")
    i0<Data<Data<Object>>> loginByQrCode(@Query("qrCodeInfo") String qr);
    @POST("/ewspcreader/pcBrokeNews/loginByQrCode.do")
    i0<Data<Data<Object>>> loginByQrCodeBrokeNews(@Query("qrCodeInfo") String qr);
    /**
     * The id is a long here, while most detail lookups in this interface take an int.
     */
    @POST("/app/appBrokeNews/getAppBrokeNewsById.do")
    i0<Data<ExDetailsEntity>> getBrokeNewsDetail(@Query("id") long id);
    @POST("/app/appBrokeNews/submit.do")
    i0<Data<String>> submitBrokeNews(@Body e0 body);
    @POST("/app/appBrokeNewsType/getAppBrokeNewsTypeList.do")
    i0<Data<List<ExposureTypeEntity>>> getBrokeNewsTypes();
    @POST("/app/appBrokeNewsType/getAppBrokeNewsTypeListTree.do")
    i0<Data<List<ExposureTypeEntity>>> getBrokeNewsTypeTree();
    @POST("app/appBrokeNewsType/getAppBrokeNewsIndexTypeList.do")
    i0<Data<List<ExposureTypeEntity>>> getBrokeNewsIndexTypes();
    @POST("/app/appBrokeNewsType/getCanSubmitAppBrokeNewsTypeList.do")
    i0<Data<List<ExposureTypeEntity>>> getSubmittableBrokeNewsTypes();
    @POST("/app/officialAccounts/getMineSubscriptionRecord.do")
    i0<Data<List<OANewsTitleEntity>>> getMySubscriptionRecords();
    @POST("/app/officialAccounts/getOfficialAccountHomeData.do")
    i0<Data4<List<OAEntity>,List<OANewsTitleEntity>,List<OAEntity>, List<OANewsEntity>,List<OANewsEntity>>> getOfficialAccountHome(@Query("page") int page);
    @POST("/app/officialAccounts/getOfficialAccountDetails.do")
    i0<Data<OAEntity>> getOfficialAccountDetails(@Query("officialAccountsId") int id, @Query("page") int page);
    @POST("/app/officialAccounts/officialAccountsSubscribe.do")
    i0<Data<Object>> subscribeOfficialAccount(@Query("officialAccountsId") int id, @Query("subscriptionType") int code);
    /**
     * The argument named ids is sent under the key "token".
     */
    @POST("/app/officialAccounts/getChoicenessOfficialAccounts.do")
    i0<Data<List<OAEntity>>> getChoicenessOfficialAccounts(@Query("token") String ids);
    @POST("/app/officialAccounts/getEnableTypeList.do")
    i0<Data<List<OAEntity>>> getEnableOfficialTypes();
    @POST("/app/officialAccounts/getOfficialAccounts.do")
    i0<Data<List<OAEntity>>> searchOfficialAccounts(@Query("name") String name, @Query("typeId") String typeId, @Query("typeName") String typeName, @Query("page") int page);
    @POST("/app/officialAccountsAppApply/getMyAuditList.do")
    i0<Data<List<OfficialEntity>>> getMyAuditList(@QueryMap Map<String, Object> queryMap);
    @POST("/app/officialAccountsArticle/getArticleContentById.do")
    i0<Data1<NewsDetailEntity, OAEntity>> getOfficialArticleContent(@Query("id") int id);
    @POST("/app/officialAccountsAppApply/submit.do")
    i0<Data<LoginEntity>> submitOfficialAccountApply(@Body e0 body);
    /**
     * The id is boxed, so a null Long omits the "id" parameter instead of failing. The same holds
     * for the Long parameters of getMyQzArticlesByType and getTopicsByType.
     */
    @POST("/app/officialAccountsAppApply/getInfoById.do")
    i0<Data<OfficialEntity>> getOfficialAccountInfo(@Query("id") Long id);
    @POST("/app/article/searchArticleByKeyWord.do")
    i0<Data1<String, List<SearchEntity>>> searchArticles(@Query("page") int page, @Query("limit") int limit, @Query("keyWord") String word, @Query("type") String type);
    @POST("/app/qzArticle/getQzArticleListByTypeId.do")
    i0<Data<List<QzArticleEntity>>> getQzArticlesByType(@QueryMap Map<String, Object> queryMap);
    @POST("/app/qzArticle/getMyQzArticleListByTypeId.do")
    i0<Data<List<QzArticleEntity>>> getMyQzArticlesByType(@Query("typeId") Long id, @Query("page") int page);
    @POST("/app/qzArticle/getQzArticleDetailById.do")
    i0<Data<QzArticleEntity>> getQzArticleDetail(@Query("qzArticleId") int id);
    @POST("/app/qzArticle/getTjQzArticleList.do")
    i0<Data<List<QzArticleEntity>>> getRecommendedQzArticles(@Query("page") int page);
    @POST("/app/qzArticle/submitQzArticle.do")
    i0<Data<Object>> submitQzArticle(@Body e0 body);
    @POST("/app/qzArticle/getPaikeVideoByTypeId.do")
    i0<Data<List<QzArticleEntity>>> getPaikeVideosByType(@QueryMap Map<String, Object> queryMap);
    @POST("/app/qzArticle/addClickByQzArticleId.do")
    i0<Data<Object>> addQzArticleClick(@Query("qzArticleId") int id);
    @POST("/app/qzTypeTopic/getTopicListByTypeId.do")
    i0<Data<List<TopicEntity>>> getTopicsByType(@Query("typeId") Long id, @Query("page") int page, @Query("topicName") String title);
    /**
     * The argument is sent as "typeId", not as an id key.
     */
    @POST("/app/qzTypeTopic/getQzTopicDetailById.do")
    i0<Data<TopicEntity>> getQzTopicDetail(@Query("typeId") Long id);
    @POST("/app/qzTypeTopic/getQzTypeList.do")
    i0<Data<List<QzTypeEntity>>> getQzTypes(@Query("showIn") String cate);
    @POST("/app/appLiveTv/getAppLiveChannelList.do")
    i0<Data<List<RadioEntity>>> getTvChannels();
    @POST("app/appLiveRadio/getAppLiveChannelList.do")
    i0<Data<List<RadioEntity>>> getRadioChannels();
    @POST("/app/appLiveTv/getStreamUrlByToken.do")
    i0<Data<RadioEntity>> getStreamUrlByToken(@Body e0 body);
    @POST("app/appLiveTv/getLiveChannelProgramList.do")
    i0<Data<List<WeekDayEntity>>> getTvChannelPrograms(@Query("channelId") int id);
    @POST("app/appLiveRadio/getLiveChannelProgramList.do ")
    i0<Data<List<WeekDayEntity>>> getRadioChannelPrograms(@Query("channelId") int id);
    @POST("/app/article/getSectionNameByArticleId.do")
    i0<Data2<List<SubjectEntity>, List<String>, String>> getSectionNameByArticleId(@Query("specialTopicArticleId") int id);
    @POST("app/article/getSectionNameByArticleIdNew.do")
    i0<Data<SubjectDataEntity>> getSpecialTopicSectionName(@Query("specialTopicArticleId") int id);
    @POST("/app/article/getArticleListByArticleSpecialTopicId.do")
    i0<Data<List<NewsItemEntity>>> getArticleListBySpecialTopic(@Query("page") int page, @Query("limit") int limit, @Query("articleSpecialTopicId") int id);
    @POST("/app/videoType/getVideoTypeList.do")
    i0<Data<List<NewsEntity>>> getVideoTypes();
    /**
     * This shares its path with the map-based method below. This variant always sends page, limit
     * and typeId, while the map variant sends whatever keys the map holds.
     */
    @POST("/app/videoType/getVideoByTypeId.do")
    i0<Data<List<VideoListEntity>>> getVideosByTypePaged(@Query("page") int page, @Query("limit") int limit, @Query("typeId") int id);
    @POST("/app/videoType/getVideoByTypeId.do")
    i0<Data<List<VideoListEntity>>> getVideosByType(@QueryMap Map<String, Object> queryMap);
    @POST("/app/video/addClickByVideoId.do")
    i0<Data<Object>> addVideoClick(@Query("videoId") int id);
    @POST("/app/audioType/getAudioCompilationByTypeId.do")
    i0<Data<List<AudioEntity>>> getAudioCompilationsByType(@Query("typeId") int id, @Query("page") int page);
    @POST("/app/article/getAudioCompilationDetailListByArticleIdId.do")
    i0<Data<List<AudioEntity>>> getAudioCompilationsByArticle(@Query("articleId") int id, @Query("page") int page);
    @POST("/app/videoType/getVideoCompilationByTypeId.do")
    i0<Data<List<VideoListEntity>>> getVideoCompilationsByType(@Query("typeId") int id, @Query("page") int page);
    @POST("/app/article/getVideoCompilationDetailListByArticleIdId.do")
    i0<Data<List<VideoListEntity>>> getVideoCompilationsByArticle(@Query("articleId") int id, @Query("page") int page);
    /**
     * "/app/file/uploadImage.do" is declared four times with different return types and query
     * parameters. The server sees the same path each time and differs only by the optional
     * category query key.
     */
    @POST("/app/file/uploadImage.do")
    i0<Data<String>> uploadImage(@Body e0 body);
    /**
     * This returns a retrofit2 Call, so the caller chooses between execute(), which blocks the
     * calling thread, and enqueue(), which calls back. A Call can be run only once; clone() it to
     * retry.
     */
    @POST("/app/file/uploadAudio.do")
    Call<Data<String>> uploadAudio(@Body e0 body);
    @POST("/app/file/uploadVideo.do")
    Call<Data<String>> uploadVideo(@Body e0 body);
    /**
     * This is the Call-returning twin of uploadImage, with the same path and body.
     */
    @POST("/app/file/uploadImage.do")
    Call<Data<String>> uploadImageAsync(@Body e0 body);
    /**
     * The query key goes into the URL while the body is sent as given, so both arrive in one
     * request.
     */
    @POST("/app/file/uploadImage.do")
    i0<Data<String>> uploadImageFile(@Query("imageCategoryId") int categoryId, @Body e0 body);
    @POST("/app/file/uploadImage.do")
    i0<Data<String>> uploadImageToLibrary(@Query("libraryCategoryType") String categoryType, @Body e0 body);
    @POST("/app/file/uploadVideo.do")
    i0<Data<String>> uploadVideoFile(@Body e0 body);
    /**
     * This is the same upload path as uploadVideoFile but adds "libraryCategoryType" to the URL. A
     * null categoryType sends exactly what uploadVideoFile sends.
     */
    @POST("/app/file/uploadVideo.do")
    i0<Data<String>> uploadVideoToLibrary(@Query("libraryCategoryType") String categoryType, @Body e0 body);
    /**
     * Both type arguments are the same entity type, so each one binds to a different field of the
     * Data1 wrapper.
     */
    @POST("/app/appstartadpage/getAppStartAdpage.do?appType=android")
    i0<Data1<AdapgeEntity, AdapgeEntity>> getStartAdPages();
    @POST("/app/introduceFigure/getIntroduceFigure.do?appType=android")
    i0<Data<SplashEntity>> getIntroduceFigures();
    @POST("/app/guideFigure/getGuideFigure.do?appType=android")
    i0<Data<SplashEntity>> getGuideFigures();
    @POST("/app/tbpaper/getNewPaper.do")
    i0<Data<PaperEntity>> getNewPaper();
    @POST("/app/tbpaper/getShareInfoByPaperUrl.do")
    i0<Data<ShareEntity>> getPaperShareInfo(@Body e0 body);
    @POST("/app/eventRegistration/getEventRegistrationFieldById.do")
    i0<Data1<List<SingUpPopShowEntity>, SingUpCodeEntity>> getEventRegistrationFields(@Query("id") int id);
    @POST("/app/eventRegistration/submitEventRegistrationRecord.do")
    i0<Data<SingUpCodeEntity>> submitEventRegistration(@Query("eventRegistrationId") int activityId, @Query("answerUser") String userInfo);
    @POST("/app/eventRegistration/getEventRegistrationDetailById.do")
    i0<Data<ActivityDetailsEntity>> getEventRegistrationDetail(@Query("id") int id);
    @POST("/app/eventRegistration/getEventRegistrationList.do")
    i0<Data<List<ActivityItemmEntity>>> getEventRegistrations(@Query("delFlag") int id);
    @POST("/app/eventRegistration/getMyEventRegistrationList.do")
    i0<Data<List<ActivityItemmEntity>>> getMyEventRegistrations(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/scoreOrder/getUserOrderList.do")
    i0<Data<List<ProductOrderInfo>>> getUserOrderList(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/scoreOrder/getOrderById.do")
    i0<Data<ProductOrderInfo>> getOrderById(@Query("id") int id);
    @POST("/app/scoreOrder/purchaseCommodity.do")
    i0<Data<String>> purchaseCommodity(@Query("productId") int productId);
    @POST("/app/scoreProduct/getScoreProductList.do")
    i0<Data<List<ScoreGoodsEntity>>> getScoreProducts(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/scoreProduct/getProductById.do")
    i0<Data<ScoreGoodsEntity>> getProductById(@Query("id") int productId);
    @POST("/app/scoreAddRecord/appAddScoreByScoreType.do")
    i0<Data<ScoreEntity>> addScoreByType(@Query("scoreType") String scoreType);
    @POST("/app/scoreRole/getScoreRole.do")
    i0<Data<RuleEntity>> getScoreRule();
    @POST("/app/userScore/getUserScore.do")
    i0<Data<MyIntegralEntity>> getUserScore();
    @POST("/app/invitationCode/getMyAppInvitationCode.do")
    i0<Data<InviteCodeEntity>> getMyInvitationCode();
    @POST("/app/invitationCode/getMyInvitationDetail.do")
    i0<Data<List<InviteRecordEntity>>> getMyInvitationRecords(@Query("page") int page, @Query("limit") int limit);
    @POST("/app/invitationCode/bindInvitationCode.do")
    i0<Data<Object>> bindInvitationCode(@Query("invitationCode") String invitationCode);
    @GET("/app/user/updateMessageFlag.do")
    i0<Data<Object>> updateMessageFlag(@Query("messageFlag") int messageFlag);
    @POST("/app/appSet/getAppAllSet.do")
    i0<Data<GetAllSetEntity>> getAllSettings();
    @POST("/app/onlineSurvey/getEnableOnlineSurvey.do")
    i0<Data<SurveryTitleEntity>> getEnableOnlineSurvey();
    @POST("/app/onlineSurveyRecord/addOnlineSurveyRecord.do")
    i0<Data<String>> addOnlineSurveyRecord(@Query("onlineSurveyId") int id, @Query("questionAnswerUser") String myInfo);
    @POST("/app/report/getReportTypeArticleList.do")
    i0<Data<List<ReportItemEntity>>> getReportTypeArticles();
    @POST("/app/report/submitReportArticle.do")
    i0<Data<String>> submitReportArticle(@Body e0 body);
    @Streaming
    @POST
    i0<g0> downloadStream(@Url String url);
    /**
     * The typeId is a long here, while getBrokeNewsDetail above also uses long but the type lists
     * return their own ids.
     */
    @POST("/app/appBrokeNews/searchAppBrokeNewsList.do")
    i0<Data<List<NewsExItemEntity>>> searchBrokeNews(@Query("page") int page, @Query("limit") int limit, @Query("typeId") long typeId);
    @POST("/app/appBrokeNews/searchMyAppBrokeNewsList.do")
    i0<Data<List<NewsExItemEntity>>> searchMyBrokeNews(@Query("approvalStatus") String status, @Query("page") int page, @Query("limit") int limit);
    @POST("/app/article/getRecommendedLiveArticleList.do")
    i0<Data<List<LiveBroadcastEntity>>> getRecommendedLiveArticles(@Query("articleId") int id, @Query("page") int page);
    @POST("/app/article/getLiveArticleDetail.do")
    i0<Data<LiveBroadcastEntity>> getLiveArticleDetail(@Query("articleId") long id);
    /**
     * The boolean is sent as the text "true" or "false". A null publishTime drops "publishDateStr"
     * from the URL.
     */
    @POST("/app/article/getLiveList.do")
    i0<Data<List<LiveGroupEntity>>> getLiveGroups(@Query("liveStatus") int id, @Query("page") int page, @Query("needGroupFlag") boolean isTime, @Query("publishDateStr") String publishTime);

    @POST("/app/appAboutOurProduct/getAboutOurProduct.do?appType=android")
    i0<Data<AboutEntity>> getAboutOurProduct();

    /**
     * The deviceId argument is sent under "appTimeUuid".
     */
    @POST("/app/artificialCustomerReply/getAnswerByWord.do")
    i0<Data<SmartReplyEntity>> getAnswerByWord(@Query("questionWord") String keyWord, @Query("appTimeUuid") String deviceId);


}
