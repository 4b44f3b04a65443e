/*
 * Fills each experience-lesson row: fee, status label, sign-in button colours, name, age range,
 * teacher, and start time with weekday. Each row's click is forwarded as its current adapter
 * position to the listener given in the constructor. getWeek builds the weekday label from the
 * start timestamp.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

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

public class MyExperienceOfflineClassAdapter extends BaseQuickAdapter<MineExperienceClassBean.DataBean.ItemsBean, BaseViewHolder> {
    private MyExperienceClassListItemClickListener myItemclickListener;

    public MyExperienceOfflineClassAdapter(MyExperienceClassListItemClickListener onItemClickListener, int layoutResId, List<MineExperienceClassBean.DataBean.ItemsBean> data) {
        super(layoutResId, data);
        this.myItemclickListener = onItemClickListener;
    }

    /**
     * Only calls super, so binding with payloads behaves as the base adapter does.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    protected void convert(final BaseViewHolder helper, MineExperienceClassBean.DataBean.ItemsBean item) {
        // A null item leaves the recycled row showing whatever it showed before.
        if (item != null) {
            AppCompatTextView textExperienceClassFee = helper.getView(R.id.textExperienceClassFee);
            AppCompatTextView textExperienceClassStatus = helper.getView(R.id.textExperienceClassStatus);
            SuperTextView textExperienceClassAction = helper.getView(R.id.textExperienceClassAction);

            //收费
            if (item.getFee() == 0) {
                textExperienceClassFee.setTextColor(ColorUtils.string2Int("#03D712"));
                textExperienceClassFee.setText("免费");
            } else {
                textExperienceClassFee.setTextColor(ColorUtils.string2Int("#4A4A4A"));
                textExperienceClassFee.setText(item.getFee() + "元");
            }
            //体验课状态（finish:已结束 expire：失效 going：授课中 wait:待授课）
            if (item.getCourseStatus().equals("finish")) {
                textExperienceClassStatus.setText("已结束");
                textExperienceClassStatus.setTextColor(ColorUtils.string2Int("#2F4E8E"));
            } else if (item.getCourseStatus().equals("expire")) {
                textExperienceClassStatus.setText("失效");
                textExperienceClassStatus.setTextColor(ColorUtils.string2Int("#2F4E8E"));
            } else if (item.getCourseStatus().equals("going")) {
                textExperienceClassStatus.setText("授课中");
                textExperienceClassStatus.setTextColor(ColorUtils.string2Int("#2F4E8E"));
            } else if (item.getCourseStatus().equals("wait")) {
                textExperienceClassStatus.setText("待授课");
                textExperienceClassStatus.setTextColor(ColorUtils.string2Int("#2F4E8E"));
            }
            //是否签到
            if (item.isSignin()) {
                textExperienceClassAction.setText("已签到");
                textExperienceClassAction.setShaderStartColor(ColorUtils.string2Int("#F6B37F"));
                textExperienceClassAction.setShaderEndColor(ColorUtils.string2Int("#F6B37F"));
            } else {
                textExperienceClassAction.setText("未签到");
                if (item.getCourseStatus().equals("finish") || item.getCourseStatus().equals("expire")) {
                    textExperienceClassAction.setShaderStartColor(ColorUtils.string2Int("#BFBFBF"));
                    textExperienceClassAction.setShaderEndColor(ColorUtils.string2Int("#BFBFBF"));
                } else {
                    textExperienceClassAction.setShaderStartColor(ColorUtils.string2Int("#68C7FD"));
                    textExperienceClassAction.setShaderEndColor(ColorUtils.string2Int("#2CB6F7"));
                }
            }
            helper.setText(R.id.textExperienceClassName, "体验课名称：" + item.getCourseName())
                    .setText(R.id.textExperienceClassStudentAge, "适合年龄：" + item.getMinAge() + "-" + item.getMaxAge() + "岁")
                    .setText(R.id.textExperienceClassTeacherName, "授课老师：" + item.getTeacherName() + "(" + item.getCampusName() + ")")
                    .setText(R.id.textExperienceClassTime, TimeUtils.date2String(new Date(item.getStartAt()), "yyyy-MM-dd HH:mm") + " " + getWeek(item.getStartAt()));
            // The listener is set again on every bind, so it always reports to the current
            // listener.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects any moves since the row
                    // was bound.
                    int position = helper.getAdapterPosition();
                    myItemclickListener.OnItemClick(position);
                }
            });
        }
    }

    private String getWeek(long timeStart) {
        // The time is formatted and then parsed back in the default time zone. This yields the
        // timestamp cut to whole seconds, which falls on the same weekday.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        String date = format.format(new Date(timeStart));
        int week = 0;
        try {
            Date data = format.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(data);
            week = cal.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String strWeek = "";
        // Calendar numbers days from 1 = Sunday to 7 = Saturday, and they are mapped in that
        // order.
        if (week == 1) {
            strWeek = "周日";
        } else if (week == 2) {
            strWeek = "周一";
        } else if (week == 3) {
            strWeek = "周二";
        } else if (week == 4) {
            strWeek = "周三";
        } else if (week == 5) {
            strWeek = "周四";
        } else if (week == 6) {
            strWeek = "周五";
        } else if (week == 7) {
            strWeek = "周六";
        }
        return strWeek;
    }

}
