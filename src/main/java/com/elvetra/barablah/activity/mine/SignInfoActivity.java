/*
 * Shows a calendar of the user's sign-in days for a month, plus the work items for one chosen day,
 * under the avatar and nickname passed in the launching intent. initData sets up the list and the
 * calendar, then calls getVideoData, which asks the server for one month of per-day items. A
 * successful response replaces myExampleItems and fills the list with the chosen day's works.
 * getdata then turns myExampleItems into colored calendar marks and a count of signed days.
 * Picking a date runs the same fetch again, so both item lists are emptied when each fetch starts
 * and refilled only by a non-null successful response.
 */
package com.elvetra.barablah.activity.mine;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.SchoolMyexampleRequest;
import com.elvetra.barablah.bean.responseBean.SchoolMyexampleResponse;
import com.elvetra.barablah.utils.GlideUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInfoActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener {


    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.ib_calendar)
    ImageView ibCalendar;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.rl_tool)
    RelativeLayout mRelativeTool;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.video_list)
    RecyclerView videoList;
    @BindView(R.id.tv_nickname)
    TextView tvNicName ;
    @BindView(R.id.tv_info)
    TextView tvInfo ;
    @BindView(R.id.img_avatar)
    ImageView imgAvattar ;


    /**
     * The year the year picker opens on. It starts as the current year and changes to the year of
     * each selected date.
     */
    private int mYear;
    private int mDay;
    private int mMonth;
    /**
     * One entry per day of the fetched month, where index 0 is day 1. getdata and getVideoData
     * both read it by that index.
     */
    private List<SchoolMyexampleResponse.SchoolMyexampleItem> myExampleItems;
    /**
     * Works of the selected day, handed to the list adapter. It is replaced by the server's list
     * when that day is signed.
     */
    private List<SchoolMyexampleResponse.SchoolMyexampleItem.WorkData>  myVideoItems;

    /**
     * No presenter is used; requests go straight through apiServer in getVideoData.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_info);
        // Binding must follow setContentView so the views exist, and must precede initData, which
        // uses the bound fields.
        ButterKnife.bind(this);
        String imgUrl = getIntent().getStringExtra("img_url");
        String nikename = getIntent().getStringExtra("nick_name");
        // The avatar is loaded only for a non-empty URL; the nickname is set even when the extra
        // is absent.
        if (!TextUtils.isEmpty(imgUrl)){
            GlideUtil.load(this,imgAvattar, Uri.parse(imgUrl));
        }
        tvNicName.setText(nikename);
        topfinish("我的打卡");
        initData();
    }

    /**
     * Sets the title text and handles title-bar action 1 by emptying the works list, refreshing
     * the list view and closing, the same steps onBackPressed takes.
     */
    @Override
    protected void topfinish(String title) {
        super.topfinish();
        CommonTitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.getCenterTextView().setText(title);
        titlebar.setListener((v, action, extra) -> {
            if (action == 1) {
                myVideoItems.clear();
                if (videoList.getAdapter() != null) {
                    videoList.getAdapter().notifyDataSetChanged();
                }
                finish();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // The list uses a vertical divider and a linear layout; its adapter is set later, by each
        // response in getVideoData.
        videoList.addItemDecoration(new DividerItemDecoration(videoList.getContext(), DividerItemDecoration.VERTICAL));
        videoList.setLayoutManager(new LinearLayoutManager(this));
        myExampleItems= new ArrayList<>();
        myVideoItems= new ArrayList<>();
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // The first tap on a collapsed calendar only expands it. A tap on an expanded one
                // opens the year picker at mYear and shows just the year.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });

        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
        mCalendarLayout =  findViewById(R.id.calendarLayout);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        // Seeds mYear and the header with the current year and month before any date is selected.
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        mCalendarView.scrollToNext();
        mCalendarView.scrollToPre();
        //获取当天视频数据
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        // The fetch is asynchronous, so the getdata call below runs while myExampleItems is still
        // empty. That gives the empty-month marking until the response arrives and marks the days
        // again.
        getVideoData(year,month,mCalendarView.getCurDay());
        mCalendarView.setSchemeDate(
                getdata(year,month,mCalendarView.getCurDay()));

        mCalendarView.clearSelectRange();

    }
    /**
     * Builds one marked date with its own color and label text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
       return calendar;
    }

    /**
     * Returns calendar marks keyed by each Calendar's toString, so a second mark for the same date
     * replaces the first. It also writes the month's signed-day count into tvInfo. Here year and
     * month are the shown month and day is today's day.
     */
    private Map<String, Calendar> getdata(int year, int month, int day) {
        Map<String, Calendar> calendarweMap = new HashMap<>();
        // With no items, only days before the given day are marked as not signed. For day 10 that
        // is days 1 to 9; for day 1 nothing is marked.
        if (myExampleItems.size()<1){
            tvInfo.setText("本月我在【叭啦叭啦】上已打卡：0天");
            for (int j = 1; j <day; j++) {
                Calendar schemeCalendar = new Calendar();
                schemeCalendar.setYear(year);
                schemeCalendar.setMonth(month);
                schemeCalendar.setDay(j);
                schemeCalendar.setSchemeColor(getResources().getColor(R.color.day_no_sign));
                schemeCalendar.setScheme("未打卡");
                calendarweMap.put(schemeCalendar.toString(), schemeCalendar);
            }
        }else {
            int count = 0;
            // Each item maps to day i+1. A null item counts as not signed. For example, a signed
            // item at index 4 marks day 5 with the signed color and adds 1 to count.
            for (int i = 0; i < myExampleItems.size(); i++) {
                if (myExampleItems.get(i)!=null && myExampleItems.get(i).isSignin()) {
                    count++;
                    Calendar schemeCalendar = new Calendar();
                    schemeCalendar.setYear(year);
                    schemeCalendar.setMonth(month);
                    schemeCalendar.setDay(i + 1);
                    schemeCalendar.setSchemeColor(getResources().getColor(R.color.day_signed));
                    schemeCalendar.setScheme("已打卡");
                    calendarweMap.put(schemeCalendar.toString(), schemeCalendar);
                } else {
                    Calendar schemeCalendar = new Calendar();
                    schemeCalendar.setYear(year);
                    schemeCalendar.setMonth(month);
                    schemeCalendar.setDay(i+1);
                    // This compares each date against today's date. Later days are "pending" and
                    // earlier days, including today, are "missed".
                    if (year * 12 + month > mCalendarView.getCurYear() * 12 + mCalendarView.getCurMonth()
                            || (year == mCalendarView.getCurYear() && month == mCalendarView.getCurMonth()
                            && i+1>mCalendarView.getCurDay())) {
                        schemeCalendar.setSchemeColor(getResources().getColor(R.color.day_wait_sign));
                        schemeCalendar.setScheme("待打卡");
                    }else {
                        schemeCalendar.setSchemeColor(getResources().getColor(R.color.day_no_sign));
                        schemeCalendar.setScheme("未打卡");
                    }
                    calendarweMap.put(schemeCalendar.toString(), schemeCalendar);
                }
            }
            // count is the number of non-null items with isSignin true in the month shown.
            tvInfo.setText("本月我在【叭啦叭啦】上已打卡： "+count+"天");

        }
        return calendarweMap;
    }


    /**
     * Empties the works list and refreshes the list view before the normal back handling closes
     * the screen.
     */
    @Override
    public void onBackPressed() {
        myVideoItems.clear();
        if (videoList.getAdapter() != null) {
            videoList.getAdapter().notifyDataSetChanged();
        }
        super.onBackPressed();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Shows the picked month and day, stores the date, then fetches that date's month again.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();
        getVideoData(mYear,mMonth,mDay);
    }

    /**
     * Fetches a month's items. The request carries only year and month; day picks item day-1 from
     * the response.
     */
    private void getVideoData(int year, int month, int day) {
        // Both lists are emptied first, so a failed or empty response leaves nothing from the
        // previous date.
        myExampleItems.clear();
        myVideoItems.clear();
        SchoolMyexampleRequest myexampleRequest = new SchoolMyexampleRequest();
        myexampleRequest.setMonth(month);
        myexampleRequest.setYear(year);
        addDisposable(apiServer.myexample(
                myexampleRequest),new BaseObserver<BaseModel<SchoolMyexampleResponse>>(this) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(BaseModel<SchoolMyexampleResponse> schoolMyexampleResponseBaseModel) {
                if (schoolMyexampleResponseBaseModel.getData()!=null){
                    // A null data body changes nothing here: the lists stay empty and the previous
                    // adapter stays in place.
                    myExampleItems = schoolMyexampleResponseBaseModel.getData().getItems();
                    // Item day-1 is the selected day. If it is signed, its works and time go to a
                    // new adapter; otherwise the adapter gets the emptied works list and an empty
                    // time.
                    if (schoolMyexampleResponseBaseModel.getData().getItems().get(day-1).isSignin()){
                        myVideoItems =schoolMyexampleResponseBaseModel.getData().getItems().get(day-1).getWorkDataList();
                        VideoListAdapter videoListAdapter = new VideoListAdapter(SignInfoActivity.this,myVideoItems,
                                schoolMyexampleResponseBaseModel.getData().getItems().get(day-1).getTime());
                        videoList.setAdapter(videoListAdapter);
                    }else {
                        VideoListAdapter videoListAdapter = new VideoListAdapter(SignInfoActivity.this,myVideoItems,
                                "");
                        videoList.setAdapter(videoListAdapter);
                    }
                    // The marks are rebuilt for the fetched year and month from the new items.
                    // Today's day is passed only for the empty-items branch of getdata.
                    mCalendarView.setSchemeDate(
                            getdata(year,month,mCalendarView.getCurDay()));
                    mCalendarView.clearSelectRange();
                }
            }

            // On failure the list shows the emptied works list with no time label.
            @Override
            public void onError(String msg) {
                VideoListAdapter videoListAdapter = new VideoListAdapter(SignInfoActivity.this,myVideoItems,
                        "");
                videoList.setAdapter(videoListAdapter);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }
    /**
     * The previous and next arrows page the calendar one step. These clicks are wired through the
     * view-binding class.
     */
    @OnClick({R.id.iv_next, R.id.iv_pre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                mCalendarView.scrollToNext();
                break;
            case R.id.iv_pre:
                mCalendarView.scrollToPre();
                break;
            default:
                break;
        }
    }
}
