/*
 * Shows a paged, pull-to-refresh list of the user's lessons and opens a live classroom when a
 * lesson row is tapped. The list holds offline lessons when type is 1 and online lessons
 * otherwise. onCreateView builds the adapter, loads page one and wires refresh and load-more to
 * getLessonList, which merges each returned page into data and the adapter. Tapping a row whose
 * teaching mode is "interaction" or "enlarged" and whose live room id is nonzero copies that
 * lesson's room, time, id, type, duration and class id into fields, then calls getLessonTitle. Its
 * success calls userSign, whose success starts TICClassMainActivity or LiveActivity, and both
 * later steps read those fields, so they hold whichever row was tapped last.
 */
package com.elvetra.barablah.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.live.LiveActivity;
import com.elvetra.barablah.activity.live.demo.activities.TICClassMainActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.GetLiveCourseInfoRequest;
import com.elvetra.barablah.bean.requestBean.LessonMylessonRequest;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.responseBean.GetLiveCourseInfoResponse;
import com.elvetra.barablah.bean.responseBean.InteractiveSignResponse;
import com.elvetra.barablah.bean.responseBean.LessonMylessonResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The kind of list is fixed by the "type" argument. pageNum, pageSize, isClear, apiServer,
 * mActivity and addDisposable come from BaseFragment, since none of them is declared here.
 */
public class Vp_courseList extends BaseFragment {
    //腾讯互动课堂 SDK AppId（占位值）
    private static final int SDK_APP_ID = 0;
    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    Unbinder unbinder;
    //1:线下课程,其他:线上课程
    private int type;
    /**
     * Rows loaded so far. getLessonList updates it alongside the adapter so the empty-view check
     * can use data.size().
     */
    private ArrayList<LessonMylessonResponse.ItemsBean> data = new ArrayList<>();
    private CommonRecyclerAdapter<LessonMylessonResponse.ItemsBean> adapter;
    //互动教室
    private String interactiveCampusName = "";//校区名称
    private String interactiveCourseName = "";//课程名称
    private String interactiveUserId = "";//用戶名称
    private String interactiveSign = "";//签名
    /**
     * Set on tap and read later in the getLessonTitle callback, which receives only the lesson id
     * and mode.
     */
    private int interactiveRoomId = 0;//房间ID
    //放大教室
    private int inlargedRoomId = 0;//放大教室 房间ID
    private String interactiveTime = "";//互动教室时间
    private String inlargedTime = "";//放大教室时间
    private int interactiveLessonId = 0;//互动教室lessonId
    private int inlargedLessonId = 0;//放大教室lessonId
    private String interactiveLessonType = "";//互动教室类型
    private String inlargedLessonType = "";//放大教室类型
    private int interactiveTimeimeDuration = 0;//互动教室课时时长
    private int inlargedTimeimeDuration = 0;//放大教室课时时长
    /**
     * Class id of the last tapped row in either mode. userSign converts it to int through its
     * decimal text for interaction and passes the long as is for enlarged.
     */
    private long mClassId = 0;
    /**
     * A single Calendar reused on every row bind to find the weekday of that row's lesson time.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Fragments need a public no-argument constructor for re-creation, so type then comes only
     * from the arguments Bundle read in onCreateView.
     */
    public Vp_courseList() {
    }

    /**
     * Stores type both in the field and in the Bundle; onCreateView overwrites the field from the
     * Bundle, so the Bundle value is the one that counts.
     */
    public Vp_courseList(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments containing "type". The one-argument constructor is the one that
        // supplies them.
        type = getArguments().getInt("type");
        View view = View.inflate(getActivity(), R.layout.vp_kouyu_fragment, null);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        rcyData.setNestedScrollingEnabled(true);
        emptyView.setInfo("暂时还没有课程哦～", R.mipmap.icon_no_course);
        // setData must run before getLessonList so the adapter exists when the first response
        // calls replaceAll or addAll on it.
        setData();
        getLessonList();
        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page and appends it. If the request fails, onError steps
                // pageNum back, so a later load-more retries the same page: for example, 2 becomes
                // 3, fails, and returns to 2.
                pageNum++;
                isClear = false;
                getLessonList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 and replaces the whole list. It also clears the no-more-data
                // flag that an earlier empty page may have set.
                pageNum = 1;
                isClear = true;
                srData.setNoMoreData(false);
                getLessonList();

            }
        });
        return view;
    }

    private void getLessonList() {
        LessonMylessonRequest mylessonRequest = new LessonMylessonRequest();
        mylessonRequest.setPageNo(pageNum);
        mylessonRequest.setSize(pageSize);
        mylessonRequest.setHistory(false);
        // Only type 1 asks for offline lessons. Every other value asks for online.
        mylessonRequest.setLessonType(type == 1 ? "offline" : "online");
        addDisposable(apiServer.getLessonPlanList(mylessonRequest), new BaseObserver<BaseModel<LessonMylessonResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<LessonMylessonResponse> lessonMylessonResponseBaseModel) {

                srData.finishRefresh();
                srData.finishLoadMore();
                // Only an empty page ends paging. A short but non-empty page does not set
                // no-more-data, so one further load-more request is made before it stops.
                if (lessonMylessonResponseBaseModel.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                // isClear separates a refresh, which replaces everything, from a load-more, which
                // appends just the new page to both data and the adapter.
                if (isClear) {
                    data.clear();
                    data.addAll(lessonMylessonResponseBaseModel.getData().getItems());
                    adapter.replaceAll(data);
                } else {
                    data.addAll(lessonMylessonResponseBaseModel.getData().getItems());
                    adapter.addAll(lessonMylessonResponseBaseModel.getData().getItems());
                }
                // Checked on the accumulated rows, not on the page, so an empty later page still
                // leaves the list visible.
                if (data.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String errMsg) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // Only a failed load-more undoes its pageNum++. A failed refresh keeps pageNum at
                // 1.
                if (!isClear) {
                    pageNum--;
                }
            }
        });
    }

    private void setData() {
        rcyData.setItemAnimator(null);
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerAdapter<LessonMylessonResponse.ItemsBean>(mActivity, R.layout.item_vp_courselist, data) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, LessonMylessonResponse.ItemsBean item, int pos) {
                helper.setText(R.id.tv_course_name, item.getCourseName());
                helper.setText(R.id.tv_course_desc, item.getLessonSubject());
                helper.setText(R.id.tv_course_teacher, item.getTeacher());
                // getLessonTime() is a string of epoch milliseconds. Long.valueOf throws
                // NumberFormatException if it is not numeric.
                calendar.setTimeInMillis(Long.valueOf(item.getLessonTime()));
                String nowTime = "";
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday
                // lesson gives 4 and the label 周三. Sunday uses the form 星期日.
                final int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
                if (2 == weekDay) {
                    nowTime = "周一";
                } else if (3 == weekDay) {
                    nowTime = "周二";
                } else if (4 == weekDay) {
                    nowTime = "周三";
                } else if (5 == weekDay) {
                    nowTime = "周四";
                } else if (6 == weekDay) {
                    nowTime = "周五";
                } else if (7 == weekDay) {
                    nowTime = "周六";
                } else if (1 == weekDay) {
                    nowTime = "星期日";
                } else {
                    nowTime = " ";
                }


                // Shows the date and time in the yyyy-MM-dd HH:mm pattern, then a space and the
                // weekday label.
                helper.setText(R.id.tv_course_time, BaseUtils.getTimeFormat(item.getLessonTime(), "yyyy-MM-dd HH:mm") + " " + nowTime);
                TextView tvCourseStatus = helper.getView(R.id.tv_course_status);
                // Rows without a teaching mode get the interaction label on gray, and this branch
                // sets no click listener.
                if (item.getTeachingMode() != null) {
                    // Any mode other than "interaction" is labelled as a live class, though a tap
                    // acts only on "enlarged".
                    if (item.getTeachingMode().equals("interaction")) {//互动课堂
                        helper.setText(R.id.tv_teaching_mode, "互动课堂");
                    } else {//放大课堂
                        helper.setText(R.id.tv_teaching_mode, "直播课堂");
                    }
                    // Blue marks a row with a live room assigned and gray one without; the tap
                    // handler also requires a nonzero room id.
                    if (item.getLiveRoomId() != 0) {
                        helper.setBackground(R.id.tv_teaching_mode, getResources().getDrawable(R.drawable.round_button_blue));
                    } else if (item.getLiveRoomId() == 0) {
                        helper.setBackground(R.id.tv_teaching_mode, getResources().getDrawable(R.drawable.round_button_gray));
                    } else {
                        helper.setBackground(R.id.tv_teaching_mode, getResources().getDrawable(R.drawable.round_button_gray));
                    }
                    // Room id and time are copied into fields because the getLessonTitle callback
                    // reads them from there by mode, not from the row.
                    helper.getView().setOnClickListener(v -> {
                        //互动课堂
                        if (item.getTeachingMode().equals("interaction") && item.getLiveRoomId() != 0) {
                            interactiveRoomId = item.getLiveRoomId();
                            interactiveTime = item.getLessonTime();
                            interactiveLessonId = item.getId();
                            interactiveLessonType = item.getLessonType();
                            interactiveTimeimeDuration = item.getLessonDuration();
                            mClassId = item.getClassId();
                            getLessonTitle(interactiveLessonId, interactiveLessonType, "interaction");

                            //放大课堂
                        } else if (item.getTeachingMode().equals("enlarged") && item.getLiveRoomId() != 0) {
                            inlargedRoomId = item.getLiveRoomId();
                            inlargedTime = item.getLessonTime();
                            inlargedLessonId = item.getId();
                            inlargedLessonType = item.getLessonType();
                            inlargedTimeimeDuration = item.getLessonDuration();
                            inlargedLessonType = item.getLessonType();
                            mClassId = item.getClassId();
                            getLessonTitle(inlargedLessonId, inlargedLessonType, "enlarged");
                        }
                    });
                } else {
                    helper.setText(R.id.tv_teaching_mode, "互动课堂");
                    helper.setBackground(R.id.tv_teaching_mode, getResources().getDrawable(R.drawable.round_button_gray));
                }

                // Any status other than waiting, going or finish shows as expired (过期). A null
                // status throws NullPointerException in a string switch.
                switch (item.getLessonStatus()) {
                    case "waiting":
                        tvCourseStatus.setText("待开课");
                        break;
                    case "going":
                        tvCourseStatus.setText("进行中");
                        break;
                    case "finish":
                        tvCourseStatus.setText("完成");
                        break;
                    default:
                        tvCourseStatus.setText("过期");
                        break;
                }
            }
        };

        rcyData.setAdapter(adapter);
    }

    @Override
    public void showError(String errMsg) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView so the fragment stops holding views after
        // they are destroyed.
        unbinder.unbind();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through apiServer.
        return null;
    }


    /**
     * Second step of the tap flow: gets the account and sign, then opens TICClassMainActivity
     * for "interaction" or LiveActivity for "enlarged". Duration and class id come from fields,
     * not parameters.
     */
    private void userSign(final int roomId, final int lessonId, final String strTeacherName, final String strLessonTitle, final String strLessonTime, final String strMode) {
        // Fetches the account and sign with an empty-parameter request; they go into the intent as
        // userId and token.
        addDisposable(apiServer.InteractiveSignResult(new NoParamsBean()), new BaseObserver<BaseModel<InteractiveSignResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<InteractiveSignResponse> model) {
                if (model.getData() != null) {
                    String userId = model.getData().getAccount();
                    String sign = model.getData().getSign();
                    // strMode picks the target screen, and any other mode starts nothing. The two
                    // intents differ in where duration comes from, in the type of classId, and in
                    // enterType, which only LiveActivity gets.
                    if (strMode.equals("interaction")) {
                        Intent intent = new Intent(getActivity(), TICClassMainActivity.class);
                        intent.putExtra("TITLE", "");
                        intent.putExtra("TYPE", 0);
                        intent.putExtra("userId", userId);
                        intent.putExtra("token", sign);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("sdkAppId", SDK_APP_ID);
                        intent.putExtra("lessonTitle", strLessonTitle);
                        intent.putExtra("teacherName", strTeacherName);
                        intent.putExtra("time", strLessonTime);
                        intent.putExtra("duration", interactiveTimeimeDuration);
                        intent.putExtra("lessonId", lessonId);
                        // Sent as an int parsed from the long's decimal text. Integer.parseInt
                        // throws NumberFormatException if the id exceeds the int range.
                        intent.putExtra("classId", Integer.parseInt(mClassId + ""));
                        ActivityUtils.startActivity(intent);

                    } else if (strMode.equals("enlarged")) {  //进入直播课堂
                        Intent intent = new Intent(getActivity(), LiveActivity.class);
                        intent.putExtra("TITLE", "");
                        intent.putExtra("TYPE", 0);
                        intent.putExtra("userId", userId);
                        intent.putExtra("token", sign);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("sdkAppId", SDK_APP_ID);
                        intent.putExtra("lessonTitle", strLessonTitle);
                        intent.putExtra("teacherName", strTeacherName);
                        intent.putExtra("time", strLessonTime);
                        intent.putExtra("duration", inlargedTimeimeDuration);
                        intent.putExtra("lessonId", lessonId);
                        intent.putExtra("classId", mClassId);
                        intent.putExtra("enterType", true);
                        ActivityUtils.startActivity(intent);
                    }
                }


            }

            @Override
            public void onError(String errMsg) {

            }
        });

    }

    /**
     * First network step of the tap flow. It looks up the course name and teacher by lessonId with
     * type "classlesson", then hands them to userSign along with the room id and time stored for
     * strMode.
     */
    private void getLessonTitle(final int lessonId, String lessonType, final String strMode) {
        GetLiveCourseInfoRequest infoRequest = new GetLiveCourseInfoRequest();
        infoRequest.setLessonId(lessonId);
        infoRequest.setType("classlesson");
        addDisposable(apiServer.getLiveCourseInfo(infoRequest), new BaseObserver<BaseModel<GetLiveCourseInfoResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetLiveCourseInfoResponse> getLiveCourseInfoResponseBaseModel) {
                // Null data or an unrecognised mode ends the flow silently, as does onError.
                if (getLiveCourseInfoResponseBaseModel.getData() != null) {
                    if (strMode.equals("interaction")) {
                        String courseName = getLiveCourseInfoResponseBaseModel.getData().getCourseName();
                        String teacherName = getLiveCourseInfoResponseBaseModel.getData().getTeacherName();
                        userSign(interactiveRoomId, lessonId, teacherName, courseName, interactiveTime, strMode);
                    } else if (strMode.equals("enlarged")) {
                        String courseName = getLiveCourseInfoResponseBaseModel.getData().getCourseName();
                        String teacherName = getLiveCourseInfoResponseBaseModel.getData().getTeacherName();
                        userSign(inlargedRoomId, lessonId, teacherName, courseName, inlargedTime, strMode);

                    }

                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }
}
