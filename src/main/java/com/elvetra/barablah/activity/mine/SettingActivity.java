/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, English name and
 * area, plus logout. On creation the views are bound, the sex sheet, avatar sheet, logout dialog
 * and birthday picker are built once, and the profile is fetched to fill the views. Edits only
 * change labels and a few fields; saving reads them back into one update request and, on a
 * non-null reply, flags MineFragment, posts UpdateUserInforEvent and finishes. A picked avatar is
 * uploaded right away, and the returned URL waits for the next save. A PostMessage keyed
 * "userInfoUpdate" reloads the profile, and logout clears MMKV storage before opening the login
 * screen.
 */
package com.elvetra.barablah.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.mmkv.MMKV;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.login.LoginActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.ErrorBean;
import com.elvetra.barablah.bean.PersonalAccountInformationBean;
import com.elvetra.barablah.bean.PostMessage;
import com.elvetra.barablah.bean.UpdateUserInforBean;
import com.elvetra.barablah.bean.responseBean.AddRegionalResponse;
import com.elvetra.barablah.bean.responseBean.UploadImgResponse;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.event.UpdateUserInforEvent;
import com.elvetra.barablah.request_param_bean.AccountAuthSignoutRequest;
import com.elvetra.barablah.request_param_bean.MineDetailRequest;
import com.elvetra.barablah.request_param_bean.MineUpdateRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.EventBusUtil;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.PictureSelectorUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.elvetra.barablah.utils.widget.CityShowView;
import com.elvetra.barablah.utils.widget.OnCityDataItemClickListener;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implementing the sheet item listener routes the sex sheet's picks to onClick at the bottom; the
 * avatar sheet uses its own lambda instead.
 */
public class SettingActivity extends BaseActivity implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {

    @BindView(R.id.imageHead)
    SuperTextView imageHead;
    @BindView(R.id.textNickName)
    TextView textNickName;
    @BindView(R.id.textBindMobileNo)
    TextView textBindMobileNo;
    @BindView(R.id.textweChat)
    TextView textweChat;
    @BindView(R.id.textUserSex)
    TextView textUserSex;
    @BindView(R.id.textUserBirthdayTime)
    TextView textUserBirthdayTime;
    @BindView(R.id.textUserEnglishName)
    TextView textUserEnglishName;
    @BindView(R.id.textVipGradeName)
    TextView textVipGradeName;
    @BindView(R.id.btnLogOut)
    TextView btnLogOut;
    @BindView(R.id.textStudentNo)
    TextView textStudentNo;
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    /**
     * 头像选择、相册、拍照
     */
    private QMUIBottomSheet chooseHeadImgBottomSheet;

    /**
     * Lists "男" then "女"; onClick maps a pick to a label by its position.
     */
    private QMUIBottomSheet sexBottomSheet;

    /**
     * Built once in initLogOutDialog and reused on every logout tap.
     */
    private QMUIDialog logOutDialog;

    private TimePickerView birthdayTimePicker;
    /**
     * Birthday in epoch milliseconds, set by the picker or by a profile load, and 0 until one of
     * them runs; the save request takes the birthday from the displayed text, not from this field.
     */
    private long studentBirthday = 0L;

    /**
     * URL returned by the avatar upload; reset to null when an upload starts, so a save made
     * before the upload answers, or after it fails, sends no head image.
     */
    private String upLoadImgUrl = null;
    /**
     * Area id from the last profile load; sent on save only while no district has been picked.
     */
    private int areaId = 0;
    /**
     * District chosen in the city picker; when non-null its id replaces areaId in the save
     * request.
     */
    private AddRegionalResponse.RegionsBean mDistrict;

    /**
     * No presenter is created; every request in this activity is issued directly from here.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must precede initView and the profile load, since the picker callback and the
        // load's callback write bound views.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        topfinish("个人信息");
        initView();
        getPersonalAccountInformation();
    }

    /**
     * Builds all four popups once; onViewClicked assumes each of them already exists.
     */
    private void initView() {
        QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        bottomListSheetBuilder.addItem("男");
        bottomListSheetBuilder.addItem("女");
        bottomListSheetBuilder.setOnSheetItemClickListener(this);
        sexBottomSheet = bottomListSheetBuilder.build();
        initChooseHeadImgBottomSheetDialog();
        initLogOutDialog();
        initTimePicker();
    }

    /**
     * One handler for every clickable row and button, dispatched on the view id.
     */
    @OnClick({R.id.relativeHeadImgContainer, R.id.relativeSexContainer
            , R.id.relativeUserBirthdayContainer, R.id.btnLogOut, R.id.btnSaveUserInfo, R.id.rl_safe, R.id.tv_area_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeHeadImgContainer:
                /*
                 * 选择用户头像
                 */
                if (!chooseHeadImgBottomSheet.isShowing()) {
                    chooseHeadImgBottomSheet.show();
                }
                break;
            case R.id.relativeSexContainer:
                sexBottomSheet.show();
                break;
            case R.id.relativeUserBirthdayContainer:
                birthdayTimePicker.show();
                break;
            case R.id.btnLogOut:
                if (!logOutDialog.isShowing()) {
                    logOutDialog.show();
                }
                break;
            case R.id.btnSaveUserInfo:
                /**
                 * 保存个人信息
                 */
                updateUserInfo();
                break;
            case R.id.rl_safe:
                BaseUtils.toActivity(mActivity, AccountActivity.class);
                break;
            case R.id.tv_area_name:
                shouCityInfo();
                break;
        }
    }

    /**
     * Builds a new city picker on each tap; a selection shows the district's name and keeps the
     * district for the next save, while province and city are ignored.
     */
    private void shouCityInfo() {
        CityShowView mCityView = new CityShowView((BaseActivity) mActivity);
        mCityView.setOnCityItemClickListener(new OnCityDataItemClickListener() {
            @Override
            public void onSelected(AddRegionalResponse.RegionsBean province, AddRegionalResponse.RegionsBean city, AddRegionalResponse.RegionsBean district) {
                tvAreaName.setText(district.getRegionName());
                mDistrict = district;
            }

        });
        mCityView.showCityPicker();
    }

    private void initChooseHeadImgBottomSheetDialog() {
        QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        bottomListSheetBuilder.addItem("相册");
        bottomListSheetBuilder.addItem("拍照");
        // Position 0 opens the gallery and any other position the camera; the sheet closes either
        // way, and the picked image returns through onActivityResult.
        bottomListSheetBuilder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            if (position == 0) {
                PictureSelectorUtils.openGallery(this);
            } else {
                PictureSelectorUtils.openCamera(this);
            }
            dialog.dismiss();
        });
        chooseHeadImgBottomSheet = bottomListSheetBuilder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker's request code is handled; the first item is
        // previewed and uploaded, and the loop only logs each item's paths.
        if (resultCode == RESULT_OK) {
            // 188: picture selector request code
            if (requestCode == 188) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result.size() > 0) {
                    imageHead.setUrlImage(result.get(0).getPath());
                    upLoadImg(result.get(0).getPath());
                }
                for (LocalMedia media : result) {
                    LogUtils.i(TAG, "压缩::" + media.getCompressPath());
                    LogUtils.i(TAG, "原图::" + media.getPath());
                    LogUtils.i(TAG, "裁剪::" + media.getCutPath());
                    LogUtils.i(TAG, "是否开启原图::" + media.isOriginal());
                    LogUtils.i(TAG, "原图路径::" + media.getOriginalPath());
                    LogUtils.i(TAG, "Android Q 特有Path::" + media.getAndroidQToPath());
                }
            }
        }
    }

    /**
     * Uploads the image as multipart form data and stores the returned URL for updateUserInfo;
     * with a null path the map stays empty and the request is still sent.
     */
    private void upLoadImg(String path) {
        upLoadImgUrl = null;
        Map<String, RequestBody> params = new HashMap<>();
        if (path != null) {
            File file = new File(path);
            RequestBody requestBody = RequestBody
                    .create(MediaType.parse("multipart/form-data"), file);
            // The file name is packed into the part name; for /sdcard/a.jpg the key is file";
            // filename="a.jpg, so a header quoting the key reads name="file"; filename="a.jpg".
            params.put("file\"; filename=\"" + file.getName(), requestBody);
        }
        addDisposable(apiServer.updataHeadimg(params), new BaseObserver<BaseModel<UploadImgResponse>>(SettingActivity.this) {

            @Override
            public void onSuccess(BaseModel<UploadImgResponse> uploadImgResponseBaseModel) {
                upLoadImgUrl = uploadImgResponseBaseModel.getData().getUrl();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void initTimePicker() {
        // On confirm, stores the date as milliseconds and shows it as yyyy-MM-dd, the same text
        // format the profile load writes and the save request reads.
        birthdayTimePicker = new TimePickerBuilder(this, (date, view) -> {
            studentBirthday = TimeUtils.date2Millis(date);
            LogUtils.eTag("studentBirthday", studentBirthday);
            textUserBirthdayTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
        }).setCancelText("取消").setCancelColor(ColorUtils.string2Int("#F34F4F")).setSubmitText("确定").setSubmitColor(ColorUtils.string2Int("#2CB6F7")).build();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(PostMessage event) {
        // Only the "userInfoUpdate" key triggers a reload, which shows the loading dialog again
        // and overwrites any unsaved edits in the views.
        if (event.getKey().equals("userInfoUpdate")) {
            getPersonalAccountInformation();
        }
    }

    /**
     * Collects the displayed values into a MineUpdateRequest and sends it; the two constructors
     * differ only in whether the uploaded avatar URL is included.
     */
    private void updateUserInfo() {
        String sex = "";
        // The labels "男" and "女" map to "male" and "female"; anything else, an empty label or a
        // raw server value shown as-is, is sent back unchanged.
        if (textUserSex.getText().toString().trim().equals("男")) {
            sex = "male";
        } else if (textUserSex.getText().toString().trim().equals("女")) {
            sex = "female";
        } else {
            sex = textUserSex.getText().toString().trim();
        }

        // The dialog opens before the request, and each of the four callbacks dismisses it.
        showDialog("正在保存个人信息");
        MineUpdateRequest mineUpdateRequest;
        if (upLoadImgUrl != null) {
            // District id wins over areaId: after picking a district with id 42 the request
            // carries 42, otherwise it carries the id from the last load.
            mineUpdateRequest = new MineUpdateRequest(mDistrict == null ? areaId : mDistrict.getId(), textUserBirthdayTime.getText().toString(), textUserEnglishName.getText().toString().trim(), sex
                    , upLoadImgUrl, MMKVUtils.getRegisterId(), textNickName.getText().toString().trim());
        } else {
            mineUpdateRequest = new MineUpdateRequest(mDistrict == null ? areaId : mDistrict.getId(), textUserBirthdayTime.getText().toString(), textUserEnglishName.getText().toString().trim(), sex
                    , MMKVUtils.getRegisterId(), textNickName.getText().toString().trim());
        }
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().updateUserInfo(mineUpdateRequest), this, new RxJavaCallBack<UpdateUserInforBean>() {
            @Override
            public void onSuccess(UpdateUserInforBean updateUserInforBean) {
                dissmissDialog();
                // Only a non-null body counts as success: MineFragment is flagged, a toast shown,
                // UpdateUserInforEvent posted and the screen closed; a null body leaves the screen
                // open.
                if (updateUserInforBean != null) {
                    MineFragment.isChangedSetting = true;
                    ToastUtils.showShort("用户信息保存成功");
                    EventBusUtil.sendEvent(new UpdateUserInforEvent());
                    ActivityUtils.finishActivity(SettingActivity.this);
                }
            }

            @Override
            public void onRequestError(UpdateUserInforBean updateUserInforBean) {
                dissmissDialog();
            }

            @Override
            public void onNextHappenError(UpdateUserInforBean updateUserInforBean) {
                super.onNextHappenError(updateUserInforBean);
                dissmissDialog();
            }

            @Override
            public void onErrorResponse(Throwable t) {
                super.onErrorResponse(t);
                dissmissDialog();
            }
        });

    }

    /**
     * Fetches the profile by the stored register id and copies each value from getData() into its
     * view, showing the loading dialog until a callback fires.
     */
    private void getPersonalAccountInformation() {
        showDialog("正在获取个人信息");
        MineDetailRequest mineDetailRequest = new MineDetailRequest(MMKVUtils.getRegisterId());
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getPersonalAccountInformation(mineDetailRequest), this, new RxJavaCallBack<PersonalAccountInformationBean>() {
            @Override
            public void onSuccess(PersonalAccountInformationBean personalAccountInformationBean) {
                dissmissDialog();
                if (personalAccountInformationBean != null) {
                    imageHead.setUrlImage(personalAccountInformationBean.getData().getHeadicon());
                    textNickName.setText(personalAccountInformationBean.getData().getNickname());
                    textBindMobileNo.setText(personalAccountInformationBean.getData().getMobileNo());
                    textUserEnglishName.setText(personalAccountInformationBean.getData().getEnglishName());
                    textStudentNo.setText(personalAccountInformationBean.getData().getStudentNo());
                    textweChat.setText(personalAccountInformationBean.getData().isBind() ? "已绑定" : "暂无");
                    // The server birthday is read as epoch milliseconds, shown as yyyy-MM-dd and
                    // also kept in studentBirthday.
                    textUserBirthdayTime.setText(TimeUtils.date2String(new Date(personalAccountInformationBean.getData().getBirthday()), "yyyy-MM-dd"));
                    studentBirthday = TimeUtils.date2Millis(new Date(personalAccountInformationBean.getData().getBirthday()));
                    textVipGradeName.setText(personalAccountInformationBean.getData().getVipinfo());
                    // Values are saved under the keys "vipinfo", "userPhone" and "mobileNo";
                    // "userPhone" takes getUnCodeMobileNo while "mobileNo" takes the displayed
                    // getMobileNo.
                    BaseUtils.savaData(SettingActivity.this, "vipinfo",personalAccountInformationBean.getData().getVipinfo());
                    BaseUtils.savaData(SettingActivity.this, "userPhone",personalAccountInformationBean.getData().getUnCodeMobileNo());
                    BaseUtils.savaData(SettingActivity.this, "mobileNo",personalAccountInformationBean.getData().getMobileNo());
                    // A null gender leaves the current label; the mapping is the inverse of
                    // updateUserInfo's, so an unknown value is shown raw and sent back unchanged.
                    if (personalAccountInformationBean.getData().getGender() != null) {
                        if (personalAccountInformationBean.getData().getGender().equals("male")) {
                            textUserSex.setText("男");
                        } else if (personalAccountInformationBean.getData().getGender().equals("female")) {
                            textUserSex.setText("女");
                        } else {
                            textUserSex.setText(personalAccountInformationBean.getData().getGender());
                        }
                    }
                    tvAreaName.setText(personalAccountInformationBean.getData().getAreaName().toString());
                    // Kept so that a save without a new district pick still sends the area loaded
                    // here.
                    areaId = personalAccountInformationBean.getData().getAreaId();
                }
            }

            @Override
            public void onRequestError(PersonalAccountInformationBean personalAccountInformationBean) {
                dissmissDialog();
            }

            @Override
            public void onErrorResponse(Throwable t) {
                super.onErrorResponse(t);
                dissmissDialog();
            }

            @Override
            public void onNextHappenError(PersonalAccountInformationBean personalAccountInformationBean) {
                super.onNextHappenError(personalAccountInformationBean);
                dissmissDialog();
            }
        });
    }

    /**
     * The dialog can be cancelled by back or an outside touch; the first action only dismisses,
     * and the second starts logout without dismissing first.
     */
    private void initLogOutDialog() {
        logOutDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("您确定要退出登录吗？")
                .setTitle("提示")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addAction("暂不退出", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("退出登录", (dialog, index) -> {
                    logOut();
                }).create();
    }


    /**
     * Sends an empty sign-out request; on a non-null reply it wipes the default MMKV store,
     * finishes every activity and opens LoginActivity, so storage is cleared before login starts.
     */
    private void logOut() {
        showDialog("正在退出登录");
        AccountAuthSignoutRequest accountAuthSignoutRequest = new AccountAuthSignoutRequest();
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().logOut(accountAuthSignoutRequest), this, new RxJavaCallBack<ErrorBean>() {
            @Override
            public void onSuccess(ErrorBean errorBean) {
                dissmissDialog();
                if (errorBean != null) {
                    ToastUtils.showShort("退出登录成功");
                    MMKV.defaultMMKV().clearAll();
                    ActivityUtils.finishAllActivities(true);
                    BaseUtils.toActivity(SettingActivity.this, LoginActivity.class);
                }
            }

            @Override
            public void onRequestError(ErrorBean errorBean) {
                dissmissDialog();
            }

            @Override
            public void onNextHappenError(ErrorBean errorBean) {
                super.onNextHappenError(errorBean);
                dissmissDialog();
            }

            @Override
            public void onErrorResponse(Throwable t) {
                super.onErrorResponse(t);
                dissmissDialog();
            }
        });
    }

    /**
     * Sex sheet picks: position 0 shows "男" and any other position "女", the labels updateUserInfo
     * turns into male and female.
     */
    @Override
    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
        if (position == 0) {
            textUserSex.setText("男");
        } else {
            textUserSex.setText("女");
        }
        dialog.dismiss();

    }
}
