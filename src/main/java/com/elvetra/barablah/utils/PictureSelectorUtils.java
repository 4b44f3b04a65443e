/*
 * Opens the PictureSelector camera or gallery for images from a BaseActivity; both routes deliver
 * their result under request code 188.
 */
package com.elvetra.barablah.utils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.elvetra.barablah.base.BaseActivity;

public class PictureSelectorUtils {

    /**
     * 打开相机
     */
    public static void openCamera(BaseActivity context) {
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .isAndroidQTransform(true)
                .forResult(188);
    }

    /**
     * 打开相册（单选）
     */
    public static void openGallery(BaseActivity context) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .loadImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .isAndroidQTransform(true)
                .forResult(188);

    }
}
