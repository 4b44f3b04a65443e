package com.elvetra.barablah.activity.xuetang;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The classroom's video area: a row of video views, the first for the local user, the others
 * handed out to members as they enter (hidden until used). A view belongs to a member through
 * its user id.
 */
public class TICVideoRootView extends LinearLayout {

    private static final int MAX_USER = 4;

    private final List<TXCloudVideoView> mVideoViewList = new ArrayList<>();
    private String mMyUserId = "";

    public TICVideoRootView(Context context) {
        this(context, null);
    }

    public TICVideoRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX_USER; i++) {
            TXCloudVideoView videoView = new TXCloudVideoView(context);
            videoView.setVisibility(View.GONE);
            mVideoViewList.add(videoView);
            addView(videoView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /**
     * The local user, whose view (index 0) is never handed to another member.
     */
    public void setUserId(String userId) {
        mMyUserId = userId;
    }

    public TXCloudVideoView getCloudVideoViewByIndex(int index) {
        return mVideoViewList.get(index);
    }

    /**
     * The view showing userId, or null when no view shows it.
     */
    public TXCloudVideoView getCloudVideoViewByUseId(String userId) {
        for (TXCloudVideoView videoView : mVideoViewList) {
            if (videoView.getUserId() != null && videoView.getUserId().equals(userId)) {
                return videoView;
            }
        }
        return null;
    }

    /**
     * How many views show a user (the local user included).
     */
    public int getMemberSize() {
        int size = 0;
        for (TXCloudVideoView videoView : mVideoViewList) {
            if (!TextUtils.isEmpty(videoView.getUserId())) {
                size++;
            }
        }
        return size;
    }

    /**
     * The view for a member who enters: the one already showing them, else the first free view
     * after the local one (now theirs and shown); null when userId is empty or every view is
     * taken.
     */
    public TXCloudVideoView onMemberEnter(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        TXCloudVideoView videoView = getCloudVideoViewByUseId(userId);
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
            return videoView;
        }
        for (int i = 1; i < mVideoViewList.size(); i++) {
            TXCloudVideoView candidate = mVideoViewList.get(i);
            if (TextUtils.isEmpty(candidate.getUserId())) {
                candidate.setUserId(userId);
                candidate.setVisibility(View.VISIBLE);
                return candidate;
            }
        }
        return null;
    }

    /**
     * Frees and hides the view of a member who left; the local user's view is only hidden.
     */
    public void onMemberLeave(String userId) {
        TXCloudVideoView videoView = getCloudVideoViewByUseId(userId);
        if (videoView == null) {
            return;
        }
        if (videoView != mVideoViewList.get(0) || !userId.equals(mMyUserId)) {
            videoView.setUserId(null);
        }
        videoView.setVisibility(View.GONE);
    }
}
