/*
 * Renders each trial-class row: the fee, a status label and an action button whose text and
 * gradient depend on teaching mode, course status and whether a playback URL exists. The row also
 * shows the class name, the age range, the teacher and campus, and the start time with its
 * weekday. Row taps are passed to the listener as the current adapter position. getWeek turns the
 * start timestamp into a Chinese weekday label for the time line.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.responseBean.MineExperienceClassBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyExperienceClassAdapter extends BaseQuickAdapter<MineExperienceClassBean.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Receives the row position on each tap; it must not be null, because onClick calls it
     * directly.
     */
    private MyExperienceClassListItemClickListener myItemclickListener;

    public MyExperienceClassAdapter(MyExperienceClassListItemClickListener myItemclickListener, int layoutResId,
                                    @Nullable List<MineExperienceClassBean.DataBean.ItemsBean> data) {
        super(layoutResId, data);
        this.myItemclickListener = myItemclickListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
        super.onBindViewHolder(holder, positions, payloads);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineExperienceClassBean.DataBean.ItemsBean item) {
        // A null item leaves the row unbound, so a recycled row keeps whatever the previous item
        // set.
        if (item != null) {
            AppCompatTextView textExperienceClassFee = helper.getView(R.id.textExperienceClassFee);
            AppCompatTextView textExperienceClassStatus = helper.getView(R.id.textExperienceClassStatus);
            SuperTextView textExperienceClassAction = helper.getView(R.id.textExperienceClassAction);

            //学费
            if (item.getFee() == 0) {
                textExperienceClassFee.setTextColor(ColorUtils.string2Int("#03D712"));
                textExperienceClassFee.setText("免费");
            } else {
                textExperienceClassFee.setTextColor(ColorUtils.string2Int("#4A4A4A"));
                textExperienceClassFee.setText(item.getFee() + "元");
            }
            //教学模式
            if (item.getTeachingMode().equals("interaction")) {
                //课程状态：going开课中，wait待开课，其余为已结束
                if (item.getCourseStatus().equals("going")) {
                    textExperienceClassStatus.setText("开课中");
                    textExperienceClassStatus.setTextColor(ColorUtils.string2Int("#F34F4F"));
                    textExperienceClassAction.setText("互动课堂");
                    textExperienceClassAction.setShaderStartColor(ColorUtils.string2Int("#68C7FD"));
                    textExperienceClassAction.setShaderEndColor(ColorUtils.string2Int("#2CB6F7"));
                } else if (item.getCourseStatus().equals("wait")) {
                    textExperienceClassStatus.setText("待开课");
                    textExperienceClassStatus.setTextColor(ColorUtils.string2Int("#2F4E8E"));
                    textExperienceClassAction.setText("互动课堂");
                    textExperienceClassAction.setShaderStartColor(ColorUtils.string2Int("#BFBFBF"));
                    textExperienceClassAction.setShaderEndColor(ColorUtils.string2Int("#BFBFBF"));
                } else {
                    textExperienceClassStatus.setText("已结束");
                    textExperienceClassAction.setText("课程回看");
                    textExperienceClassAction.setTextColor(ColorUtils.string2Int("#FFFFFF"));
                    if (item.getOnlineUrl() == null) {
                        textExperienceClassStatus.setTextColor(ColorUtils.string2Int("#2F4E8E"));
                        textExperienceClassAction.setShaderStartColor(ColorUtils.string2Int("#BFBFBF"));
                        textExperienceClassAction.setShaderEndColor(ColorUtils.string2Int("#BFBFBF"));
                    } else {
                        textExperienceClassAction.setShaderStartColor(ColorUtils.string2Int("#F6B37F"));
                        textExperienceClassAction.setShaderEndColor(ColorUtils.string2Int("#F6B37F"));
                        textExperienceClassStatus.setTextColor(ColorUtils.string2Int("#2F4E8E"));
                    }
                }
                // For every interaction status, the text turns white and a left-to-right gradient
                // shader is enabled.
                textExperienceClassAction.setTextColor(ColorUtils.string2Int("#FFFFFF"));
                textExperienceClassAction.setShaderEnable(true);
                textExperienceClassAction.setShaderMode(SuperTextView.ShaderMode.LEFT_TO_RIGHT);
            } else if (item.getTeachingMode().equals("enlarged")) {
                textExperienceClassAction.setTextColor(ColorUtils.string2Int("#FFFFFF"));
                if (item.getCourseStatus().equals("going")) {
                    textExperienceClassStatus.setText("开课中");
                    textExperienceClassStatus.setTextColor(ColorUtils.string2Int("#F34F4F"));
                    textExperienceClassAction.setText("直播课堂");
                    textExperienceClassAction.setShaderStartColor(ColorUtils.string2Int("#68C7FD"));
                    textExperienceClassAction.setShaderEndColor(ColorUtils.string2Int("#2CB6F7"));
                } else if (item.getCourseStatus().equals("wait")) {
                    textExperienceClassStatus.setText("待开课");
                    textExperienceClassStatus.setTextColor(ColorUtils.string2Int("#2F4E8E"));
                    textExperienceClassAction.setText("直播课堂");
                    textExperienceClassAction.setShaderStartColor(ColorUtils.string2Int("#BFBFBF"));
                    textExperienceClassAction.setShaderEndColor(ColorUtils.string2Int("#BFBFBF"));
                } else {
                    textExperienceClassStatus.setText("已结束");
                    textExperienceClassAction.setTextColor(ColorUtils.string2Int("#FFFFFF"));
                    textExperienceClassAction.setText("课程回看");
                    if (item.getOnlineUrl() == null) {
                        textExperienceClassStatus.setTextColor(ColorUtils.string2Int("#2F4E8E"));
                        textExperienceClassAction.setShaderStartColor(ColorUtils.string2Int("#BFBFBF"));
                        textExperienceClassAction.setShaderEndColor(ColorUtils.string2Int("#BFBFBF"));
                    } else {
                        textExperienceClassAction.setShaderStartColor(ColorUtils.string2Int("#F6B37F"));
                        textExperienceClassAction.setShaderEndColor(ColorUtils.string2Int("#F6B37F"));
                        textExperienceClassStatus.setTextColor(ColorUtils.string2Int("#2F4E8E"));
                    }
                }
            }
            // For minAge 3 and maxAge 6, the age line reads "适合年龄：3-6岁". The time line is startAt,
            // in epoch milliseconds, formatted as "yyyy-MM-dd HH:mm", followed by a space and
            // getWeek's label.
            helper.setText(R.id.textExperienceClassName, "体验课名称：" + item.getCourseName())
                    .setText(R.id.textExperienceClassStudentAge, "适合年龄：" + item.getMinAge() + "-" + item.getMaxAge() + "岁")
                    .setText(R.id.textExperienceClassTeacherName, "授课老师：" + item.getTeacherName() + "(" + item.getCampusName() + ")")
                    .setText(R.id.textExperienceClassTime, TimeUtils.date2String(new Date(item.getStartAt()),
                            "yyyy-MM-dd HH:mm") + " " + getWeek(item.getStartAt()));
            // A new listener is attached on each bind. It reads getAdapterPosition when the tap
            // happens, so the position still holds if rows move after binding.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myItemclickListener.OnItemClick(helper.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Formats the timestamp with a seconds-precision pattern in the default time zone and parses
     * it back. Only milliseconds are dropped, so the day does not change. Calendar's DAY_OF_WEEK
     * then gives 1 for Sunday through 7 for Saturday; for example, a Monday gives 2 and returns
     * "周一".
     */
    private String getWeek(long long_time) {
        int week = 0;
        //获取给定时间是周几
        SimpleDateFormat parse = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        String str_date = parse.format(new Date(long_time));

        try {
            Date date = parse.parse(str_date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            week = calendar.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            // If parsing fails, week stays 0, and the chain below returns an empty string.
            e.printStackTrace();
        }
        String weekString = "";
        if (week == 1) {
            weekString = "周日";
        } else if (week == 2) {
            weekString = "周一";
        } else if (week == 3) {
            weekString = "周二";
        } else if (week == 4) {
            weekString = "周三";
        } else if (week == 5) {
            weekString = "周四";
        } else if (week == 6) {
            weekString = "周五";
        } else if (week == 7) {
            weekString = "周六";
        }
        return weekString;
    }

}
