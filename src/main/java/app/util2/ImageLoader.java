/*
 * Wraps Glide in one-call helpers that load a URL, resource id or Uri into an ImageView. Each
 * method starts a request bound to the view, optionally adds placeholder or error drawables, then
 * applies a shared static option set or a per-call one before into(). circleOptions crops the
 * image to fill the view, while roundedOptions fits the whole image inside; both then round 5 dp
 * corners. loadCircle* and loadResource/loadUri use circleOptions; loadRoundedCircle and
 * loadResourceCircle use roundedOptions.
 */
package app.util2;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

import app.transform.RoundTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**图片加载
 */
public class ImageLoader {

    /**
     * Built once and shared by every call. Both shared sets pass 5 dp through CommonUtils.dpToPx;
     * roundedOptions pairs FitCenter with RoundedCorners, and circleOptions pairs CenterCrop
     * with RoundedCorners.
     */
    public static RequestOptions roundedOptions = new RequestOptions().transform(new MultiTransformation<>(new FitCenter(),new RoundedCorners(CommonUtils.dpToPx(5.0F))))
            .diskCacheStrategy(DiskCacheStrategy.ALL);//dp转px
    /**
     * Both sets are public static and not final, so reassigning either one changes every later
     * call that applies it.
     */
    public static RequestOptions circleOptions = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(CommonUtils.dpToPx(5.0F)))).diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * No options are applied, so Glide's defaults decide scaling and caching. into(imageView)
     * cancels any earlier request on the same view, and Glide.with(imageView) ties the load to the
     * view's host lifecycle.
     */
    public static void load(ImageView imageView, String url){
        RequestBuilder<Drawable> request = Glide.with(imageView).load(url);
        request.into(imageView);
    }

    public static void loadWithPlaceholder(ImageView imageView, String url, @DrawableRes int placeholder){
        Glide.with(imageView).load(url).placeholder(placeholder).into(imageView);
    }

    /**
     * The resource still gets circleOptions' CenterCrop and corners; ToastUtils.showIconToast
     * draws its icon through this method.
     */
    public static void loadResource(ImageView imageView, @DrawableRes @RawRes int resourceId){
        Glide.with(imageView)
                .asDrawable()
                .load(resourceId)
                .apply(circleOptions)
                .into(imageView);
    }

    /**
     *加载
     */
    public static void loadUri(ImageView imageView, Uri uri){
        Glide.with(imageView)
                .asDrawable()
                .load(uri)
                .apply(circleOptions)
                .into(imageView);
    }


    /**
     * 使用圆角矩形Transform
     */
    public static void loadCircle(ImageView imageView, String url){
        Glide.with(imageView)
                .load(url)
                .apply(circleOptions)
                .into(imageView);
    }

    /**
     * 使用圆角矩形Transform
     */
    public static void loadCirclePlaceholder(ImageView imageView, String url, @DrawableRes int placeholder){
        // apply merges only the options that circleOptions itself sets, so the placeholder set
        // just before survives; the same holds for error in loadCircleWithError.
        Glide.with(imageView)
                .load(url)
                .placeholder(placeholder)
                .apply(circleOptions)
                .into(imageView);
    }
    /**
     * 使用圆角矩形Transform
     */
    public static void loadCircleWithError(ImageView imageView, String url, @DrawableRes int error, @DrawableRes int placeHolder){
        Glide.with(imageView)
                .load(url)
                .error(error)
                .placeholder(placeHolder)
                .apply(circleOptions)
                .into(imageView);
    }

    public static void loadGif(ImageView imageView, String url){
        // asDrawable lets Glide return an animated drawable for GIF data. No shared options are
        // applied, so disk caching follows Glide's default.
        Glide.with(imageView)
                .asDrawable()
                .centerCrop()
                .load(url)
                .into(imageView);
    }

    public static void loadGifPlaceholder(ImageView imageView, String url, @DrawableRes int placeholder){
        Glide.with(imageView)
                .asDrawable()
                .centerCrop()
                .placeholder(placeholder)
                .load(url)
                .into(imageView);
    }

    /**
     *使用跟随模式的圆角矩形Transform
     */
    public static void loadRoundCorner(ImageView imageView,String url, @DrawableRes int placeholder, int round){
        // A fresh option set is built on each call. round goes to RoundedCorners unconverted, unlike the 5 dp
        // the shared sets pass through dpToPx.
        RequestOptions roundTransformOptions = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(round)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // For example, round 10 gives a 10-pixel radius whatever the screen density.
        Glide.with(imageView).load(url).placeholder(placeholder).apply(roundTransformOptions).into(imageView);
    }

    /**
     * 圆形图片（非跟随模式）
     */
    public static void loadResourceCircle(ImageView imageView, @DrawableRes @RawRes int resourceId){
        // With roundedOptions, FitCenter keeps the whole image, and the 5 dp corners are cut from
        // the fitted result.
        Glide.with(imageView)
                .load(resourceId)
                .apply(roundedOptions)
                .into(imageView);
    }

    /**
     * 圆形图片（非跟随模式）
     */
    public static void loadRoundedCircle(ImageView imageView, String url){
        Glide.with(imageView)
                .load(url)
                .apply(roundedOptions)
                .into(imageView);
    }
    public static void loadBlur(ImageView imageView, String url, int round){
        // HIGH priority moves this request ahead of normal ones in Glide's queue, and AUTOMATIC
        // lets Glide choose what to cache by data source; round goes straight to
        // RoundTransformation.
        RequestOptions blurOption = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)//优先级
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)//缓存
                .transform(new RoundTransformation(round));
        Glide.with(imageView)
                .asDrawable()
                .centerCrop()
                .load(url)
                .apply(blurOption)
                .into(imageView);
    }

    /**
     * 通过 Context 加载图片
     */
    public static void loadBitmap(final ImageView imageView, final String imageUrl, @DrawableRes int placeHolder) {
        // The request is tied to the view's Context rather than the view itself, decoded as a
        // Bitmap, and given circleCropTransform before into().
        RequestOptions options = new RequestOptions()
                .placeholder(placeHolder);
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

}
