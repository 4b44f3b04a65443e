/*
 * Shows a paged, pull-to-refresh list of the user's non-history lessons, fetched as offline or
 * online according to the type argument, and lets the user sign in to a lesson from its row.
 * onCreateView binds the views, builds the adapter in setData, loads the first page through
 * getLessonList, and wires refresh and load-more so both go back through getLessonList after
 * pageNum and isClear are set. A successful sign-in resets to page one and reloads the whole list,
 * so each row's badge shows the server's state. getLessonTitle and userSign chain two requests:
 * the course info lookup supplies names for the chosen mode, then the signature lookup opens the
 * matching classroom activity.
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
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.coorchice.library.SuperTextView;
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
import com.elvetra.barablah.bean.requestBean.LessonSigninRequest;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.responseBean.ExperienceSighInResponse;
import com.elvetra.barablah.bean.responseBean.GetLiveCourseInfoResponse;
import com.elvetra.barablah.bean.responseBean.InteractiveSignResponse;
import com.elvetra.barablah.bean.responseBean.LessonMylessonResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.Calendar;

public class Vp_courseOfLineList extends BaseFragment {

    // App id of the live classroom SDK (placeholder)
    private static final int SDK_APP_ID = 0;

    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    /**
     * Backing list shared with the adapter; getLessonList either clears and refills it or appends
     * each page, and its size after merging decides whether the empty view shows.
     */
    private ArrayList<LessonMylessonResponse.ItemsBean> data = new ArrayList<>();
    private CommonRecyclerAdapter<LessonMylessonResponse.ItemsBean> adapter;
    Unbinder unbinder;

    @BindView(R.id.emptyView)
    EmptyView emptyView;
    /**
     * State for the two classroom modes: the interactive fields feed the "interaction" branch and
     * the inlarged fields the "enlarged" branch of getLessonTitle and userSign, which read only
     * the room id, time and duration from them.
     */
    private String interactiveCampusName = "";
    private String interactiveCourseName = "";
    private String interactiveUserId = "";
    private String interactiveSign = "";
    private int interactiveRoomId = 0;
    private int inlargedRoomId = 0;
    private String interactiveTime = "";
    private String inlargedTime = "";
    private int interactiveLessonId = 0;
    private int inlargedLessonId = 0;
    private String interactiveLessonType = "";
    private String inlargedLessonType = "";
    private int interactiveTimeimeDuration = 0;
    private int inlargedTimeimeDuration = 0;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    /**
     * Passed to the classroom as classId; the interaction branch narrows it to int through its
     * decimal string, the enlarged branch passes the long as it is.
     */
    private long mClassId = 0;
    /**
     * A value of 1 requests offline lessons and any other value online ones; onCreateView restores
     * it from the arguments.
     */
    private int type;

    /**
     * Android recreates fragments through this no-argument constructor; onCreateView then reads
     * type back from the arguments.
     */
    public Vp_courseOfLineList() {
    }

    /**
     * Stores type both in the field and in the arguments bundle, because only the bundle is kept
     * when Android recreates the fragment.
     */
    public Vp_courseOfLineList(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments holding "type"; with the no-argument constructor alone no arguments
        // are set and getArguments() returns null.
        type = getArguments().getInt("type");
        View view = View.inflate(getActivity(), R.layout.vp_kouyu_fragment, null);
        // Binding must come before setData and the listener set-up, which use rcyData, emptyView
        // and srData; onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);
        rcyData.setNestedScrollingEnabled(true);
        emptyView.setInfo("暂时还没有课程哦～", R.mipmap.icon_no_course);
        // setData runs before getLessonList so the adapter already exists when the first response
        // calls replaceAll or addAll.
        setData();
        getLessonList();
        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Moves to the next page and appends; if this load fails, onError steps pageNum
                // back so the same page is asked for again next time.
                pageNum++;
                isClear = false;
                getLessonList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page one, replaces the list on success, and re-enables load-more
                // that an earlier empty page may have switched off.
                pageNum = 1;
                isClear = true;
                srData.setNoMoreData(false);
                getLessonList();
            }
        });
        return view;

    }

    /**
     * Requests page pageNum of size pageSize with history off. For example, with pageNum 3 and
     * isClear false, success appends page 3 and failure sets pageNum back to 2.
     */
    private void getLessonList() {
        LessonMylessonRequest request = new LessonMylessonRequest();
        request.setPageNo(pageNum);
        request.setSize(pageSize);
        request.setHistory(false);
        // Any type other than 1 is sent as "online".
        request.setLessonType(type == 1 ? "offline" : "online");
        addDisposable(apiServer.getLessonPlanList(request), new BaseObserver<BaseModel<LessonMylessonResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<LessonMylessonResponse> o) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page is the only end-of-list signal; a short page that still holds
                // items leaves load-more on.
                if (o.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                // On refresh the shared list is rebuilt and handed to replaceAll; when appending,
                // the list and the adapter each receive the same page items.
                if (isClear) {
                    data.clear();
                    data.addAll(o.getData().getItems());
                    adapter.replaceAll(data);
                } else {
                    data.addAll(o.getData().getItems());
                    adapter.addAll(o.getData().getItems());
                }
                // Checked after merging, so an empty page during load-more keeps earlier rows
                // visible and the empty view hidden.
                if (data.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }



            }

            @Override
            public void onError(String msg) {
                srData.finishRefresh();
                srData.finishLoadMore();
                ToastUtils.showShort(msg);
                // Only a load-more failure rolls pageNum back; refresh has already set it to 1.
                if (!isClear) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * One Calendar shared by every row bind; each bind sets its time before reading the weekday.
     */
    Calendar calendar = Calendar.getInstance();

    private void setData() {
        // With the item animator removed, replaceAll and addAll redraw rows without change
        // animations.
        rcyData.setItemAnimator(null);
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerAdapter<LessonMylessonResponse.ItemsBean>(mActivity, R.layout.item_vp_offline_course, data) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, LessonMylessonResponse.ItemsBean item, int position) {
                helper.setText(R.id.tv_course_name, item.getCourseName());
                helper.setText(R.id.tv_course_desc, item.getLessonSubject());
                helper.setText(R.id.tv_course_teacher, item.getTeacher());
                // getLessonTime holds a millisecond timestamp as a string; Long.valueOf throws
                // NumberFormatException if it is not numeric.
                calendar.setTimeInMillis(Long.valueOf(item.getLessonTime()));
                // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so a lesson on a
                // Wednesday gives 4 and picks the third label below, and 1 picks the Sunday label.
                int is = calendar.get(Calendar.DAY_OF_WEEK);
                String result = "";
                if (2 == is) {
                    result = "周一";
                } else if (3 == is) {
                    result = "周二";
                }else if (4 == is) {
                    result = "周三";
                }else if (5 == is) {
                    result = "周四";
                }else if (6 == is) {
                    result = "周五";
                }else if (7 == is) {
                    result = "周六";
                }else if (1 == is) {
                    result = "星期日";
                }else {
                    result = " ";
                }
                // Formats the same timestamp as date plus hours and minutes, then adds the weekday
                // label after a space.
                helper.setText(R.id.tv_course_time, BaseUtils.getTimeFormat(item.getLessonTime(), "yyyy-MM-dd HH:mm") + " " + result);
                TextView tv_course_status = helper.getView(R.id.tv_course_status);
                SuperTextView supertext = helper.getView(R.id.textExperienceClassAction);
                // Signed rows get one flat badge shade; unsigned rows get a grey badge when the
                // status is finish or expire and a two-colour gradient otherwise.
                if (item.isSignin() == true) {
                    supertext.setText("已签到");
                    supertext.setShaderStartColor(ColorUtils.string2Int("#F6B37F"));
                    supertext.setShaderEndColor(ColorUtils.string2Int("#F6B37F"));
                } else {
                    supertext.setText("未签到");
                    if (item.getLessonStatus().equals("finish") || item.getLessonStatus().equals("expire")) {
                        supertext.setShaderStartColor(ColorUtils.string2Int("#BFBFBF"));
                        supertext.setShaderEndColor(ColorUtils.string2Int("#BFBFBF"));
                    } else {
                        supertext.setShaderStartColor(ColorUtils.string2Int("#68C7FD"));
                        supertext.setShaderEndColor(ColorUtils.string2Int("#2CB6F7"));
                    }
                }

                // Each bind installs a new listener that captures this row's item, so a recycled
                // view signs in for the lesson it now shows. Finished or expired lessons ignore
                // the tap; any other status, signed or not, calls sign.
                supertext.setOnClickListener(v -> {


                    if ("finish".equals(item.getLessonStatus()) || "expire".equals(item.getLessonStatus())) {

                    } else {
                        sign(item.getId());
                    }

                });
                // A String switch compares with equals; waiting, going and finish get their own
                // labels, and every other value, expire included, falls to the default label.
                switch (item.getLessonStatus()) {
                    case "waiting":
                        tv_course_status.setText("待开课");
                        break;
                    case "going":
                        tv_course_status.setText("进行中");
                        break;
                    case "finish":
                        tv_course_status.setText("完成");
                        break;
                    default:
                        tv_course_status.setText("过期");
                        break;
                }
            }
        };
        rcyData.setAdapter(adapter);
    }

    /**
     * 签到
     *
     * @param lessonId
     */
    private void sign(int lessonId) {
        LessonSigninRequest request = new LessonSigninRequest();
        request.setLessonId(lessonId);
        // On success the list reloads from page one with isClear set, just like a pull-to-refresh,
        // so the tapped row shows its new signed state; on failure only a long toast appears and
        // the list stays as it was.
        addDisposable(apiServer.lessonSignIn(request), new BaseObserver<BaseModel<ExperienceSighInResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<ExperienceSighInResponse> o) {
                ToastUtils.showShort("签到成功");
                pageNum = 1;
                isClear = true;
                srData.setNoMoreData(false);
                getLessonList();
            }

            @Override
            public void onError(String msg) {

                ToastUtils.showLong(msg + "onError");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    // Fetches the live account and signature, then opens the matching live classroom
    private void userSign(int roomId, int lessonId, String strTeacherName, String strLessonTitle, String strLessonTime, String strMode) {
        NoParamsBean noParamsBean = new NoParamsBean();
        // The signature request has no parameters; the response's account becomes userId and its
        // sign becomes token for the classroom.
        addDisposable(apiServer.InteractiveSignResult(noParamsBean), new BaseObserver<BaseModel<InteractiveSignResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<InteractiveSignResponse> o) {
                if (o.getData() != null) {
                    String userId = o.getData().getAccount();
                    String token = o.getData().getSign();
                    // "interaction" opens TICClassMainActivity, "enlarged" opens LiveActivity,
                    // and any other mode opens nothing.
                    if (strMode.equals("interaction")) {
                        Intent intent = new Intent(getActivity(), TICClassMainActivity.class);
                        intent.putExtra("TITLE", "");
                        intent.putExtra("TYPE", 0);
                        intent.putExtra("userId", userId);
                        intent.putExtra("token", token);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("sdkAppId", SDK_APP_ID);
                        intent.putExtra("lessonTitle", strLessonTitle);
                        intent.putExtra("teacherName", strTeacherName);
                        intent.putExtra("time", strLessonTime);
                        intent.putExtra("duration", interactiveTimeimeDuration);
                        intent.putExtra("lessonId", lessonId);
                        intent.putExtra("classId", Integer.parseInt(mClassId + ""));
                        ActivityUtils.startActivity(intent);
                    } else if (strMode.equals("enlarged")) {
                        Intent intent = new Intent(getActivity(), LiveActivity.class);
                        intent.putExtra("TITLE", "");
                        intent.putExtra("TYPE", 0);
                        intent.putExtra("userId", userId);
                        intent.putExtra("token", token);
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
            public void onError(String msg) {

            }
        });
    }

    //获取课程名字和老师名字
    private void getLessonTitle(int _lessonId, String lessonTitle, String strMode) {
        GetLiveCourseInfoRequest getLiveCourseInfoRequest = new GetLiveCourseInfoRequest();
        getLiveCourseInfoRequest.setLessonId(_lessonId);
        // Looks the lesson up by id with the fixed type "classlesson".
        getLiveCourseInfoRequest.setType("classlesson");
        addDisposable(apiServer.getLiveCourseInfo(getLiveCourseInfoRequest), new BaseObserver<BaseModel<GetLiveCourseInfoResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetLiveCourseInfoResponse> o) {
                // The course and teacher names come from the response, while the room id and time
                // come from this fragment's fields for the chosen mode. A null payload, any other
                // mode, or an error ends the chain without a message.
                if (o.getData() != null) {
                    if (strMode.equals("interaction")) {
                        String courseName = o.getData().getCourseName();
                        String teacherName = o.getData().getTeacherName();
                        userSign(interactiveRoomId, _lessonId, teacherName, courseName, interactiveTime, strMode);
                    } else if (strMode.equals("enlarged")) {
                        String courseName = o.getData().getCourseName();
                        String teacherName = o.getData().getTeacherName();
                        userSign(inlargedRoomId, _lessonId, teacherName, courseName, inlargedTime, strMode);
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
