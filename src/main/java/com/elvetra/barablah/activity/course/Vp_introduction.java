/*
 * Shows a course's title, lecturer and subtitle taken from a GetLastLiveCourseResponse that
 * arrives as a bus message. The course is stored when it arrives and drawn by showCourse(), which
 * both the message handler and onCreateView() call, so the text appears whichever of the two
 * happens first. onDestroyView() drops the views, so messages that come later only update the
 * stored course until a new view is created.
 */
package com.elvetra.barablah.activity.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.PostMessage;
import com.elvetra.barablah.bean.responseBean.GetLastLiveCourseResponse;

/**
 * 点播课详情的“简介”页。自己不请求数据，内容来自 OnLineCourseDetailActivity 发出的 "course_introduce" 消息
 */
public class Vp_introduction extends BaseFragment {
    private TextView tvTitle;
    private TextView tvLecturer;
    private TextView tvIntroduce;
    private GetLastLiveCourseResponse course;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.vp_introduction, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvLecturer = view.findViewById(R.id.tv_lecturer);
        tvIntroduce = view.findViewById(R.id.tv_introduce);
        // 消息可能在界面创建前到达，先保存，界面创建后再显示
        showCourse();
        return view;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(PostMessage event) {
        super.receiveEvent(event);
        // Both the key and the payload type must match. Any other message, or this key with a
        // different object, leaves the stored course unchanged.
        if ("course_introduce".equals(event.getKey()) && event.getObject() instanceof GetLastLiveCourseResponse) {
            course = (GetLastLiveCourseResponse) event.getObject();
            showCourse();
        }
    }

    /**
     * 课程没有单独的简介字段，和直播课详情一样用副标题作简介
     */
    private void showCourse() {
        // tvTitle stands in for all three views, since they are set and cleared together. A
        // missing course or view makes this a no-op until the other one arrives.
        if (course == null || tvTitle == null) {
            return;
        }
        tvTitle.setText(course.getTitle());
        // An empty or null lecturer name shows nothing rather than a bare label.
        tvLecturer.setText(TextUtils.isEmpty(course.getLecturerName()) ? "" : "主讲老师：" + course.getLecturerName());
        tvIntroduce.setText(course.getSubtitle());
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tvTitle = null;
        tvLecturer = null;
        tvIntroduce = null;
    }
}
