/*
 * Lets the user pick a feedback type from a list the server provides and submit text feedback.
 * Tapping the type row fetches the types and shows them in a bottom sheet; choosing one stores its
 * id and name. The submit button sends the trimmed text with that id and closes the screen on
 * success. A progress dialog is shown before each request and dismissed in each callback.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.FeedbackBean;
import com.elvetra.barablah.bean.FeedbackTypeBean;
import com.elvetra.barablah.bean.OtherFeedbackTypeRequest;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.OtherSaveFeedbackRequest;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import java.util.List;

/**
 * The activity is also the sheet's item listener, so it receives both view clicks and sheet
 * choices through two onClick methods that differ by signature.
 */
public class FankuiActivity extends BaseActivity implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {

    @BindView(R.id.linearFeedbackTypeContainer)
    LinearLayout linearFeedbackTypeContainer;
    @BindView(R.id.textFeedbackTypeName)
    TextView textFeedbackTypeName;
    @BindView(R.id.editFeedbackContent)
    EditText editFeedbackContent;
    /**
     * The list the sheet was last built from; sheet positions index straight into it, so it is
     * replaced together with the sheet.
     */
    private List<FeedbackTypeBean.DataBean.ItemsBean> feedbackTypeList;
    private QMUIBottomSheet.BottomListSheetBuilder feedbackTypeListBottomSheet;
    /**
     * -1 means no type has been chosen yet and blocks submission; choosing a type replaces it with
     * the server's id.
     */
    private int feedbackTypeId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        ButterKnife.bind(this);
        topfinish("反馈信息");
        initView();

    }

    @OnClick({R.id.linearFeedbackTypeContainer, R.id.btnSubmitFeedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearFeedbackTypeContainer:
                getFeedbackType();
                break;
            case R.id.btnSubmitFeedback:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        // Checks run in order, type first and then content; content holding only whitespace counts
        // as empty because it is trimmed.
        if (feedbackTypeId == -1) {
            ToastUtils.showShort("请选择意见反馈类型");
            return;
        }
        if (editFeedbackContent.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        // The dialog opened here is closed in every callback below, so a new outcome path also has
        // to call dissmissDialog.
        showDialog("正在提交意见反馈");
        OtherSaveFeedbackRequest otherSaveFeedbackRequest = new OtherSaveFeedbackRequest(editFeedbackContent.getText().toString().trim(), feedbackTypeId);
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().submitFeedbackContent(otherSaveFeedbackRequest), this, new RxJavaCallBack<FeedbackBean>() {
            @Override
            public void onSuccess(FeedbackBean content) {
                dissmissDialog();
                // The screen finishes only for a non-null body; a null body just closes the dialog
                // and leaves the form open.
                if (content != null) {
                    ToastUtils.showShort("意见反馈成功");
                    ActivityUtils.finishActivity(FankuiActivity.this);
                }
            }

            @Override
            public void onRequestError(FeedbackBean errorBean) {
                dissmissDialog();
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                dissmissDialog();
            }

            @Override
            public void onNextHappenError(FeedbackBean errorBean) {
                super.onNextHappenError(errorBean);
                dissmissDialog();
            }
        });
    }

    private void initView() {

    }

    /**
     * Each tap on the type row makes a fresh request and builds a new sheet, so the types are not
     * kept between taps.
     */
    private void getFeedbackType() {
        showDialog("正在获取反馈类型");
        OtherFeedbackTypeRequest otherFeedbackTypeRequest = new OtherFeedbackTypeRequest();
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getFeedbackType(otherFeedbackTypeRequest), this, new RxJavaCallBack<FeedbackTypeBean>() {
            @Override
            public void onSuccess(FeedbackTypeBean content) {
                dissmissDialog();
                if (content != null) {
                    final List<FeedbackTypeBean.DataBean.ItemsBean> items = content.getData().getItems();

                    feedbackTypeList = items;
                    feedbackTypeListBottomSheet = new QMUIBottomSheet.BottomListSheetBuilder(FankuiActivity.this);
                    for (int i = 0; i < items.size(); i++) {
                        // Each item's label is the type name and its tag is the id as text; the
                        // tag is not read back, because the sheet callback selects by position.
                        feedbackTypeListBottomSheet
                                .addItem(items.get(i).getFeedbackTypeName(), items.get(i).getId() + "");
                        feedbackTypeListBottomSheet
                                .setOnSheetItemClickListener(FankuiActivity.this);
                    }
                    feedbackTypeListBottomSheet.build().show();
                }
            }

            // The error callbacks only close the dialog and leave any earlier choice of type as it
            // was.
            @Override
            public void onRequestError(FeedbackTypeBean errorBean) {
                dissmissDialog();
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                dissmissDialog();
            }

            @Override
            public void onNextHappenError(FeedbackTypeBean errorBean) {
                super.onNextHappenError(errorBean);
                dissmissDialog();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The sheet passes the tapped position. For example, position 1 copies
     * feedbackTypeList.get(1)'s id into feedbackTypeId and its name into the label, then the sheet
     * closes.
     */
    @Override
    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

        feedbackTypeId = feedbackTypeList.get(position).getId();
        textFeedbackTypeName.setText(feedbackTypeList.get(position).getFeedbackTypeName());
        dialog.dismiss();
    }
}
