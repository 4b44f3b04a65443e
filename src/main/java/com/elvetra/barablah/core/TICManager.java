package com.elvetra.barablah.core;

import android.content.Context;

import com.elvetra.barablah.core.impl.TICManagerImpl;
import com.tencent.imsdk.TIMMessage;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;

import java.util.List;

/**
 * The interactive classroom: log in, join a classroom (whiteboard plus real-time audio and
 * video), exchange classroom messages, and hear of the classroom's events. getInstance gives the
 * app's one implementation; init must run once before use.
 */
public abstract class TICManager {

    public static final String MODULE_TIC_SDK = "TICSDK";
    public static final String MODULE_TRTC_SDK = "TRTCSdk";

    /**
     * Result of an asynchronous call: onSuccess with its data, or onError with the module that
     * failed and its error code and message.
     */
    public interface TICCallback<T> {
        void onSuccess(T data);

        void onError(String module, int errCode, String errMsg);
    }

    /** 课堂事件：成员进出、音视频可用状态、课堂销毁等 */
    public interface TICEventListener {
        void onTICUserVideoAvailable(String userId, boolean available);

        void onTICUserSubStreamAvailable(String userId, boolean available);

        void onTICUserAudioAvailable(String userId, boolean available);

        void onTICMemberJoin(List<String> userList);

        void onTICMemberQuit(List<String> userList);

        void onTICVideoDisconnect(int errCode, String errMsg);

        void onTICClassroomDestroy();

        void onTICSendOfflineRecordInfo(int code, String desc);
    }

    /** 课堂消息：单聊、群聊的文本和自定义消息 */
    public interface TICMessageListener {
        void onTICRecvTextMessage(String fromUserId, String text);

        void onTICRecvCustomMessage(String fromUserId, byte[] data);

        void onTICRecvGroupTextMessage(String fromUserId, String text);

        void onTICRecvGroupCustomMessage(String fromUserId, byte[] data);

        void onTICRecvMessage(TIMMessage message);
    }

    /** 登录状态：被踢下线、签名过期 */
    public interface TICIMStatusListener {
        void onTICForceOffline();

        void onTICUserSigExpired();
    }

    public static TICManager getInstance() {
        return TICManagerImpl.sharedInstance();
    }

    /**
     * Sets the manager up on the application context with the real-time service's app id;
     * returns 0.
     */
    public abstract int init(Context context, int appId);

    public abstract TEduBoardController getBoardController();

    public abstract TRTCCloud getTRTCClound();

    public abstract void addEventListener(TICEventListener listener);

    public abstract void removeEventListener(TICEventListener listener);

    public abstract void addIMMessageListener(TICMessageListener listener);

    public abstract void removeIMMessageListener(TICMessageListener listener);

    public abstract void addIMStatusListener(TICIMStatusListener listener);

    public abstract void removeIMStatusListener(TICIMStatusListener listener);

    public abstract void login(String userId, String userSig, TICCallback callback);

    public abstract void logout(TICCallback callback);

    public abstract void joinClassroom(TICClassroomOption option, TICCallback callback);

    /**
     * Leaves the current classroom; clearBoard also resets the whiteboard. callback may be null.
     */
    public abstract void quitClassroom(boolean clearBoard, TICCallback callback);

    public abstract void sendCustomMessage(String userId, byte[] data, TICCallback callback);

    public abstract void sendGroupTextMessage(String text, TICCallback callback);

    public abstract void sendGroupCustomMessage(byte[] data, TICCallback callback);
}
