/*
 * Configures the system status and navigation bars through ImmersionBar, with Activity and
 * Fragment overloads of most presets. Each method starts a fresh ImmersionBar.with chain, sets
 * status color or transparency, font darkness, fitsSystemWindows and navigation color, and ends
 * with init, which applies the collected settings. Fixed presets pass R.color resource ids, and
 * the int color parameters reach the same statusBarColor(int) and navigationBarColor(int) calls.
 * setBlackBar, setBarColors and setBarColorString set their navigation color without
 * navigationBarDarkIcon; every other method uses a white navigation bar with dark icons.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.quadavex.common.R;

/**
 *  状态栏/导航栏 工具类
 **/

public class StatusBarUtils {

    /**
     * The statusBarColor argument goes to statusBarColor(int), navigationBarColor to navigationBarColor(int),
     * isDarkFont to statusBarDarkFont and fits to fitsSystemWindows. Only
     * this overload also calls statusBarAlpha(0.3f). As in every method here, init comes last.
     */
    public static void setBarColors(Activity activity, int statusBarColor, int navigationBarColor, boolean isDarkFont, boolean fits){
        ImmersionBar.with(activity)
                            .statusBarColor(statusBarColor)
                            .statusBarAlpha(0.3f)
                            .fitsSystemWindows(fits)
                            .statusBarDarkFont(isDarkFont)
                            .navigationBarColor(navigationBarColor)
                            .init();

    }

    /**
     * Both statusBarColor and navigationBarColor get R.color.black with statusBarDarkFont(false). Unlike most methods here, navigationBarDarkIcon(true) is not
     * called.
     */
    public static void setBlackBar(Activity activity){
        ImmersionBar.with(activity)
                            .statusBarColor(R.color.black)
                            .fitsSystemWindows(true)
                            .statusBarDarkFont(false)
                            .navigationBarColor(R.color.black)
                            .init();
    }

    /**
     * Fragment form of setBlackBar(Activity): black on both bars, light status text, and
     * fitsSystemWindows true.
     */
    public static void setBlackBar(Fragment activity){
        ImmersionBar.with(activity)
                            .statusBarColor(R.color.black)
                            .fitsSystemWindows(true)
                            .statusBarDarkFont(false)
                            .navigationBarColor(R.color.black)
                            .init();
    }

    /**
     * statusBarColor gets black but navigationBarColor gets R.color.white, and fitsSys is passed to fitsSystemWindows.
     */
    public static void setBlackBarFit(Fragment activity, boolean fitsSys){
        ImmersionBar.with(activity)
                            .statusBarColor(R.color.black)
                            .fitsSystemWindows(fitsSys)
                            .statusBarDarkFont(false)
                            .navigationBarColor(R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
    }

    /**
     * Same mapping as the Activity overload without statusBarAlpha(0.3f). Fragment overloads start from with(Fragment),
     * Activity overloads from with(Activity).
     */
    public static void setBarColors(Fragment activity, int statusBarColor, int navigationBarColor, boolean isDarkFont, boolean fits){
        ImmersionBar.with(activity)
                            .statusBarColor(statusBarColor)
                            .fitsSystemWindows(fits)
                            .statusBarDarkFont(isDarkFont)
                            .navigationBarColor(navigationBarColor)
                            .init();

    }

    /**
     * The status color arrives as a String and goes to statusBarColor(String) rather than statusBarColor.
     */
    public static void setBarColorString(Fragment fragment, String statusBarColor, int navigationBarColor, boolean isDarkFont, boolean fits){
        // fitsSystemWindows is set before the status color here. ImmersionBar only applies the
        // collected settings at init, so this order has the same effect as in the other methods.
        ImmersionBar.with(fragment)
                .fitsSystemWindows(fits)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(isDarkFont)
                .navigationBarColor(navigationBarColor)
                .init();
    }

    /**
     * statusBarDarkFont gets true only when colorPrimary resolves to exactly the same color int as white; any
     * other primary gets false. The two branches differ only in that value.
     */
    public static void setPrimaryBar(Activity activity){
        // Both colors are resolved on every call through CommonUtils.getAppContext, and ==
        // compares full ARGB ints. A primary that differs from white only in alpha therefore
        // counts as not white and gets light status text.
        if (ContextCompat.getColor(CommonUtils.getAppContext(),R.color.colorPrimary)==ContextCompat.getColor(CommonUtils.getAppContext(),R.color.white)){
            ImmersionBar.with(activity)
                    .statusBarColor(R.color.colorPrimary)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }else {
            ImmersionBar.with(activity)
                    .statusBarColor(R.color.colorPrimary)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(false)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }

    }

    /**
     * Same check and calls as setPrimaryBar(Activity), started from with(Fragment).
     */
    public static void setPrimaryBar(Fragment fragment){
        if (ContextCompat.getColor(CommonUtils.getAppContext(),R.color.colorPrimary)==ContextCompat.getColor(CommonUtils.getAppContext(),R.color.white)){
            ImmersionBar.with(fragment)
                    .statusBarColor(R.color.colorPrimary)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }else {
            ImmersionBar.with(fragment)
                    .statusBarColor(R.color.colorPrimary)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(false)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }


    }

    /**
     * Red statusBarColor with statusBarDarkFont(false) and a white navigationBarColor. setRedBarDark lets the caller choose the statusBarDarkFont value
     * instead.
     */
    public static void setRedBar(Activity activity){
        ImmersionBar.with(activity)
                            .statusBarColor(R.color.red)
                            .fitsSystemWindows(true)
                            .statusBarDarkFont(false)
                            .navigationBarColor(R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
    }

    /**
     * Fragment form of setRedBar(Activity) with identical settings.
     */
    public static void setRedBar(Fragment activity){
        ImmersionBar.with(activity)
                            .statusBarColor(R.color.red)
                            .fitsSystemWindows(true)
                            .statusBarDarkFont(false)
                            .navigationBarColor(R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
    }


    /**
     * Like setRedBar(Fragment), except fitsSystemWindows comes from fitsSys instead of being fixed
     * to true. setRedBarDark(fragment, fitsSys, false) produces exactly these settings.
     */
    public static void setRedBarFit(Fragment activity, boolean fitsSys){
        ImmersionBar.with(activity)
                            .statusBarColor(R.color.red)
                            .fitsSystemWindows(fitsSys)
                            .statusBarDarkFont(false)
                            .navigationBarColor(R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
    }

    /**
     * Passing darkfont true gives dark status text on the red bar; every other setting matches
     * setRedBarFit.
     */
    public static void setRedBarDark(Fragment activity, boolean fitsSys, boolean darkfont){
        ImmersionBar.with(activity)
                            .statusBarColor(R.color.red)
                            .fitsSystemWindows(fitsSys)
                            .statusBarDarkFont(darkfont)
                            .navigationBarColor(R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
    }

    /**
     * Calls transparentStatusBar without any statusBarColor color, and fixes both statusBarDarkFont and fitsSystemWindows to false. setTransparentBarDark takes
     * both as arguments.
     */
    public static void setTransparentBar(Activity activity){
        ImmersionBar.with(activity)
                            .transparentStatusBar()
                            .statusBarDarkFont(false)
                            .fitsSystemWindows(false)
                            .navigationBarColor(R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
    }

    /**
     * The same calls as a chain, applied one by one to a single instance; init still comes last.
     */
    public static void setBarColor(Activity activity, int barColor, boolean isDarkFont, boolean fitSystemWindows){
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.statusBarColor(barColor);
        immersionBar.statusBarDarkFont(isDarkFont);
        immersionBar.fitsSystemWindows(fitSystemWindows);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    /**
     * view goes to titleBar; neither statusBarColor nor fitsSystemWindows is called here.
     */
    public static void setBarWithView(Activity activity, View view, boolean isDarkFont){
        ImmersionBar.with(activity)
                            .statusBarDarkFont(isDarkFont)
                            .titleBar(view)
                            .navigationBarColor(R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
    }

    /**
     * Transparent status bar with caller-chosen font darkness and fitsSystemWindows;
     * setTransparentBarDark(activity, false, false) matches setTransparentBar(activity).
     */
    public static void setTransparentBarDark(Activity activity, boolean isDarkFont, boolean fits){
        ImmersionBar.with(activity)
                            .transparentStatusBar()
                            .statusBarDarkFont(isDarkFont)
                            .fitsSystemWindows(fits)
                            .navigationBarColor(R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
    }

    /**
     * Fragment form of setTransparentBar(Activity). With fitsSystemWindows false, content can
     * extend under the transparent status bar.
     */
    public static void setTransparentBar(Fragment activity){
        ImmersionBar.with(activity)
                            .transparentStatusBar()
                            .statusBarDarkFont(false)
                            .fitsSystemWindows(false)
                            .navigationBarColor(R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
    }

    /**
     * Fragment form of setBarColor(Activity), with the same calls applied one by one to one
     * instance and init last.
     */
    public static void setBarColor(Fragment activity, int barColor, boolean isDarkFont, boolean fitSystemWindows){
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.statusBarColor(barColor);
        immersionBar.statusBarDarkFont(isDarkFont);
        immersionBar.fitsSystemWindows(fitSystemWindows);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    /**
     * Fragment form of setBarWithView(Activity). titleBar(view) has ImmersionBar adjust that
     * view's layout to clear the status bar, in place of fitsSystemWindows.
     */
    public static void setBarWithView(Fragment activity, View view, boolean isDarkFont){
        ImmersionBar.with(activity)
                            .statusBarDarkFont(isDarkFont)
                            .titleBar(view)
                            .navigationBarColor(R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
    }

    /**
     * Apart from setPrimaryBar with a white primary, the white variants are the only fixed-color
     * methods passing true to statusBarDarkFont.
     */
    public static void setWhiteBar(Activity activity){
        ImmersionBar.with(activity)
                            .statusBarColor(R.color.white)
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(true)
                            .navigationBarColor(R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
    }

    /**
     * Fragment form of setWhiteBar(Activity): white bars with dark status text and dark navigation
     * icons, so both stay readable on white.
     */
    public static void setWhiteBar(Fragment activity){
        ImmersionBar.with(activity)
                            .statusBarColor(R.color.white)
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(true)
                            .navigationBarColor(R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
    }

    /**
     * Like setWhiteBar(Fragment), with fitsSystemWindows taken from fitsSys; setWhiteBarFit(f,
     * true) is identical to setWhiteBar(f).
     */
    public static void setWhiteBarFit(Fragment activity, boolean fitsSys){
        ImmersionBar.with(activity)
                            .statusBarColor(R.color.white)
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(fitsSys)
                            .navigationBarColor(R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
    }
}
