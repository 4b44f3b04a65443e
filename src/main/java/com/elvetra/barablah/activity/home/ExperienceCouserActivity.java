/*
 * Shows the trial-lesson sign-up screen for one campus, which arrives as a parcelable under the
 * "school" extra, and lists that campus's trial lessons. onCreate shows the campus header, builds
 * the list adapter, then fetches the campus teachers and the lessons. Each filter (lesson kind
 * sheet, teacher sheet, age typed into the input, pull-to-refresh) ends in getTestCourse. That
 * method reads the shared fields chooseTeacher and age and the current tvKind text to build one
 * request. Its result replaces the backing list and toggles the empty view, and tapping a lesson
 * opens its detail screen by id.
 */
package com.elvetra.barablah.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.ExperienceCampusTeacherRequest;
import com.elvetra.barablah.bean.requestBean.ExperienceListDataRequest;
import com.elvetra.barablah.bean.responseBean.ExperienceCampusTeacherResponse;
import com.elvetra.barablah.bean.responseBean.ExperienceListDataResponse;
import com.elvetra.barablah.bean.responseBean.HomeGetCampusInfoResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 项目名称: Barablah
 * <p>
 * 类描述:  体验课报名
 */

public class ExperienceCouserActivity extends BaseActivity implements TextView.OnEditorActionListener {

    private HomeGetCampusInfoResponse.ItemsBean schoolInfo;
    /**
     * Null until a teacher is picked from the sheet, in which case getTestCourse sends no teacher
     * id.
     */
    private ExperienceCampusTeacherResponse.ItemsBean chooseTeacher;
    private CommonRecyclerAdapter<ExperienceListDataResponse.ItemsBean> adapter;
    /**
     * Backs the adapter; it is cleared and refilled on each successful lesson response, and item
     * clicks index into it by position.
     */
    private ArrayList<ExperienceListDataResponse.ItemsBean> data = new ArrayList<>();
    /**
     * Holds the trimmed age from the last confirming editor action and stays empty until one
     * happens.
     */
    private String age = "";
    private QMUIBottomSheet.BottomListSheetBuilder bottomDialog;
    private QMUIBottomSheet.BottomListSheetBuilder typeDialog;
    /**
     * Its order matches the teacher sheet's items, so a sheet position is also an index into this
     * list; it stays empty if the teacher request fails.
     */
    private List<ExperienceCampusTeacherResponse.ItemsBean> teacher = new ArrayList<>();

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.emptyView)
    EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_couser);
        ButterKnife.bind(this);
        topfinish("体验课报名");
        // getParcelableExtra returns null when the extra is absent, and the next line would then
        // throw, so callers must pass "school".
        schoolInfo= getIntent().getParcelableExtra("school");
        tvName.setText(schoolInfo.getCampusName());
        GlideUtil.load(mContext,ivIcon,schoolInfo.getIcon(),R.drawable.drawable_bg,R.drawable.drawable_bg);
        // The adapter has to exist before any lesson response arrives, because onSuccess calls
        // adapter.replaceAll.
        setData();
        getTestTeachers();
        getTestCourse();
        srData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTestCourse();
            }
        });
        etInput.setOnEditorActionListener(this);
    }

    private void getTestCourse() {
        ExperienceListDataRequest request = new ExperienceListDataRequest();
        // The campus id is sent as a string here, while the teacher request passes it unconverted.
        request.setCampusId(""+schoolInfo.getId());
        if (chooseTeacher!=null){
            request.setTeacherId(""+chooseTeacher.getId());
        }
        if (!etInput.getText().toString().equals("")){
            request.setAge(etInput.getText().toString());
        }
        // The age sent is whatever onEditorAction last stored in age, empty until then, because
        // this call replaces any value set just above.
        request.setAge(age);
        // Kind label maps to the API type: "线下课" gives offline, "线上课" gives online, and anything
        // else, including "全部课程" or the initial text, gives an empty type.
        if (tvKind.getText().equals("线下课")){
            request.setType("offline");
        }else if (tvKind.getText().equals("线上课")){
            request.setType("online");
        }else {
            request.setType("");
        }
        Log.e(TAG, "onSuccess: "+ GsonUtils.toJson(request) );
        addDisposable(apiServer.getExperienceLessons(request), new BaseObserver<BaseModel<ExperienceListDataResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<ExperienceListDataResponse> response) {
                Log.e(TAG, "onSuccess: "+response.getData().getItems().size() );
                // The refresh indicator is stopped on both success and error, so a pull-to-refresh
                // never stays spinning.
                srData.finishRefresh();
                data.clear();
                data.addAll(response.getData().getItems());
                adapter.replaceAll(data);
                // With zero items the empty view is shown; the list itself is already cleared by
                // the replacement above.
                if (data.size()==0){
                    emptyView.show();
                }else {
                   emptyView.hide();
                }
            }

            @Override
            public void onError(String error) {
                srData.finishRefresh();
                ToastUtils.showShort(error);
            }
        });

    }

    private void getTestTeachers() {
        ExperienceCampusTeacherRequest request = new ExperienceCampusTeacherRequest();
        request.setCampusId(schoolInfo.getId());
        addDisposable(apiServer.getExperienceTeachers(request), new BaseObserver<BaseModel<ExperienceCampusTeacherResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<ExperienceCampusTeacherResponse> response) {
                // Each success replaces the list and builds a new sheet from it, in the same
                // order, so sheet positions line up with list indices.
                teacher = response.getData().getItems();
                bottomDialog = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
                for (int i = 0; i < teacher.size(); i++) {
                    bottomDialog.addItem(teacher.get(i).getTeacherName(), teacher.get(i).getId() + "");
                    // The click handler maps the tapped position back to the teacher list, stores
                    // it as chooseTeacher and shows the name; it does not reload lessons itself.
                    bottomDialog.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        dialog.dismiss();
                        chooseTeacher = teacher.get(position);
                        tvTeacher.setText(teacher.get(position).getTeacherName());
                    });
                }
            }

            // Failures are ignored here; teacher stays the empty initial list, so tapping the
            // teacher field shows the "no teachers" toast.
            @Override
            public void onError(String error) {

            }
        });
    }

    private void setData() {
        rcyData.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is given the data list, which getTestCourse later refills.
        adapter = new CommonRecyclerAdapter<ExperienceListDataResponse.ItemsBean>(mActivity, R.layout.item_experience_course, data) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, ExperienceListDataResponse.ItemsBean item, int position) {
                ImageView image = helper.getView(R.id.iv_img);
                GlideUtil.load(mContext, image, item.getCourseImg());
                // startAt is parsed as epoch milliseconds, and a non-numeric value throws here.
                // "HH" gives a 24-hour hour.
                helper.setText(R.id.tv_date, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(Long.valueOf(item.getStartAt()))));
                helper.setText(R.id.tv_price, BaseUtils.getStringPrice(item.getFee()));
                helper.setText(R.id.tv_course_name, item.getCourseName());
                helper.setText(R.id.tv_teach_name, item.getTeacherName());
                helper.setText(R.id.tv_place, item.getTeachingMode());
                // Age range is shown as "min-max岁", e.g. minAge 3 and maxAge 6 give "3-6岁".
                helper.setText(R.id.tv_age, item.getMinAge() + "-" + item.getMaxAge() + "岁");
                helper.setText(R.id.tv_count, "剩余名额：" + item.getRemainNums() + "人");
                QMUIButton bt = helper.getView(R.id.bt_state);
                // The raw status is set first so that an unrecognized status (the default branch)
                // still shows its own text with the button's existing background.
                bt.setText(item.getCourseStatus());
                switch (item.getCourseStatus()) {
                    case "finish":
                        bt.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        bt.setText("已结束");
                        break;
                    case "going":
                        bt.setBackgroundColor(Color.parseColor("#2CB6F7"));
                        bt.setText("授课中");
                        break;
                    case "wait":
                        bt.setBackgroundColor(Color.parseColor("#F9843E"));
                        bt.setText("待授课");
                        break;
                    case "expire":
                        bt.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        bt.setText("失效");
                        break;
                    default:
                        break;
                }
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // The detail screen opens only when BaseUtils.fastClick() returns true, and it
                // receives the lesson id as a string under "id".
                if (BaseUtils.fastClick()){
                    startActivity(new Intent(mActivity,ExperenceDetailActivity.class) .putExtra("id",""+data.get(position).getId()));
                }
            }
        });
        rcyData.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go through apiServer and addDisposable directly.
        return null;
    }

    @OnClick({R.id.tv_kind, R.id.tv_teacher})
    public void onViewClicked(View view) {
        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                case R.id.tv_kind:
                    // A fresh sheet is built on each tap; its tag equals its label, so the chosen
                    // tag written to tvKind is the exact text getTestCourse compares against.
                    typeDialog = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
                    typeDialog.addItem("全部课程", "全部课程");
                    typeDialog.addItem("线上课", "线上课");
                    typeDialog.addItem("线下课", "线下课");
                    typeDialog.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        tvKind.setText(tag);
                        dialog.dismiss();
                        getTestCourse();
                    });
                    typeDialog.build().show();
                    break;
                case R.id.tv_teacher:
                    // bottomDialog is only built after a successful teacher response, so an empty
                    // teacher list must be caught here before build() is called.
                    if (teacher.size() == 0) {
                        ToastUtils.showShort("暂无可选教师");
                    } else {
                        bottomDialog.build().show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        // Search, Go and Done all count as confirming the age; returning true consumes the action,
        // while other actions fall through to default handling.
        if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
            // Trimming means input " 5 " is sent as "5"; an empty field clears the age filter.
            age = etInput.getText().toString().trim();
            getTestCourse();
            return true;
        }
        return false;
    }
}
