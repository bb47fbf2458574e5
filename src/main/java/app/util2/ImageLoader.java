package app.util2;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

import app.transform.RoundTransformation;

import d.b.a.r.r.d.e0;
import d.b.a.r.r.d.l_2;
import d.b.a.r.r.d.u;

/**图片加载
 */
public class ImageLoader {

    /**
     * Built once and shared by every call. Both shared sets pass 5 dp through CommonUtils.dpToPx;
     * roundedOptions pairs u with e0, and circleOptions pairs l_2 with e0.
     */
    public static d.b.a.v.i_2 roundedOptions = new d.b.a.v.i_2().B1(new d.b.a.r.h_2<>(new u(),new e0(CommonUtils.dpToPx(5.0F))))
            .t(d.b.a.r.p.j_2.a_4);//dp转px
    public static d.b.a.v.i_2 circleOptions = new d.b.a.v.i_2().B1(new d.b.a.r.h_2<>(new l_2(),new e0(CommonUtils.dpToPx(5.0F)))).t(d.b.a.r.p.j_2.a_4);

    public static void load(ImageView imageView, String url){
        // url is passed on as given; nothing here checks it for null or empty.
        d.b.a.l_2 request = d.b.a.b.G(imageView).r(url);
        request.f2(imageView);
    }

    public static void loadWithPlaceholder(ImageView imageView, String url, @DrawableRes int placeholder){
        d.b.a.b.G(imageView).r(url).n1(placeholder).f2(imageView);
    }

    /**
     * Uses circleOptions, the same shared set as loadUri, loadCircle and its variants.
     */
    public static void loadResource(ImageView imageView, @DrawableRes @RawRes int resourceId){
        d.b.a.b.G(imageView)
                .w()
                .p(resourceId)
                .g(circleOptions)
                .f2(imageView);
    }

    /**
     *加载
     */
    public static void loadUri(ImageView imageView, Uri uri){
        d.b.a.b.G(imageView)
                .w()
                .b(uri)
                .g(circleOptions)
                .f2(imageView);
    }


    /**
     * 使用圆角矩形Transform
     */
    public static void loadCircle(ImageView imageView, String url){
        d.b.a.b.G(imageView)
                .r(url)
                .g(circleOptions)
                .f2(imageView);
    }

    /**
     * 使用圆角矩形Transform
     */
    public static void loadCirclePlaceholder(ImageView imageView, String url, @DrawableRes int placeholder){
        d.b.a.b.G(imageView)
                .r(url)
                .n1(placeholder)
                .g(circleOptions)
                .f2(imageView);
    }
    /**
     * 使用圆角矩形Transform
     */
    public static void loadCircleWithError(ImageView imageView, String url, @DrawableRes int error, @DrawableRes int placeHolder){
        d.b.a.b.G(imageView)
                .r(url)
                .z(error)
                .n1(placeHolder)
                .g(circleOptions)
                .f2(imageView);
    }

    public static void loadGif(ImageView imageView, String url){
        d.b.a.b.G(imageView)
                .w()
                .i()
                .r(url)
                .f2(imageView);
    }

    public static void loadGifPlaceholder(ImageView imageView, String url, @DrawableRes int placeholder){
        d.b.a.b.G(imageView)
                .w()
                .i()
                .n1(placeholder)
                .r(url)
                .f2(imageView);
    }

    /**
     *使用跟随模式的圆角矩形Transform
     */
    public static void loadRoundCorner(ImageView imageView,String url, @DrawableRes int placeholder, int round){
        // A fresh option set is built on each call. round goes to e0 unconverted, unlike the 5 dp
        // the shared sets pass through dpToPx.
        d.b.a.v.i_2 roundTransformOptions = new d.b.a.v.i_2().B1(new d.b.a.r.h_2<>(new l_2(),new e0(round)))
                .t(d.b.a.r.p.j_2.a_4);
        d.b.a.b.G(imageView).r(url).n1(placeholder).g(roundTransformOptions).f2(imageView);
    }

    /**
     * 圆形图片（非跟随模式）
     */
    public static void loadResourceCircle(ImageView imageView, @DrawableRes @RawRes int resourceId){
        // Uses roundedOptions, as loadRoundedCircle does.
        d.b.a.b.G(imageView)
                .p(resourceId)
                .g(roundedOptions)
                .f2(imageView);
    }

    /**
     * 圆形图片（非跟随模式）
     */
    public static void loadRoundedCircle(ImageView imageView, String url){
        d.b.a.b.G(imageView)
                .r(url)
                .g(roundedOptions)
                .f2(imageView);
    }
    /**
     * blurOption is rebuilt on each call, and RoundTransformation receives round as given.
     */
    public static void loadBlur(ImageView imageView, String url, int round){
        d.b.a.v.i_2 blurOption = new d.b.a.v.i_2()
                .i()
                .p1(d.b.a.i_2.HIGH)//优先级
                .t(d.b.a.r.p.j_2.b)//缓存
                .B1(new RoundTransformation(round));
        d.b.a.b.G(imageView)
                .w()
                .i()
                .r(url)
                .g(blurOption)
                .f2(imageView);
    }

    /**
     * 通过 Context 加载图片
     */
    public static void loadBitmap(final ImageView imageView, final String imageUrl, @DrawableRes int placeHolder) {
        d.b.a.v.i_2 options = new d.b.a.v.i_2()
                .n1(placeHolder);
        d.b.a.v.i_2 requestOptions = d.b.a.v.i_2.N1();
        // Starts from imageView.getContext() rather than from the view, unlike the other loaders.
        d.b.a.b.F(imageView.getContext())
                .v()
                .r(imageUrl)
                .g(requestOptions)
                .f2(imageView);
    }

}
