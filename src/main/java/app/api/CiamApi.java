package app.api;

import com.cyvelor.sdk.model.AppClient;
import com.cyvelor.sdk.model.InitialOidcSso;
import com.cyvelor.sdk.model.OidcToken;
import com.cyvelor.sdk.model.QwyTempToken;
import com.cyvelor.sdk.model.request.AppAccountRequest;
import com.cyvelor.sdk.model.request.BindMobileRequest;
import com.cyvelor.sdk.model.request.BindMobileVerifyRequest;
import com.cyvelor.sdk.model.request.ChangeMobileRequest;
import com.cyvelor.sdk.model.request.ChangeMobileVerifyRequest;
import com.cyvelor.sdk.model.request.ChangeUserInfoRequest;
import com.cyvelor.sdk.model.request.ChangeUserNameDto;
import com.cyvelor.sdk.model.request.ChangeUserPasswordByOldRequest;
import com.cyvelor.sdk.model.request.ChangeUserPasswordRequest;
import com.cyvelor.sdk.model.request.InitialOidcSsoRequest;
import com.cyvelor.sdk.model.request.InitialWebSsoRequest;
import com.cyvelor.sdk.model.request.PasswordLoginRequest;
import com.cyvelor.sdk.model.request.QQLoginRequest;
import com.cyvelor.sdk.model.request.QWYAccountRegisterRequest;
import com.cyvelor.sdk.model.request.QWYLoginRequest;
import com.cyvelor.sdk.model.request.QWYSmsLoginRequest;
import com.cyvelor.sdk.model.request.QWYSmsRequest;
import com.cyvelor.sdk.model.request.QWYTokenValidate;
import com.cyvelor.sdk.model.request.RealNameRequest;
import com.cyvelor.sdk.model.request.ReceiveOidcSsoRequest;
import com.cyvelor.sdk.model.request.RefreshTokenRequest;
import com.cyvelor.sdk.model.request.SmsLoginVerifyRequest;
import com.cyvelor.sdk.model.request.SmsRegisterRequest;
import com.cyvelor.sdk.model.request.SmsRegisterVerifyRequest;
import com.cyvelor.sdk.model.request.SmsRequest;
import com.cyvelor.sdk.model.request.SmsRestPasswordVerifyRequest;
import com.cyvelor.sdk.model.request.TidResponse;
import com.cyvelor.sdk.model.request.UserExistRequest;
import com.cyvelor.sdk.model.request.UserExistResponse;
import com.cyvelor.sdk.model.request.ValidResponse;
import com.cyvelor.sdk.model.request.WechatLoginRequest;
import com.cyvelor.sdk.model.request.WeiboLoginRequest;
import com.cyvelor.sdk.model.response.InitialWebSsoResponse;
import com.cyvelor.sdk.model.response.SuccessResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 对底层sdk的API方法的封装
 * 该类使用单例模式
 */
public class CiamApi {
    // 在初始化的时候初始化单例
    private static CiamApi instance;

    /**
     * Each call builds a new instance and replaces the stored one. A reference taken earlier from
     * getInstance keeps the previous client, so init should run once, before anything calls
     * getInstance.
     */
    public static void init(AppClient client) {
        instance = new CiamApi();
        instance.client = client;
    }

    /**
     * Only init assigns this. An instance made with new directly has a null client, so instances
     * should only come from init.
     */
    private AppClient client;

    // 获取实例对象的时候返回单例
    public static CiamApi getInstance() {
        // Returns null until init has run; no instance is created lazily here.
        return instance;
    }

    /**
     * 注销账号
     * @param userName 账号名
     */
    public void deleteAccount(String userName) {
        AppAccountRequest req = new AppAccountRequest();
        req.setUsername(userName);
        // Void response, so the method returns nothing and a failure can only surface as an
        // exception.
        client.callAppLevelApi("/openapi_v2/account/deleteAccount", req, Void.class);
    }

    /**
     * 重定向解绑用户所有的token
     *
     * @param redirectUri 重定向url
     */
    public void revokeAllOidcTokens(String redirectUri) {
        // No body is sent; the user is taken only from redirectUri.
        client.callUserLevelApi("/openapi_v2/user/oidc/revoke_all", redirectUri, null, Void.class);
    }

    /**
     * 将用户在认证中心的commonSession置为失效的。
     * @param redirectUri 重定向url
     */
    public void revokeToken(String redirectUri) {
        // Like revokeAllOidcTokens, this sends no body. It targets a different endpoint.
        client.callUserLevelApi("/openapi_v2/user/revoke", redirectUri, null, Void.class);
    }

    /**
     * 企业版发送短信
     * @param userMobile 手机号
     * @param codeType 操作类型
     * @return TidResponse
     */
    public TidResponse sendQwySms(String userMobile,String codeType) {
        QWYSmsRequest req = new QWYSmsRequest();
        // codeType is passed through unchecked.
        req.setCodeType(codeType);
        req.setUserMobile(userMobile);
        return client.callAppLevelApi("/openapi_v2/account/sendQwySms", req, TidResponse.class);
    }

    /**
     * 企业版短信验证码登录
     * @param req 请求
     * @return OidcToken
     */
    public OidcToken loginSmsQwy(QWYSmsLoginRequest req) {
        // The caller builds the whole request; nothing is filled in here.
        return client.callAppLevelApi("/openapi_v2/account/smsCodeLoginQWYAndBing", req, OidcToken.class);
    }

    /**
     * 发送登录短信验证码
     * @param mobileNumber 手机号
     * @return 用TidResponse包含tid，作为发送验证码的标识
     */
    public TidResponse sendLoginSms(String mobileNumber) {
        SmsRequest smsRequest = new SmsRequest();
        smsRequest.setMobileNumber(mobileNumber);
        TidResponse tidResponse = client.callAppLevelApi(
            "/openapi_v2/app/login/sms/send", smsRequest, TidResponse.class);
        return tidResponse;
    }

    /**
     * 验证短信登录验证码
     * @param smsCode 验证码
     * @param mobileNumber 手机号
     * @param tid 登录时发短信的唯一验证, tid
     * @return OidcToken
     */
    public OidcToken verifyLoginSms(String smsCode, String mobileNumber, String tid) {
        // 通过验证码登录
        SmsLoginVerifyRequest smsLoginRequest = new SmsLoginVerifyRequest();
        smsLoginRequest.setSmsCode(smsCode);
        smsLoginRequest.setUsername(mobileNumber);
        OidcToken oidcToken = client.callAppLevelApi(
            "/openapi_v2/app/login/sms/verify", smsLoginRequest, OidcToken.class, tid);
        return oidcToken;
    }

    /**
     * 请求用短信注册一个账号
     * @param username 用户名
     * @param password 密码
     * @param mobileNumber 手机号
     * @return tid
     */
    public TidResponse requestRegisterSms(String username, String password, String mobileNumber) {
        SmsRegisterRequest request = new SmsRegisterRequest();
        request.setMobileNumber(mobileNumber);
        request.setUsername(username);
        request.setPassword(password);
        // This step sends the password. The later verify step sends only the code and the tid.
        return client.callAppLevelApi("/openapi_v2/app/register/phone/request", request, TidResponse.class);
    }

    /**
     * 用短信验证码注册用户
     * @param verifyCode 验证码
     * @param tid 用tid唯一验证
     * @return OIDC token
     */
    public OidcToken verifyRegisterSms(String verifyCode, String tid) {
        SmsRegisterVerifyRequest request = new SmsRegisterVerifyRequest();
        request.setSmsCode(verifyCode);
        // The verify request carries only the code and the tid. Username, password and mobile were
        // already sent by requestRegisterSms, so the tid must come from that call.
        OidcToken oidcToken = client.callAppLevelApi("/openapi_v2/app/register/phone/verify", request, OidcToken.class,tid);
        return oidcToken;
    }

    /**
     * @param mobileNumber 手机号码
     * @return TidResponse
     */
    public TidResponse requestResetPasswordSms(String mobileNumber) {
        SmsRequest smsRequest = new SmsRequest();
        smsRequest.setMobileNumber(mobileNumber);
        TidResponse tidResponse = client.callAppLevelApi(
            "/openapi_v2/app/resetpwd/sms/request", smsRequest, TidResponse.class);
        return tidResponse;
    }

    /**
     * @param password 重置密码
     * @param verifyCode 验证码
     * @param tid 请求重置密码唯一tid
     */
    public void verifyResetPasswordSms(String password, String verifyCode, String tid) {
        SmsRestPasswordVerifyRequest request = new SmsRestPasswordVerifyRequest();
        request.setPassword(password);
        request.setVerifyCode(verifyCode);
        // The SuccessResponse is discarded, so a caller learns nothing from a normal return beyond
        // the absence of an exception. The tid must come from requestResetPasswordSms.
        client.callAppLevelApi("/openapi_v2/app/resetpwd/sms/verify", request, SuccessResponse.class,tid);
    }

    /**
     * @param password 重置密码
     * @param userName 发送验证码的用户名
     * @param verifyCode 验证码
     * @param tid 请求重置密码唯一tid
     */
    public void verifyResetPasswordSmsWithUser(String password, String userName, String verifyCode, String tid) {
        SmsRestPasswordVerifyRequest request = new SmsRestPasswordVerifyRequest();
        request.setPassword(password);
        request.setVerifyCode(verifyCode);
        request.setUserName(userName);
        // Uses the same endpoint as verifyResetPasswordSms. The only difference is that userName
        // is set on the request.
        client.callAppLevelApi("/openapi_v2/app/resetpwd/sms/verify", request, SuccessResponse.class,tid);
    }

    /**
     * SSO快速注册
     *
     * @param mappingTicket 绑定ticket
     * @return token
     */
    public OidcToken quickSignUpSso(String mappingTicket) {
        // Capacity 1 is enough because the map holds a single entry, keyed by the literal
        // parameter name sso_mapping_ticket.
        Map<String, String> params = new HashMap<>(1);
        params.put("sso_mapping_ticket", mappingTicket);
        return client.callAppLevelApi(
            "/openapi_v2/app/sso/ssoQuickSignUp", params, OidcToken.class, null);
    }

    /**
     * ssoTicket 绑定用户名
     *
     * @param redirectUri 重定向url
     * @param mappingTicket 绑定ticket
     * @return ssoToken
     */
    public OidcToken mapSsoAccount(String redirectUri, String mappingTicket) {
        Map<String, String> params = new HashMap<>(1);
        // Same single-entry map as quickSignUpSso. Here the ticket is attached to the user
        // identified through redirectUri.
        params.put("sso_mapping_ticket", mappingTicket);
        return client.callUserLevelApi(
            "/openapi_v2/user/sso/ssoMappingAccount", redirectUri, params, OidcToken.class);
    }

    /**
     * @param redirectUri 重定向url
     * @return OidcToken
     */
    public OidcToken unboundAccount(String redirectUri) {
        return client.callUserLevelApi(
            "/openapi_v2/account/unbound", redirectUri, redirectUri, OidcToken.class);
    }

    /**
     * @param userExistRequest 用户存在性查询请求
     * @return UserExistResponse
     */
    public UserExistResponse checkUserExist(UserExistRequest userExistRequest) {
        return client.callAppLevelApi("/openapi_v2/change/user/exist", userExistRequest, UserExistResponse.class);
    }

    /**
     * 根据token验证某用户
     * @param token 用户token
     * @return ValidResponse
     */
    public ValidResponse validateOidcToken(String token) {
        // The token goes into the slot that other user-level calls use for redirectUri, and no
        // body is sent.
        return client.callUserLevelApi("/openapi_v2/user/oidc/valid_token", token, null, ValidResponse.class);
    }

    /**
     * 微信登录
     *
     * @param unionId 微信unionId
     * @param nickName 微信nickname
     * @return ssoToken
     */
    public OidcToken loginWeixin(String unionId, String nickName) {
        WechatLoginRequest wechatLoginRequest = new WechatLoginRequest();
        wechatLoginRequest.setUnionid(unionId);
        wechatLoginRequest.setNickname(nickName);
        return client.callAppLevelApi("/openapi_v2/app/login/weixin", wechatLoginRequest, OidcToken.class);
    }

    /**
     * 微博登录
     *
     * @param uid 微博UID
     * @param name 微博name
     * @return ssoToken
     */
    public OidcToken loginWeibo(String uid, String name) {
        WeiboLoginRequest weiboLoginRequest = new WeiboLoginRequest();
        weiboLoginRequest.setUid(uid);
        weiboLoginRequest.setName(name);
        return client.callAppLevelApi("/openapi_v2/app/login/weibo", weiboLoginRequest, OidcToken.class);
    }

    /**
     * @param redirectUri 重定向url
     * @param mobileNumber 绑定的手机号
     * @return TidResponse
     */
    public TidResponse requestBindMobile(String redirectUri, String mobileNumber) {
        BindMobileRequest request = new BindMobileRequest();
        request.setMobileNumber(mobileNumber);
        // No tid is taken here. The returned tid feeds verifyBindMobile.
        return client.callUserLevelApi("/openapi_v2/user/bind/mobile/request", redirectUri, request, TidResponse.class);
    }

    /**
     * @param redirectUri 重定向url
     * @param verifyCode 验证码
     * @param tid 绑定唯一验证id
     * @return OidcToken
     */
    public OidcToken verifyBindMobile(String redirectUri, String verifyCode, String tid) {
        BindMobileVerifyRequest request = new BindMobileVerifyRequest();
        request.setVerifyCode(verifyCode);
        // The tid should come from requestBindMobile. Only the code goes in the body.
        return client.callUserLevelApi("/openapi_v2/user/bind/mobile/verify", redirectUri, request, OidcToken.class, tid);
    }

    /**
     * @param redirectUri 重定向url
     * @param mobileNumber 换绑的新手机号
     * @param tid 唯一验证id
     * @return TidResponse
     */
    public TidResponse requestChangeNewMobile(String redirectUri, String mobileNumber, String tid) {
        ChangeMobileRequest request = new ChangeMobileRequest();
        request.setMobileNumber(mobileNumber);
        // Unlike requestChangeOldMobile, this step takes a tid. verifyChangeOldMobile returns a
        // TidResponse that can supply it, so the old mobile is verified before the new one is
        // requested.
        return client.callUserLevelApi("/openapi_v2/user/change/mobile/new_request", redirectUri, request, TidResponse.class, tid);
    }

    /**
     * @param redirectUri 重定向url
     * @param verifyCode 验证码
     * @param tid 请求新手机换绑验证码唯一验证id
     * @return OidcToken
     */
    public OidcToken verifyChangeNewMobile(String redirectUri, String verifyCode, String tid) {
        ChangeMobileVerifyRequest request = new ChangeMobileVerifyRequest();
        request.setVerifyCode(verifyCode);
        // The tid should come from requestChangeNewMobile for the same redirectUri.
        return client.callUserLevelApi("/openapi_v2/user/change/mobile/new_verify", redirectUri, request, OidcToken.class, tid);
    }

    /**
     * 请求发送老手机的验证码
     * @param redirectUri 重定向url
     * @param mobileNumber 老手机
     * @return TidResponse
     */
    public TidResponse requestChangeOldMobile(String redirectUri, String mobileNumber) {
        ChangeMobileRequest request = new ChangeMobileRequest();
        request.setMobileNumber(mobileNumber);
        // This is the first step of the change flow and needs no tid.
        return client.callUserLevelApi("/openapi_v2/user/change/mobile/old_request", redirectUri, request, TidResponse.class);
    }

    /**
     * 验证老手机的验证码
     * @param redirectUri 重定向url
     * @param verifyCode 验证码
     * @param tid 老手机验证码发送的唯一验证id
     * @return TidResponse
     */
    public TidResponse verifyChangeOldMobile(String redirectUri, String verifyCode, String tid) {
        ChangeMobileVerifyRequest request = new ChangeMobileVerifyRequest();
        request.setVerifyCode(verifyCode);
        // Returns a TidResponse rather than a token. Its tid is what requestChangeNewMobile
        // expects next.
        return client.callUserLevelApi("/openapi_v2/user/change/mobile/old_verify", redirectUri, request, TidResponse.class,tid);
    }

    /**
     * 修改密码
     * @param redirectUri 重定向url
     * @param changeUserPasswordRequest 修改密码请求
     * @return OidcToken
     */
    public OidcToken changePassword(String redirectUri,ChangeUserPasswordRequest changeUserPasswordRequest){
        // User-level call, unlike changePasswordByOld. The user comes from redirectUri and the
        // returned token replaces the caller's current one.
        return client.callUserLevelApi("/openapi_v2/user/change/password", redirectUri, changeUserPasswordRequest, OidcToken.class);
    }

    /**
     * 根据旧密码修改新密码
     * @param username 用户名
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    public void changePasswordByOld(String username,String oldPassword,String newPassword){
        ChangeUserPasswordByOldRequest changeUserPasswordByOldRequest=new ChangeUserPasswordByOldRequest();
        changeUserPasswordByOldRequest.setUserName(username);
        changeUserPasswordByOldRequest.setOldPassword(oldPassword);
        changeUserPasswordByOldRequest.setNewPassword(newPassword);

        // App-level call with no redirectUri. The user is identified only by username together
        // with the old password.
        client.callAppLevelApi("/openapi_v2/change/password_by_old", changeUserPasswordByOldRequest, Void.class);
    }

    /**
     * 用redirectUri修改用户信息
     * @param redirectUri 重定向url
     * @param changeUserInfoRequest 修改用户信息请求
     * @return OidcToken
     */
    public OidcToken changeUserInfo(String redirectUri,ChangeUserInfoRequest changeUserInfoRequest){
        return client.callUserLevelApi("/openapi_v2/user/change/user_info", redirectUri, changeUserInfoRequest, OidcToken.class);
    }

    /**
     * 用username和token修改用户信息
     * @param changeUserInfoRequest 修改用户信息请求
     * @param redirectUri 重定向url
     * @return OidcToken
     */
    public OidcToken changeUserInfoForUser(ChangeUserInfoRequest changeUserInfoRequest, String redirectUri){
        return client.callUserLevelApi("/openapi_v2/change/changeUserInfoByUserName", redirectUri, changeUserInfoRequest, OidcToken.class);
    }

    /**
     * 直接根据username修改用户信息
     * @param changeUserInfoRequest 修改用户信息请求
     */
    public void changeUserInfoByName(ChangeUserInfoRequest changeUserInfoRequest){
        // Passes neither a redirectUri nor a response type, and returns nothing.
        client.callUserLevelApi("/openapi_v2/change/changeUserInfoByUsername", null, changeUserInfoRequest, null);
    }

    /**
     * 修改用户名
     * @param redirectUri 重定向url
     * @param changeUserNameRequest 修改用户名请求
     * @return OidcToken
     */
    public OidcToken changeUsername(String redirectUri,ChangeUserNameDto changeUserNameRequest){
        return client.callUserLevelApi("/openapi_v2/user/change/username", redirectUri, changeUserNameRequest, OidcToken.class);
    }

    /**
     * 用用户名初始化一个SSO跳转。
     * 该API请求用户在目标租户和目标应用的跳转ticket
     * @param userName 用户名
     * @param targetAppId 目标应用id
     * @param targetAppTenantId 目标应用tenantId
     * @return InitialOidcSso
     */
    public InitialOidcSso initH5Sso(String userName, String targetAppId, String targetAppTenantId) {
        InitialOidcSsoRequest req = new InitialOidcSsoRequest();
        req.setAppId(targetAppId);
        req.setTargetAppTenantId(targetAppTenantId);
        req.setUserName(userName);
        // App-level call that names the user by userName. initOidcSso instead identifies the user
        // through redirectUri and leaves userName unset.
        return client.callAppLevelApi("/openapi_v2/app/sso/h5/initial", req, InitialOidcSso.class);
    }

    /**
     * 用redirectUri初始化一个SSO跳转。
     * 该API请求用户在目标租户和目标应用的跳转ticket
     * @param redirectUri 调用的URI
     * @param targetAppId 目标应用id
     * @param targetAppTenantId 目标应用tenantId
     * @return InitialOidcSso
     */
    public InitialOidcSso initOidcSso(String redirectUri, String targetAppId, String targetAppTenantId) {
        InitialOidcSsoRequest req = new InitialOidcSsoRequest();
        req.setAppId(targetAppId);
        req.setTargetAppTenantId(targetAppTenantId);
        // userName is never set here. The user-level call identifies the user from redirectUri.
        return client.callUserLevelApi("/openapi_v2/user/sso/oidc/initial", redirectUri, req, InitialOidcSso.class);
    }

    /**
     * 建立一个和目标应用的SSO web登录请求
     *
     * @param redirectUri 重定向url
     * @param targetAppId 目标应用id
     * @param ssoParams SSO参数
     * @return InitialWebSsoResponse
     */
    public InitialWebSsoResponse initWebSso(String redirectUri, String targetAppId, Map ssoParams) {
        InitialWebSsoRequest req = new InitialWebSsoRequest();
        req.setAppid(targetAppId);
        // The map is passed through unchanged and untyped, so its keys and values are whatever the
        // caller supplied.
        req.setSsoParams(ssoParams);
        return client.callUserLevelApi("/openapi_v2/user/sso/web/login", redirectUri, req, InitialWebSsoResponse.class);
    }

    /**
     * 用户密码登陆，成功后，返回token
     * @param username 用户名
     * @param password 密码
     * @return ssoToken
     */
    public OidcToken loginPassword(String username, String password) {
        PasswordLoginRequest passwordLoginRequest = new PasswordLoginRequest();
        passwordLoginRequest.setUsername(username);
        passwordLoginRequest.setPassword(password);
        return client.callAppLevelApi("/openapi_v2/app/login/pwd", passwordLoginRequest, OidcToken.class);
    }

    /**
     * 企业版登录，成功后，返回token
     * @param request 企业用户登录请求
     * @return OidcToken
     */
    public OidcToken loginPasswordQwy(QWYLoginRequest request) {
        // As with loginSmsQwy, the caller supplies the full request.
        return client.callAppLevelApi("/openapi_v2/account/passwordLoginQWYAndBing", request, OidcToken.class);
    }

    /**
     * QQ登陆，成功后，返回token
     * @param openid QQOpenid
     * @param nickname QQnickname
     * @return ssoToken
     */
    public OidcToken loginQq(String openid, String nickname) {
        QQLoginRequest qqLoginRequest = new QQLoginRequest();
        qqLoginRequest.setOpenid(openid);
        qqLoginRequest.setNickname(nickname);
        return client.callAppLevelApi("/openapi_v2/app/login/qq", qqLoginRequest, OidcToken.class);
    }

    /**
     * 验证企业用户token，返回临时token
     * @param request token验证请求
     * @return qwyTempToken
     */
    public QwyTempToken validateQwyToken(QWYTokenValidate request) {
        return client.callAppLevelApi("/openapi_v2/account/validateToken", request, QwyTempToken.class);
    }

    /**
     * 增加实名认证
     * @param redirectUri 重定向URL
     * @param realNameRequest 实名认证请求
     * @return OidcToken
     */
    public OidcToken verifyRealName(String redirectUri, RealNameRequest realNameRequest) {
        return client.callUserLevelApi("/openapi_v2/user/identify/real_name", redirectUri, realNameRequest, OidcToken.class);
    }

    /**
     * 接收h5 sso
     * @param code token的code
     * @param targetAppTenantId 目标租户
     * @return OidcToken 目标应用认证ssoToken
     */
    public OidcToken receiveH5Sso(String code, String targetAppTenantId) {
        ReceiveOidcSsoRequest receiveOidcSsoRequest = new ReceiveOidcSsoRequest();
        receiveOidcSsoRequest.setCode(code);
        // The tenant id goes into the trailing slot, where the SMS and mobile-binding calls pass
        // their tid.
        return client.callAppLevelApi("/openapi_v2/app/sso/h5/receive", receiveOidcSsoRequest, OidcToken.class, targetAppTenantId);
    }

    /**
     * 接收oidc sso
     * @param code token的code
     * @param targetAppTenantId 目标租户
     * @return OidcToken 目标应用认证ssoToken
     */
    public OidcToken receiveOidcSso(String code, String targetAppTenantId) {
        ReceiveOidcSsoRequest receiveOidcSsoRequest = new ReceiveOidcSsoRequest();
        receiveOidcSsoRequest.setCode(code);
        // Uses the same layout as receiveH5Sso: the code is in the body and the tenant id is the
        // trailing argument. Only the endpoint differs.
        return client.callAppLevelApi("/openapi_v2/app/sso/oidc/receive", receiveOidcSsoRequest, OidcToken.class, targetAppTenantId);
    }

    /**
     * redirectUri刷新access，并返回新的token
     * @param redirectUri 重定向url
     * @param refreshToken 刷新token
     * @return OidcToken 目标应用认证ssoToken
     */
    public OidcToken refreshToken(String redirectUri, String refreshToken) {
        RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest();
        // The setter name uses an underscore, unlike the other request setters.
        refreshTokenRequest.setRefresh_token(refreshToken);
        return client.callUserLevelApi("/openapi_v2/user/oidc/refresh_token", redirectUri, refreshTokenRequest, OidcToken.class);
    }

    /**
     * 企业版账号注册
     * @param request 请求
     */
    public void registerQwyAccount (QWYAccountRegisterRequest request) {
        // Void response, so nothing is returned on success.
        client.callAppLevelApi("/openapi_v2/account/registerQWYAccount", request, Void.class);
    }

}
