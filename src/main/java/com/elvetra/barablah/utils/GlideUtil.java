/*
 * Static helpers that load images into an ImageView through Glide, from a URL string, a Uri or a
 * drawable resource id. All but the resource-id overload cache on disk with the AUTOMATIC strategy
 * and center-crop before rounding corners by 4 pixels. Later overloads add a placeholder, an error
 * image or a circle crop. Overloads taking an Activity stop when it is destroyed, those taking a
 * Context stop when it is null, and every loader except the resource one returns early on a null
 * source.
 */
package com.elvetra.barablah.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    //加载网络图片
    public static void load(Context context, ImageView iv, String path) {
        // Returning here leaves the ImageView showing whatever it already had.
        if (path == null || context == null)
            return;
        Glide.with(context)
                .load(path)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))   //缓存到磁盘中
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4)))
                .into(iv);
    }

    /**
     * Loads a drawable resource id with no null guard, no disk-cache option and no crop or
     * rounding.
     */
    public static void load(Context context, ImageView iv, int icon) {
        Glide.with(context)
                .load(icon)
                .into(iv);
    }

    //加载URI（本地）图片
    public static void load(Activity context, ImageView iv, Uri uri) {
        // Guarded like the URL loader: a null uri or context exits before Glide is called.
        if (uri == null|| context == null)
            return;
        Glide.with(context)
                .load(uri)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4)))
                .into(iv);
    }

    //加载网络图片-圆角图
    public static void load(Activity activity, ImageView iv, String path) {
        CornerTransform transformation = new CornerTransform(activity, BaseUtils.dip2px(activity, 4));
        transformation.setExceptCorner(false, false, false, false);
        // A caller passing an Activity reaches this overload rather than the Context one, because
        // Java picks the most specific parameter type; the destroyed check comes before
        // Glide.with, which rejects loads for a destroyed activity.
        if (path == null || activity.isDestroyed()) {
            return;
        }
        Glide.with(activity)
                .load(path)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4)))
                .into(iv);
    }

    //加载网络图片-圆角图
    public static void load(Context activity, ImageView iv, String path, int drawable) {
        CornerTransform transformation = new CornerTransform(activity, BaseUtils.dip2px(activity, 4));
        transformation.setExceptCorner(false, false, false, false);
        // A null path or context returns before any placeholder is set, so the view keeps its
        // previous image.
        if (path == null || activity == null) {
            return;
        }
        Glide.with(activity)
                .load(path)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4)).placeholder(drawable))
                .into(iv);
    }


    //加载网络图片-圆角图
    public static void load(Activity activity, ImageView iv, String path,int drawable) {
        CornerTransform transformation = new CornerTransform(activity, BaseUtils.dip2px(activity, 4));
        transformation.setExceptCorner(false, false, false, false);
        // Same destroyed-activity guard as the three-argument Activity overload.
        if (path == null || activity.isDestroyed()) {
            return;
        }
        Glide.with(activity)
                .load(path)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4)).placeholder(drawable))
                .into(iv);
    }

    //加载网络图片-圆角图
    public static void load(Context activity, ImageView iv, String path,int noImg,int errImg) {
        CornerTransform transformation = new CornerTransform(activity, BaseUtils.dip2px(activity, 4));
        transformation.setExceptCorner(false, false, false, false);
        if (path == null || activity == null) {
            return;
        }
        // A noImg of -1 means no placeholder; for example load(ctx, iv, url, -1, err) takes the
        // else branch, so nothing shows while loading and err is used as fallback and on error.
        if (noImg != -1) {
            Glide.with(activity)
                    .load(path)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4)).placeholder(noImg).fallback(errImg).error(errImg))
                    .into(iv);
        }else{
            Glide.with(activity)
                    .load(path)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4)).fallback(errImg).error(errImg))
                    .into(iv);
        }
    }

    //加载网络图片-圆角图
    public static void load(Activity activity, ImageView iv, String path,int noImg,int errImg) {
        CornerTransform transformation = new CornerTransform(activity, BaseUtils.dip2px(activity, 4));
        transformation.setExceptCorner(false, false, false, false);
        if (path == null || activity.isDestroyed()) {
            return;
        }
        // Mirrors the Context version above, but is guarded by isDestroyed instead of a null
        // check.
        if (noImg != -1) {
            Glide.with(activity)
                    .load(path)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4)).placeholder(noImg).fallback(errImg).error(errImg))
                    .into(iv);
        }else{
            Glide.with(activity)
                    .load(path)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4)).fallback(errImg).error(errImg))
                    .into(iv);
        }
    }
    //加载网络图片-圆角图
    public static void load(Activity activity, ImageView iv, String path,int noImg,int errImg,boolean isCircle) {
        if (path == null || activity.isDestroyed()) {
            return;
        }
        // isCircle picks a circle crop or 4-pixel corners; a noImg of -1 means no placeholder.
        if (noImg != -1) {
            Glide.with(activity)
                    .load(path)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(new RequestOptions().transforms(new CenterCrop(), isCircle ? new CircleCrop() : new RoundedCorners(4)).placeholder(noImg).fallback(errImg).error(errImg))
                    .into(iv);
        }else{
            Glide.with(activity)
                    .load(path)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(new RequestOptions().transforms(new CenterCrop(), isCircle ? new CircleCrop() : new RoundedCorners(4)).fallback(errImg).error(errImg))
                    .into(iv);
        }
    }
}
