/*
 * Adapts the picture selector's ImageEngine interface to Glide through one shared, lazily created
 * instance. Previews load the URL into the view as is. Folder covers load as 90 by 90 rounded
 * bitmaps, and grid thumbnails load center-cropped at 200 by 200.
 */
package com.elvetra.barablah.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片选择器（PictureSelector）的图片加载引擎，用 Glide 加载
 */
public class PictureSelectorGlideEngine implements ImageEngine {

    private static PictureSelectorGlideEngine instance;

    private PictureSelectorGlideEngine() {
    }

    /**
     * Created on the first call and reused after that.
     */
    public static PictureSelectorGlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new PictureSelectorGlideEngine();
        }
        return instance;
    }

    /**
     * 预览大图
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图（长图控件不用，统一交给普通 ImageView）
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The long-image view is not used. The callback's onHideLoading runs as soon as the
        // request is issued, not when Glide finishes loading.
        Glide.with(context).load(url).into(imageView);
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().override(180, 180).sizeMultiplier(0.5f)
                        .transforms(new CenterCrop(), new RoundedCorners(8)))
                .into(imageView);
    }

    /**
     * 相册列表缩略图
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().override(200, 200).centerCrop())
                .into(imageView);
    }
}
