/*
 * Turns content items, modules and screen requests into explicit Intents and starts them. Every
 * path ends in start(), which adds FLAG_ACTIVITY_NEW_TASK when the Context is not an Activity;
 * login-guarded paths go through startWithLogin, which checks Cache.getCache().getLogin() first.
 * Target screens are class-name strings under UI, so a renamed or moved activity is only found
 * missing when it is started. The analytics methods are independent of the routing and always
 * report with the application Context.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.quadavex.media.base.AppApplication;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.entity.NewsFunctionalModules;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.model.Cache;

import app.event2.Event;
import app.webjs.Sdk;

/**
 * The app's router. It opens a news item on the screen for its content model, a module by the
 * way it goes (a code, a content page or a link), and any screen that needs a signed-in user
 * (the login screen instead when nobody is); it also reports what readers do with an item
 * (VISIT_EVENT, PRAISE_EVENT, SHARE_EVENT) to the analytics SDK.
 * <p>
 * Screens are named by class name: most of the screens it opens call it themselves.
 */
public final class NewsNavigator {

    /**
     * Package prefix of every screen; openModuleCode appends relative names such as
     * "activity.CollectionActivity" to it.
     */
    private static final String UI = "com.quadavex.media.ui.";
    private static final String NEWS_DETAIL = UI + "activity.NewsDetailActivity";
    private static final String NEWS_PICTURES = UI + "activity.NewsPicActivity";
    private static final String VIDEO_DETAIL = UI + "activity.VideoDetailActivity";
    private static final String SHORT_VIDEOS = UI + "activity.FullScreenVideoActivity";
    private static final String WEB = UI + "activity.WebActivity";
    private static final String SUBJECT = UI + "activity.SubjectActivity";
    private static final String MODULE_CONTENT = UI + "activity.WebViewContentActivity";
    private static final String MODULE_HOST = UI + "activity.EmptyActivity";
    private static final String LIVE_DETAIL = UI + "video.activity.LiveBroadcastDetailActivity";
    private static final String VIDEO_COMPILATION = UI + "video.activity.VideoDetailsPageActivity";
    private static final String AUDIO_COMPILATION = UI + "video.activity.RadioDetailActivity";
    private static final String OA_ARTICLE = UI + "official.activity.OANewsDetailsActivity";
    private static final String CIRCLE_PHOTO_POST = UI + "quanzi.activity.QzPhotoDetailActivity";
    private static final String CIRCLE_VIDEO_POST = UI + "quanzi.activity.QzVideoDetailActivity";
    /**
     * Opened in place of any guarded screen when nobody is signed in; the guarded intent is not
     * passed to it.
     */
    private static final String LOGIN = UI + "login.LoginActivity";

    /** The circle type whose posts are short videos, shown in the swipe feed. */
    private static final String CIRCLE_VIDEO_TYPE = "shaishipin";

    private NewsNavigator() {
    }

    // ---- news items ----

    public static void openNewsInActivity(Activity activity, NewsItemEntity item) {
        // An Activity context starts the screen in the current task, without the NEW_TASK flag.
        activity.startActivity(newsIntent(activity, item));
    }

    public static void openNewsInFragment(Fragment fragment, NewsItemEntity item) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is.
        fragment.startActivity(newsIntent(fragment.requireContext(), item));
    }

    /** From a context that may not be an activity, such as a push receiver. */
    public static void openNewsInContext(Context context, NewsItemEntity item) {
        // start adds FLAG_ACTIVITY_NEW_TASK here, which Android requires when an activity is
        // started from outside an activity.
        start(context, newsIntent(context, item));
    }

    /**
     * The screen for the item's content model: 2 pictures, 3 a link (its articleUrl), 4 video, 13
     * a short video (the swipe feed of its video type, categoryId, opened at it), 5 live, 10 an
     * official-account article, 8 a special topic (its title as "title"), 15 a video compilation, 16
     * an audio compilation, 17 a circle post; an article (1) and any other model open the article
     * screen. Each screen gets the item id as "id" and its first cover as "imgUrl".
     */
    static Intent newsIntent(Context context, NewsItemEntity item) {
        Bundle extras = new Bundle();
        // Every screen gets these two extras whatever the model; the cases below only add to them.
        extras.putInt("id", item.getId());
        extras.putString("imgUrl", firstCover(item));
        String screen;
        switch (item.getContentModelId()) {
            case 2:
                screen = NEWS_PICTURES;
                break;
            case 3:
                screen = WEB;
                extras.putString("url", item.getArticleUrl());
                extras.putString("type", "article");
                break;
            case 4:
                screen = VIDEO_DETAIL;
                break;
            case 13:
                screen = SHORT_VIDEOS;
                extras.putInt("typeId", item.getCategoryId());
                // Worked example: an item with id 42, model 13 and category 7 opens the feed with
                // typeId 7, videoId 42 and id 42.
                extras.putInt("videoId", item.getId());
                break;
            case 5:
                screen = LIVE_DETAIL;
                break;
            case 10:
                screen = OA_ARTICLE;
                break;
            case 8:
                screen = SUBJECT;
                // Only the special topic screen gets the item's title.
                extras.putString("title", item.getArticleTitle());
                break;
            case 15:
                screen = VIDEO_COMPILATION;
                break;
            case 16:
                screen = AUDIO_COMPILATION;
                break;
            case 17:
                if (CIRCLE_VIDEO_TYPE.equals(item.getQzTypeCode())) {
                    screen = CIRCLE_VIDEO_POST;
                    // The circle type id travels as a String and the id again as a long
                    // "minArticleId", besides the int "id"; the video post screen must read them
                    // with those types.
                    extras.putString("qzTypeId", String.valueOf(item.getQzTypeId()));
                    extras.putLong("minArticleId", item.getId());
                } else {
                    // Every circle type other than shaishipin opens the photo post screen with
                    // only id and imgUrl.
                    screen = CIRCLE_PHOTO_POST;
                }
                break;
            default:
                screen = NEWS_DETAIL;
                break;
        }
        // setClassName uses the context's package, so the string must name an activity of this
        // app, or startActivity fails with ActivityNotFoundException.
        return new Intent().setClassName(context, screen).putExtras(extras);
    }

    private static String firstCover(NewsItemEntity item) {
        // A null or empty cover list gives "", so imgUrl is never null unless the first entry
        // itself is.
        if (item.getArticleCoverPictureList() != null && !item.getArticleCoverPictureList().isEmpty()) {
            return item.getArticleCoverPictureList().get(0);
        }
        return "";
    }

    // ---- modules ----

    /**
     * A module of the "mine" page or the floating banner: "content" opens its content page, a
     * module with a url opens the link, any other opens the screen for its code.
     */
    public static void openMyModule(Context context, MyModuleEntity module) {
        // "content" is checked first, so a content module opens its content page even when it also
        // has a url.
        if ("content".equals(module.getModuleGoType())) {
            Bundle extras = new Bundle();
            extras.putInt("id", module.getId());
            extras.putString("title", module.getModuleName());
            // The content page gets the module id and name as "id" and "title".
            start(context, new Intent().setClassName(context, MODULE_CONTENT).putExtras(extras));
        } else if (!TextUtils.isEmpty(module.getModuleUrl())) {
            // A module link is opened with type "module", while a news link (model 3) uses type
            // "article".
            openLink(context, module.getModuleUrl());
        } else {
            openModuleCode(context, module.getModuleCode(), module.getModuleName(), module.getModuleContent());
        }
    }

    /** A function module of a channel's feed: its link when it has one, else its code's screen. */
    public static void openFunctionalModule(Context context, NewsFunctionalModules module) {
        if (!TextUtils.isEmpty(module.getModuleUrl())) {
            openLink(context, module.getModuleUrl());
        } else {
            // No content is passed, so a huodongbaoming function module has no event id to parse
            // and opens nothing.
            openModuleCode(context, module.getModuleCode(), module.getModuleName(), null);
        }
    }

    private static void openLink(Context context, String url) {
        start(context, new Intent().setClassName(context, WEB).putExtra("url", url).putExtra("type", "module"));
    }

    /**
     * The user's own lists and doings need a signed-in user: shoucang favourites, liulan browsing
     * history, pinglun comments, yaoqing invitation codes, fankui feedback, huodong events,
     * qiandao the task centre and sign-in, tougao a contribution, wodewenzheng my inquiries. Open
     * to all: jifenguize the points rules, zhinengkefu the smart reply bot, rebang the hot list,
     * zhengqing the leaders, diaocha the survey, huodongbaoming the event whose id is the module's
     * content. Any other code opens the module host, which shows the page for the code under the
     * title.
     */
    private static void openModuleCode(Context context, String code, String title, String content) {
        Bundle extras = new Bundle();
        // Every module screen gets the module name as "title".
        extras.putString("title", title);
        String screen;
        // Guarded by default; only the open-to-all cases below clear it.
        boolean needsLogin = true;
        // A null code is switched as "" because a switch on a null String throws
        // NullPointerException; it then falls to the default case.
        switch (code == null ? "" : code) {
            case "shoucang":
                screen = "activity.CollectionActivity";
                break;
            case "liulan":
                screen = "activity.BrowseRecordActivity";
                break;
            case "pinglun":
                screen = "activity.MyCommentActivity";
                break;
            case "yaoqing":
                screen = "activity.InviteCodeActivity";
                break;
            case "fankui":
                screen = "activity.FeedBackActivity";
                break;
            case "huodong":
                screen = "activity.MyActivityListActivity";
                break;
            case "qiandao":
                screen = "scoreMall.activity.ScoreSignInActivity";
                break;
            case "tougao":
                screen = "activity.ContributeActivity";
                break;
            case "wodewenzheng":
                screen = "chief.activity.MyChiefActivity";
                break;
            case "jifenguize":
                screen = "scoreMall.activity.ScoreRulesActivity";
                needsLogin = false;
                break;
            case "zhinengkefu":
                screen = "activity.SmartReplyActivity";
                needsLogin = false;
                break;
            case "rebang":
                screen = "activity.HotListActivity";
                needsLogin = false;
                break;
            case "zhengqing":
                screen = "activity.PoliticalSituationActivity";
                needsLogin = false;
                break;
            case "diaocha":
                screen = "activity.SurveyActivity";
                needsLogin = false;
                break;
            case "huodongbaoming":
                screen = "activity.ActivityDetailsActivity";
                try {
                    // The content is trimmed and parsed, so " 12 " gives id 12; null, "" or "abc"
                    // throws and the method returns without opening anything.
                    extras.putInt("id", Integer.parseInt(content == null ? "" : content.trim()));
                } catch (NumberFormatException e) {
                    return;
                }
                needsLogin = false;
                break;
            default:
                // Unknown codes, and null, go to the module host with the raw code as
                // "moduleCode"; this path never checks for login.
                extras.putString("moduleCode", code);
                start(context, new Intent().setClassName(context, MODULE_HOST).putExtras(extras));
                return;
        }
        // Relative names get the UI prefix: "activity.CollectionActivity" becomes
        // "com.quadavex.media.ui.activity.CollectionActivity".
        Intent intent = new Intent().setClassName(context, UI + screen).putExtras(extras);
        if (needsLogin) {
            startWithLogin(context, intent);
        } else {
            start(context, intent);
        }
    }

    // ---- login-guarded screens ----

    /** Opens cls with extras when someone is signed in, otherwise the login screen. */
    public static void startActivityWithLogin(Context context, Class<?> cls, Bundle extras) {
        // Unlike the string-named screens, cls is a class reference, so the target is checked when
        // compiling.
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startWithLogin(context, intent);
    }

    private static void startWithLogin(Context context, Intent intent) {
        // A non-null login in the cache counts as signed in; it is read on every call, so a
        // sign-in takes effect at the next navigation.
        if (Cache.getCache().getLogin() != null) {
            start(context, intent);
        } else {
            start(context, new Intent().setClassName(context, LOGIN));
        }
    }

    private static void start(Context context, Intent intent) {
        // Adds the flag to the caller's own intent object.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- analytics ----

    /**
     * Sends eventType (VISIT_EVENT, PRAISE_EVENT or SHARE_EVENT) for the item id titled title, in
     * the module moduleName whose code is moduleCode (e.g. "1001" 新闻), to the analytics SDK.
     */
    public static void reportArticleEvent(String eventType, String id, String title, String moduleCode, String moduleName) {
        // The four descriptive arguments become props under fixed keys; eventType is handed to
        // trackEvent separately.
        Event event = new Event.Builder()
                .addProp("contentId", id)
                .addProp("contentTitle", title)
                .addProp("moduleCode", moduleCode)
                .addProp("moduleName", moduleName)
                .build();
        // Always the application Context, whichever screen reports, and null for the last
        // argument.
        Sdk.getInstance().trackEvent(AppApplication.getContext(), eventType, event, null);
    }

    /** Same as reportArticleEvent. */
    public static void trackEvent(String eventType, String id, String title, String moduleCode, String moduleName) {
        reportArticleEvent(eventType, id, title, moduleCode, moduleName);
    }
}
