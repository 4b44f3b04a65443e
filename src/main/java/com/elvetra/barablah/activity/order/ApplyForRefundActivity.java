/*
 * Shows a refund application with a product summary and up to three proof pictures. Tapping any of
 * the three add tiles opens a gallery picker capped at CHOOSE_IMAGES_PHOTO picks. onActivityResult
 * appends the picks to proveImagesList and uses the new total to lower the remaining-slot count
 * and switch which add tile and preview images are visible. The remaining count is read again at
 * the next tap, so picks accumulate across picker sessions until all three slots are used.
 */
package com.elvetra.barablah.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.custom_widget.RoundLinearLayout;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.PictureSelectorGlideEngine;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ApplyForRefundActivity extends BaseActivity {
    @BindView(R.id.applyForRefundTitleBar)
    CommonTitleBar applyForRefundTitleBar;
    /**
     * 选择图片布局
     **/
    @BindView(R.id.linearImages)
    RoundLinearLayout linearImages;
    /**
     * The three add tiles share one click action, and onActivityResult decides which one stays
     * visible as slots fill.
     */
    @BindView(R.id.linearImages1)
    RoundLinearLayout linearImages1;
    @BindView(R.id.linearImages2)
    RoundLinearLayout linearImages2;
    /**
     * Preview images, shown in order as the picture count reaches one, two and three.
     */
    @BindView(R.id.imageProv1)
    ImageView imageProv1;
    @BindView(R.id.imageProv2)
    ImageView imageProv2;
    @BindView(R.id.imageProv3)
    ImageView imageProv3;
    /**
     * 商品item布局
     **/
    @BindView(R.id.linearItem)
    LinearLayoutCompat linearItem;
    @BindView(R.id.textGoodsImage)
    SuperTextView textGoodsImage;
    @BindView(R.id.textGoodsNameShow)
    TextView textGoodsNameShow;
    @BindView(R.id.textGoodsIsPromotion)
    TextView textGoodsIsPromotion;
    @BindView(R.id.textPromotionPrice)
    TextView textPromotionPrice;
    @BindView(R.id.textGoodsPacking)
    TextView textGoodsPacking;
    @BindView(R.id.textVoucherLabel)
    TextView textVoucherLabel;

    /**
     * 证明图片集合
     **/
    private List<LocalMedia> proveImagesList = new ArrayList<>();
    /**
     * Remaining picture slots, starting at 3 and set to 3 minus the list size after each result.
     */
    private int CHOOSE_IMAGES_PHOTO = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_refund);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        View viewCenter = applyForRefundTitleBar.getCenterCustomView();
        // The back image is found in the title bar's left custom view and closes this activity
        // through ActivityUtils.
        ImageView imageLeft = applyForRefundTitleBar.getLeftCustomView().findViewById(R.id.image_back);
        TextView textLabel = viewCenter.findViewById(R.id.textLabel);
        imageLeft.setOnClickListener(v -> ActivityUtils.finishActivity(ApplyForRefundActivity.class));
        textLabel.setText("申请退款");
        /**
         * 选择上传证明
         * */
        linearImages.setOnClickListener(v -> chooseImages());
        linearImages1.setOnClickListener(v -> chooseImages());
        linearImages2.setOnClickListener(v -> chooseImages());
    }

    /**
     * The cap is read at each call, so after two pictures the picker allows one more. Once all
     * three are chosen every tile is INVISIBLE, and invisible views get no touches, so the picker
     * is not opened with a cap of 0.
     */
    private void chooseImages() {
        // Opens a multi-select gallery limited to the remaining slots, with camera, crop and
        // compression enabled. The result returns to onActivityResult with request code 188. The
        // served selector needs an image engine, set as PictureSelectorUtils sets it.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .maxSelectNum(CHOOSE_IMAGES_PHOTO)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .setOutputCameraPath("/barablah/images")
                .enableCrop(true)
                .compress(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .openClickSound(true)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(false)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RelativeLayout.LayoutParams linearImagesParam = (RelativeLayout.LayoutParams) linearImages.getLayoutParams();
        // Only a successful return from request 188 is handled; a cancelled picker leaves the list
        // and the slot count unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            System.out.println("数量大小为 == " + localMedia.size());
            // Appends rather than replaces. For example, picking one picture gives size 1 with 2
            // slots left, and picking two more gives size 3 with 0 slots.
            proveImagesList.addAll(localMedia);
            // Because the picker's cap is the remaining slot count, the total stays at most 3, so
            // a non-empty result falls into one of the three branches.
            if (proveImagesList.size() > 0) {
                // With one picture, the first tile hides and the second takes its place beside the
                // first preview.
                if (proveImagesList.size() == 1) {
                    CHOOSE_IMAGES_PHOTO = 2;
                    // INVISIBLE rather than GONE keeps each hidden tile's space in the layout.
                    linearImages.setVisibility(View.INVISIBLE);
                    linearImages1.setVisibility(View.VISIBLE);
                    imageProv1.setVisibility(View.VISIBLE);
                    GlideUtil.load(this, imageProv1, "https://www.baidu.com/cache/icon/favicon.ico");
                } else if (proveImagesList.size() == 2) {
                    // With two pictures, only the third tile remains, next to two previews.
                    CHOOSE_IMAGES_PHOTO = 1;
                    linearImages.setVisibility(View.INVISIBLE);
                    linearImages1.setVisibility(View.INVISIBLE);
                    linearImages2.setVisibility(View.VISIBLE);
                    imageProv1.setVisibility(View.VISIBLE);
                    imageProv2.setVisibility(View.VISIBLE);
                    GlideUtil.load(this, imageProv1, "https://www.baidu.com/cache/icon/favicon.ico");
                    GlideUtil.load(this, imageProv2, "https://www.baidu.com/cache/icon/favicon.ico");
                } else if (proveImagesList.size() == 3) {
                    // With three pictures, no slots are left, so every add tile is hidden and all
                    // previews show.
                    CHOOSE_IMAGES_PHOTO = 0;
                    linearImages.setVisibility(View.INVISIBLE);
                    linearImages1.setVisibility(View.INVISIBLE);
                    linearImages2.setVisibility(View.INVISIBLE);
                    imageProv1.setVisibility(View.VISIBLE);
                    imageProv2.setVisibility(View.VISIBLE);
                    imageProv3.setVisibility(View.VISIBLE);
                    GlideUtil.load(this, imageProv1, "https://www.baidu.com/cache/icon/favicon.ico");
                    GlideUtil.load(this, imageProv2, "https://www.baidu.com/cache/icon/favicon.ico");
                    GlideUtil.load(this, imageProv3, "https://www.baidu.com/cache/icon/favicon.ico");
                }
                System.out.println("可用数量大小为 == " + CHOOSE_IMAGES_PHOTO);
            }
        }
    }

    private void initData() {
        textGoodsImage.setUrlImage("http://mini.eastday.com/indexStatic/image/gongyi.png");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
