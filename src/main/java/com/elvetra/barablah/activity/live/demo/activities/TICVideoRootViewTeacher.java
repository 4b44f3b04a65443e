/*
 * Treats one full-size TXCloudVideoView as a single slot whose only state is the view's own
 * userId, where null or empty means free. onMemberEnter claims the slot for the first user and
 * shows the view. onMemberLeave frees and hides it, but only for the user who holds it. Both
 * lookups compare against that same userId.
 */
package com.elvetra.barablah.activity.live.demo.activities;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 互动课堂老师的大画面：一个视频视图，由第一个进入的非学员成员（老师）占用，离开后空出并隐藏。
 * 视图通过 userId 对应成员，上麦切换时与学员画面互换 userId。
 */
public class TICVideoRootViewTeacher extends FrameLayout {

    private final TXCloudVideoView mVideoView;

    public TICVideoRootViewTeacher(Context context) {
        this(context, null);
    }

    public TICVideoRootViewTeacher(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new TXCloudVideoView(context);
        // Starts hidden and unowned, so getMemberSize() returns 0 until someone enters.
        mVideoView.setVisibility(View.GONE);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TXCloudVideoView getCloudVideoViewByIndex(int index) {
        // Only index 0 exists; any other index gives null.
        return index == 0 ? mVideoView : null;
    }

    /**
     * 显示 userId 的视图，没有时为 null
     */
    public TXCloudVideoView getCloudVideoViewByUseId(String userId) {
        // The null check keeps a never-assigned slot from matching. A null userId argument never
        // matches either, because equals(null) is false.
        if (mVideoView.getUserId() != null && mVideoView.getUserId().equals(userId)) {
            return mVideoView;
        }
        return null;
    }

    /**
     * 正在显示用户的视图个数（0 或 1）
     */
    public int getMemberSize() {
        return TextUtils.isEmpty(mVideoView.getUserId()) ? 0 : 1;
    }

    /**
     * 成员进入：已显示该成员时返回其视图，视图空闲时交给该成员并显示；userId 为空或视图已被占用时为 null
     */
    public TXCloudVideoView onMemberEnter(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        if (userId.equals(mVideoView.getUserId())) {
            return mVideoView;
        }
        // Example: entering "a" on a free slot claims it. Entering "b" next returns null. Entering
        // "a" again returns the same view. After "a" leaves, "b" can claim the slot.
        if (TextUtils.isEmpty(mVideoView.getUserId())) {
            mVideoView.setUserId(userId);
            mVideoView.setVisibility(View.VISIBLE);
            return mVideoView;
        }
        return null;
    }

    /**
     * 成员离开：空出并隐藏其视图
     */
    public void onMemberLeave(String userId) {
        TXCloudVideoView videoView = getCloudVideoViewByUseId(userId);
        if (videoView == null) {
            return;
        }
        videoView.setUserId(null);
        videoView.setVisibility(View.GONE);
    }
}
