/*
 * Shows one picture full screen with Glide and, once the view is laid out, animates it from the
 * thumbnail's on-screen rectangle, passed in the intent, up to its own size. A tap on the picture
 * finishes the screen, and finish turns off the window transition.
 */
package com.elvetra.barablah.utils.photoview;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;

/**
 * 看大图：全屏显示 "pictureUrl"，从缩略图的位置和大小（"left"、"top"、"width"、"height"）放大打开，点击或返回关闭
 */
public class DragPhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag_photo);
        ImageView ivPhoto = findViewById(R.id.iv_photo);
        Intent intent = getIntent();
        Glide.with(this).load(intent.getStringExtra("pictureUrl")).into(ivPhoto);
        ivPhoto.setOnClickListener(v -> finish());

        // Screen position and size of the thumbnail; a missing extra reads as 0, which later skips
        // the zoom.
        int left = intent.getIntExtra("left", 0);
        int top = intent.getIntExtra("top", 0);
        int width = intent.getIntExtra("width", 0);
        int height = intent.getIntExtra("height", 0);
        // 布局完成后从缩略图所在位置放大到全屏
        ivPhoto.post(() -> {
            // Skips the zoom when the thumbnail size is unknown or the view has not been measured,
            // which also keeps the scale divisions away from zero.
            if (width <= 0 || height <= 0 || ivPhoto.getWidth() == 0 || ivPhoto.getHeight() == 0) {
                return;
            }
            int[] location = new int[2];
            ivPhoto.getLocationOnScreen(location);
            // With the pivot at the top-left, scale and translation together put the view's corner
            // on the thumbnail's corner; for example, a 200-pixel-wide thumbnail on a
            // 1000-pixel-wide view starts at scaleX 0.2, shifted from the view's screen x to left.
            ivPhoto.setPivotX(0);
            ivPhoto.setPivotY(0);
            ivPhoto.setScaleX((float) width / ivPhoto.getWidth());
            ivPhoto.setScaleY((float) height / ivPhoto.getHeight());
            ivPhoto.setTranslationX(left - location[0]);
            ivPhoto.setTranslationY(top - location[1]);
            ivPhoto.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(300).start();
        });
    }

    @Override
    public void finish() {
        super.finish();
        // 去除关闭动画
        overridePendingTransition(0, 0);
    }

    /**
     * Returns null: this screen keeps no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
