package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quadavex.common.R;

/**
 *  状态栏/导航栏 工具类
 **/

public class StatusBarUtils {

    /**
     * statusBarColor goes to w2, navigationBarColor to n1, isDarkFont to J2 and fits to U. Only
     * this overload also calls v2(0.3f). As in every method here, V0 comes last.
     */
    public static void setBarColors(Activity activity, int statusBarColor, int navigationBarColor, boolean isDarkFont, boolean fits){
        d.i.a.i_2.f3(activity)
                            .w2(statusBarColor)
                            .v2(0.3f)
                            .U(fits)
                            .J2(isDarkFont)
                            .n1(navigationBarColor)
                            .V0();

    }

    /**
     * Both w2 and n1 get R.color.black with J2(false). Unlike most methods here, z1(true) is not
     * called.
     */
    public static void setBlackBar(Activity activity){
        d.i.a.i_2.f3(activity)
                            .w2(R.color.black)
                            .U(true)
                            .J2(false)
                            .n1(R.color.black)
                            .V0();
    }

    public static void setBlackBar(Fragment activity){
        d.i.a.i_2.l3(activity)
                            .w2(R.color.black)
                            .U(true)
                            .J2(false)
                            .n1(R.color.black)
                            .V0();
    }

    /**
     * w2 gets black but n1 gets R.color.white, and fitsSys is passed to U.
     */
    public static void setBlackBarFit(Fragment activity, boolean fitsSys){
        d.i.a.i_2.l3(activity)
                            .w2(R.color.black)
                            .U(fitsSys)
                            .J2(false)
                            .n1(R.color.white)
                            .z1(true)
                            .V0();
    }

    /**
     * Same mapping as the Activity overload without v2(0.3f). Fragment overloads start from l3,
     * Activity overloads from f3.
     */
    public static void setBarColors(Fragment activity, int statusBarColor, int navigationBarColor, boolean isDarkFont, boolean fits){
        d.i.a.i_2.l3(activity)
                            .w2(statusBarColor)
                            .U(fits)
                            .J2(isDarkFont)
                            .n1(navigationBarColor)
                            .V0();

    }

    /**
     * The status color arrives as a String and goes to z2 rather than w2.
     */
    public static void setBarColorString(Fragment fragment, String statusBarColor, int navigationBarColor, boolean isDarkFont, boolean fits){
        d.i.a.i_2.l3(fragment)
                .U(fits)
                .z2(statusBarColor)
                .J2(isDarkFont)
                .n1(navigationBarColor)
                .V0();
    }

    /**
     * J2 gets true only when colorPrimary resolves to exactly the same color int as white; any
     * other primary gets false. The two branches differ only in that value.
     */
    public static void setPrimaryBar(Activity activity){
        if (ContextCompat.getColor(CommonUtils.getAppContext(),R.color.colorPrimary)==ContextCompat.getColor(CommonUtils.getAppContext(),R.color.white)){
            d.i.a.i_2.f3(activity)
                    .w2(R.color.colorPrimary)
                    .U(true)
                    .J2(true)
                    .n1(R.color.white)
                    .z1(true)
                    .V0();
        }else {
            d.i.a.i_2.f3(activity)
                    .w2(R.color.colorPrimary)
                    .U(true)
                    .J2(false)
                    .n1(R.color.white)
                    .z1(true)
                    .V0();
        }

    }

    /**
     * Same decision as the Activity overload. Both colors are resolved through the application
     * context, not the fragment's.
     */
    public static void setPrimaryBar(Fragment fragment){
        if (ContextCompat.getColor(CommonUtils.getAppContext(),R.color.colorPrimary)==ContextCompat.getColor(CommonUtils.getAppContext(),R.color.white)){
            d.i.a.i_2.l3(fragment)
                    .w2(R.color.colorPrimary)
                    .U(true)
                    .J2(true)
                    .n1(R.color.white)
                    .z1(true)
                    .V0();
        }else {
            d.i.a.i_2.l3(fragment)
                    .w2(R.color.colorPrimary)
                    .U(true)
                    .J2(false)
                    .n1(R.color.white)
                    .z1(true)
                    .V0();
        }


    }

    /**
     * Red w2 with J2(false) and a white n1. setRedBarDark lets the caller choose the J2 value
     * instead.
     */
    public static void setRedBar(Activity activity){
        d.i.a.i_2.f3(activity)
                            .w2(R.color.red)
                            .U(true)
                            .J2(false)
                            .n1(R.color.white)
                            .z1(true)
                            .V0();
    }

    public static void setRedBar(Fragment activity){
        d.i.a.i_2.l3(activity)
                            .w2(R.color.red)
                            .U(true)
                            .J2(false)
                            .n1(R.color.white)
                            .z1(true)
                            .V0();
    }


    public static void setRedBarFit(Fragment activity, boolean fitsSys){
        d.i.a.i_2.l3(activity)
                            .w2(R.color.red)
                            .U(fitsSys)
                            .J2(false)
                            .n1(R.color.white)
                            .z1(true)
                            .V0();
    }

    public static void setRedBarDark(Fragment activity, boolean fitsSys, boolean darkfont){
        d.i.a.i_2.l3(activity)
                            .w2(R.color.red)
                            .U(fitsSys)
                            .J2(darkfont)
                            .n1(R.color.white)
                            .z1(true)
                            .V0();
    }

    /**
     * Calls b3 without any w2 color, and fixes both J2 and U to false. setTransparentBarDark takes
     * both as arguments.
     */
    public static void setTransparentBar(Activity activity){
        d.i.a.i_2.f3(activity)
                            .b3()
                            .J2(false)
                            .U(false)
                            .n1(R.color.white)
                            .z1(true)
                            .V0();
    }

    /**
     * The same calls as a chain, applied one by one to a single instance; V0 still comes last.
     */
    public static void setBarColor(Activity activity, int barColor, boolean isDarkFont, boolean fitSystemWindows){
        d.i.a.i_2 immersionBar = d.i.a.i_2.f3(activity);
        immersionBar.w2(barColor);
        immersionBar.J2(isDarkFont);
        immersionBar.U(fitSystemWindows);
        immersionBar.n1(R.color.white);
        immersionBar.z1(true);
        immersionBar.V0();
    }

    /**
     * view goes to T2; neither w2 nor U is called here.
     */
    public static void setBarWithView(Activity activity, View view, boolean isDarkFont){
        d.i.a.i_2.f3(activity)
                            .J2(isDarkFont)
                            .T2(view)
                            .n1(R.color.white)
                            .z1(true)
                            .V0();
    }

    public static void setTransparentBarDark(Activity activity, boolean isDarkFont, boolean fits){
        d.i.a.i_2.f3(activity)
                            .b3()
                            .J2(isDarkFont)
                            .U(fits)
                            .n1(R.color.white)
                            .z1(true)
                            .V0();
    }

    public static void setTransparentBar(Fragment activity){
        d.i.a.i_2.l3(activity)
                            .b3()
                            .J2(false)
                            .U(false)
                            .n1(R.color.white)
                            .z1(true)
                            .V0();
    }

    public static void setBarColor(Fragment activity, int barColor, boolean isDarkFont, boolean fitSystemWindows){
        d.i.a.i_2 immersionBar = d.i.a.i_2.l3(activity);
        immersionBar.w2(barColor);
        immersionBar.J2(isDarkFont);
        immersionBar.U(fitSystemWindows);
        immersionBar.n1(R.color.white);
        immersionBar.z1(true);
        immersionBar.V0();
    }

    public static void setBarWithView(Fragment activity, View view, boolean isDarkFont){
        d.i.a.i_2.l3(activity)
                            .J2(isDarkFont)
                            .T2(view)
                            .n1(R.color.white)
                            .z1(true)
                            .V0();
    }

    /**
     * Apart from setPrimaryBar with a white primary, the white variants are the only fixed-color
     * methods passing true to J2.
     */
    public static void setWhiteBar(Activity activity){
        d.i.a.i_2.f3(activity)
                            .w2(R.color.white)
                            .J2(true)
                            .U(true)
                            .n1(R.color.white)
                            .z1(true)
                            .V0();
    }

    public static void setWhiteBar(Fragment activity){
        d.i.a.i_2.l3(activity)
                            .w2(R.color.white)
                            .J2(true)
                            .U(true)
                            .n1(R.color.white)
                            .z1(true)
                            .V0();
    }

    public static void setWhiteBarFit(Fragment activity, boolean fitsSys){
        d.i.a.i_2.l3(activity)
                            .w2(R.color.white)
                            .J2(true)
                            .U(fitsSys)
                            .n1(R.color.white)
                            .z1(true)
                            .V0();
    }
}
