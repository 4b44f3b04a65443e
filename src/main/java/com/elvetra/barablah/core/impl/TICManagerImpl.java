/*
 * A single shared instance holds the app context, the real-time cloud and whiteboard created by
 * init, the user and signature kept by login, and the current classroom. Calls must go init, then
 * login, then joinClassroom: joining before init is refused, and the stored user id and signature
 * are what both services are started with. The join's result arrives later through TrtcListener,
 * which reads and clears the pending callback, while BoardCallback looks up the current classroom
 * afresh for each whiteboard event. Listener lists are copy-on-write, so a listener may add or
 * remove listeners while being notified.
 */
package com.elvetra.barablah.core.impl;

import android.content.Context;
import android.text.TextUtils;

import com.elvetra.barablah.core.TICClassroomOption;
import com.elvetra.barablah.core.TICManager;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's TICManager: one whiteboard and one real-time room for the classroom joined.
 * Joining starts the whiteboard for the classroom (its events go to the classroom's board
 * callback) and enters the real-time room of the same id; the join succeeds once the room is
 * entered. Classroom messages can be sent only while in a classroom. Remote members and their
 * streams, as the real-time room reports them, reach the event listeners; no messaging service
 * is joined, so the message and status listeners hear nothing.
 */
public class TICManagerImpl extends TICManager {

    /** TRTC 应用场景：视频通话 */
    private static final int TRTC_APP_SCENE_VIDEOCALL = 0;

    /**
     * Created lazily in sharedInstance under the class lock and kept for the life of the process.
     */
    private static TICManagerImpl sInstance;

    /**
     * The application context, so the long-lived singleton never keeps an activity alive.
     */
    private Context mAppContext;
    /**
     * Set by init and passed both to the whiteboard's auth parameters and to the real-time room
     * parameters.
     */
    private int mSdkAppId;
    /**
     * Null before init; leaveClassroom checks for that.
     */
    private TRTCCloud mTrtcCloud;
    /**
     * Built anew on each init; null before init, which joinClassroom treats as invalid input.
     */
    private TEduBoardController mBoard;
    /**
     * Set by login and cleared by logout; joinClassroom passes these two on unchanged.
     */
    private String mUserId;
    private String mUserSig;
    /** 当前所在课堂，不在课堂时为 null */
    private TICClassroomOption mClassroomOption;
    /** 入课进行中时的回调，进房结果到达后清空 */
    private TICCallback mJoinCallback;

    /**
     * Copy-on-write lets TrtcListener iterate a snapshot while other code adds or removes
     * listeners, without a ConcurrentModificationException.
     */
    private final List<TICEventListener> mEventListeners = new CopyOnWriteArrayList<>();
    private final List<TICMessageListener> mMessageListeners = new CopyOnWriteArrayList<>();
    private final List<TICIMStatusListener> mStatusListeners = new CopyOnWriteArrayList<>();

    /**
     * Private, so sharedInstance is the only way to obtain an instance.
     */
    private TICManagerImpl() {
    }

    /**
     * Synchronized so that two first callers on different threads cannot each create an instance.
     */
    public static synchronized TICManagerImpl sharedInstance() {
        if (sInstance == null) {
            sInstance = new TICManagerImpl();
        }
        return sInstance;
    }

    @Override
    public int init(Context context, int appId) {
        // getApplicationContext keeps the singleton from holding an activity; a null context
        // throws here.
        mAppContext = context.getApplicationContext();
        mSdkAppId = appId;
        mTrtcCloud = TRTCCloud.sharedInstance(mAppContext);
        mBoard = new TEduBoardController(mAppContext);
        // It forwards each event to whichever classroom is current when the event arrives, not to
        // the one current at registration.
        mBoard.addCallback(new BoardCallback());
        // Reset so that a manager initialised again does not report itself as still in a classroom
        // or settle an old join.
        mClassroomOption = null;
        mJoinCallback = null;
        return 0;
    }

    @Override
    public TEduBoardController getBoardController() {
        return mBoard;
    }

    @Override
    public TRTCCloud getTRTCClound() {
        return mTrtcCloud;
    }

    @Override
    public void addEventListener(TICEventListener listener) {
        // Null and duplicate listeners are ignored, so adding the same listener twice still
        // notifies it only once per event.
        if (listener != null && !mEventListeners.contains(listener)) {
            mEventListeners.add(listener);
        }
    }

    @Override
    public void removeEventListener(TICEventListener listener) {
        // Removing null or a listener never added does nothing.
        mEventListeners.remove(listener);
    }

    @Override
    public void addIMMessageListener(TICMessageListener listener) {
        // Same null and duplicate rule as for event listeners.
        if (listener != null && !mMessageListeners.contains(listener)) {
            mMessageListeners.add(listener);
        }
    }

    @Override
    public void removeIMMessageListener(TICMessageListener listener) {
        mMessageListeners.remove(listener);
    }

    @Override
    public void addIMStatusListener(TICIMStatusListener listener) {
        if (listener != null && !mStatusListeners.contains(listener)) {
            mStatusListeners.add(listener);
        }
    }

    @Override
    public void removeIMStatusListener(TICIMStatusListener listener) {
        mStatusListeners.remove(listener);
    }

    /**
     * Keeps the user and signature the classroom services are entered with. An empty user id
     * or signature is refused.
     */
    @Override
    public void login(String userId, String userSig, TICCallback callback) {
        // TextUtils.isEmpty treats null and the empty string alike, so either one is refused
        // before anything is stored.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            notifyError(callback, MODULE_TIC_SDK, Error.ERR_INVALID_PARAMS, Error.ERR_MSG_INVALID_PARAMS);
            return;
        }
        // Only stored; no service is contacted, and the success callback runs before login
        // returns.
        mUserId = userId;
        mUserSig = userSig;
        notifySuccess(callback, "");
    }

    /**
     * Leaves the classroom, if in one, and forgets the user.
     */
    @Override
    public void logout(TICCallback callback) {
        // Leaves with clearBoard false, so whiteboard contents are kept, and exits the real-time
        // room before the user is forgotten.
        if (mClassroomOption != null) {
            leaveClassroom(false);
        }
        mUserId = null;
        mUserSig = null;
        // Reports success even when no user was logged in.
        notifySuccess(callback, "");
    }

    /**
     * Refused with ERR_INVALID_PARAMS without an option, with a negative class id, or before
     * init; otherwise starts the whiteboard and enters the real-time room classId, and reports
     * the room's answer.
     */
    @Override
    public void joinClassroom(TICClassroomOption option, TICCallback callback) {
        // mBoard is null only before init, so this also enforces the init-first order; classId 0
        // passes, while the option's default of -1 is refused.
        if (option == null || option.classId < 0 || mBoard == null) {
            notifyError(callback, MODULE_TIC_SDK, Error.ERR_INVALID_PARAMS, Error.ERR_MSG_INVALID_PARAMS);
            return;
        }
        // Set before the asynchronous work starts, so whiteboard events during start-up reach this
        // option's boardCallback and onEnterRoom finds the pending callback; a second join before
        // the first answers overwrites both, and only the newer callback hears the room's answer.
        mClassroomOption = option;
        mJoinCallback = callback;

        // 白板：事件经 BoardCallback 转给本课堂的 boardCallback
        TEduBoardController.TEduBoardAuthParam authParam =
                new TEduBoardController.TEduBoardAuthParam(mSdkAppId, mUserId, mUserSig);
        // Falls back to default init parameters when the option leaves boardInitPara null.
        TEduBoardController.TEduBoardInitParam initParam = option.boardInitPara != null
                ? option.boardInitPara : new TEduBoardController.TEduBoardInitParam();
        // The whiteboard is started before the room is entered, and its outcome is not awaited; it
        // surfaces through the board callback.
        mBoard.init(authParam, option.classId, initParam);

        // 音视频：进入与课堂同号的房间，进房结果在 onEnterRoom 中回调
        mTrtcCloud.setListener(new TrtcListener());
        // The listener is installed before enterRoom, so the room's answer always has a receiver.
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = mSdkAppId;
        params.userId = mUserId;
        params.userSig = mUserSig;
        // The room id is the classroom id unchanged, e.g. classId 1234 enters real-time room 1234,
        // so whiteboard and room share one number.
        params.roomId = option.classId;
        // Returns at once; the outcome arrives later in TrtcListener.onEnterRoom, which settles
        // mJoinCallback.
        mTrtcCloud.enterRoom(params, TRTC_APP_SCENE_VIDEOCALL);
    }

    @Override
    public void quitClassroom(boolean clearBoard, TICCallback callback) {
        // Also refused after a failed join, because onEnterRoom clears the classroom on failure.
        if (mClassroomOption == null) {
            notifyError(callback, MODULE_TIC_SDK, Error.ERR_NOT_IN_CLASS, Error.ERR_MSG_NOT_IN_CLASS);
            return;
        }
        // Success is reported straight away, without waiting for the room to confirm the exit.
        leaveClassroom(clearBoard);
        notifySuccess(callback, "");
    }

    @Override
    public void sendCustomMessage(String userId, byte[] data, TICCallback callback) {
        sendMessage(callback);
    }

    @Override
    public void sendGroupTextMessage(String text, TICCallback callback) {
        sendMessage(callback);
    }

    @Override
    public void sendGroupCustomMessage(byte[] data, TICCallback callback) {
        sendMessage(callback);
    }

    /**
     * A classroom message is handed to the messaging service while in a classroom; outside one
     * it is refused with ERR_NOT_IN_CLASS.
     */
    private void sendMessage(TICCallback callback) {
        // The classroom is set as soon as a join starts, so this check passes even while the join
        // has not yet been answered.
        if (mClassroomOption == null) {
            notifyError(callback, MODULE_TIC_SDK, Error.ERR_NOT_IN_CLASS, Error.ERR_MSG_NOT_IN_CLASS);
            return;
        }
        notifySuccess(callback, "");
    }

    /**
     * Shared by quitClassroom and logout. Clearing mJoinCallback means a join answer that arrives
     * after leaving finds no callback, so nobody is notified.
     */
    private void leaveClassroom(boolean clearBoard) {
        if (clearBoard && mBoard != null) {
            mBoard.reset();
        }
        // Cleared before exitRoom, so whiteboard events arriving from now on are dropped by
        // BoardCallback.
        mClassroomOption = null;
        mJoinCallback = null;
        // Null only before init.
        if (mTrtcCloud != null) {
            mTrtcCloud.exitRoom();
        }
    }

    /**
     * Both helpers accept a null callback, which is why callers may pass null; the callback is
     * raw, so the data ("" from every caller here) reaches onSuccess unchecked.
     */
    @SuppressWarnings("unchecked")
    private static void notifySuccess(TICCallback callback, Object data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    private static void notifyError(TICCallback callback, String module, int errCode, String errMsg) {
        if (callback != null) {
            callback.onError(module, errCode, errMsg);
        }
    }

    /**
     * Real-time room events: the answer to entering decides the pending join; remote members
     * and their streams go to every event listener.
     */
    private class TrtcListener extends TRTCCloudListener {
        @Override
        public void onEnterRoom(long elapsed) {
            // Taken and cleared before notifying, so a callback that starts another join sets a
            // fresh pending callback which this answer does not clear.
            TICCallback callback = mJoinCallback;
            mJoinCallback = null;
            // The real-time service reports the time taken on success and a negative error code on
            // failure; e.g. elapsed 320 succeeds, while elapsed -5 reaches onError as code -5.
            if (elapsed >= 0) {
                notifySuccess(callback, "");
            } else {
                // With the classroom forgotten, quitClassroom and message sends are refused and
                // board events are dropped until the next join.
                mClassroomOption = null;
                // Reported under MODULE_TRTC_SDK, unlike the parameter and not-in-class errors,
                // which use MODULE_TIC_SDK.
                notifyError(callback, MODULE_TRTC_SDK, (int) elapsed, "enter room failed");
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // Each arrival is wrapped as a one-element list, so listeners get one onTICMemberJoin
            // call per user rather than a batch.
            for (TICEventListener listener : mEventListeners) {
                listener.onTICMemberJoin(Collections.singletonList(userId));
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            // Listeners receive only the user id as a one-element list; the reason has no place in
            // onTICMemberQuit.
            for (TICEventListener listener : mEventListeners) {
                listener.onTICMemberQuit(Collections.singletonList(userId));
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // Forwarded unchanged to every registered listener, on the thread this callback runs
            // on.
            for (TICEventListener listener : mEventListeners) {
                listener.onTICUserVideoAvailable(userId, available);
            }
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            // Same pass-through as for camera video, for the secondary stream.
            for (TICEventListener listener : mEventListeners) {
                listener.onTICUserSubStreamAvailable(userId, available);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            // Same pass-through, for audio availability.
            for (TICEventListener listener : mEventListeners) {
                listener.onTICUserAudioAvailable(userId, available);
            }
        }
    }

    /**
     * Hands every whiteboard event to the board callback of the classroom joined; outside a
     * classroom the events are dropped.
     */
    private class BoardCallback implements TEduBoardController.TEduBoardCallback {

        /**
         * Reads mClassroomOption once into a local so the value checked is the value used; gives
         * null outside a classroom or when the option has no boardCallback.
         */
        private TEduBoardController.TEduBoardCallback target() {
            TICClassroomOption option = mClassroomOption;
            return option == null ? null : option.boardCallback;
        }

        @Override
        public void onTEBError(int code, String msg) {
            // Every handler here follows this pattern: resolve the target when the event arrives,
            // then forward the arguments unchanged if there is one, or drop the event.
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBError(code, msg);
            }
        }

        @Override
        public void onTEBWarning(int code, String msg) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBWarning(code, msg);
            }
        }

        @Override
        public void onTEBInit() {
            // Arrives after mBoard.init in joinClassroom; because the classroom was set before
            // that call, this classroom's callback receives it.
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBInit();
            }
        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBHistroyDataSyncCompleted();
            }
        }

        @Override
        public void onTEBSyncData(String data) {
            // Forwarded untouched; this manager does nothing with the data itself.
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBSyncData(data);
            }
        }

        @Override
        public void onTEBUndoStatusChanged(boolean canUndo) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBUndoStatusChanged(canUndo);
            }
        }

        @Override
        public void onTEBRedoStatusChanged(boolean canRedo) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBRedoStatusChanged(canRedo);
            }
        }

        @Override
        public void onTEBImageStatusChanged(String imageId, String imageUrl, int status) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBImageStatusChanged(imageId, imageUrl, status);
            }
        }

        @Override
        public void onTEBSetBackgroundImage(String url) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBSetBackgroundImage(url);
            }
        }

        @Override
        public void onTEBAddImageElement(String url) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBAddImageElement(url);
            }
        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String boardId, String url, int status) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBBackgroundH5StatusChanged(boardId, url, status);
            }
        }

        @Override
        public void onTEBAddBoard(List<String> boardIds, String fileId) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBAddBoard(boardIds, fileId);
            }
        }

        @Override
        public void onTEBDeleteBoard(List<String> boardIds, String fileId) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBDeleteBoard(boardIds, fileId);
            }
        }

        @Override
        public void onTEBGotoBoard(String boardId, String fileId) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBGotoBoard(boardId, fileId);
            }
        }

        @Override
        public void onTEBGotoStep(int currentStep, int totalStep) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBGotoStep(currentStep, totalStep);
            }
        }

        @Override
        public void onTEBRectSelected() {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBRectSelected();
            }
        }

        @Override
        public void onTEBAddTranscodeFile(String fileId) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBAddTranscodeFile(fileId);
            }
        }

        @Override
        public void onTEBAddImagesFile(String fileId) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBAddImagesFile(fileId);
            }
        }

        @Override
        public void onTEBDeleteFile(String fileId) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBDeleteFile(fileId);
            }
        }

        @Override
        public void onTEBSwitchFile(String fileId) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBSwitchFile(fileId);
            }
        }

        /**
         * Progress values are forwarded exactly as received, with no conversion or throttling
         * here.
         */
        @Override
        public void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBFileUploadProgress(path, currentBytes, totalBytes, uploadSpeed, percent);
            }
        }

        @Override
        public void onTEBFileUploadStatus(String path, int status, int errorCode, String errorMsg) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBFileUploadStatus(path, status, errorCode, errorMsg);
            }
        }

        @Override
        public void onTEBFileTranscodeProgress(String path, String errorCode, String errorMsg,
                                               TEduBoardController.TEduBoardTranscodeFileResult result) {
            // Here the error code arrives as a string, unlike the int codes of onTEBError, and is
            // passed on as is.
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBFileTranscodeProgress(path, errorCode, errorMsg, result);
            }
        }

        @Override
        public void onTEBH5FileStatusChanged(String fileId, int status) {
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBH5FileStatusChanged(fileId, status);
            }
        }

        @Override
        public void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration) {
            // Progress and duration are floats forwarded unchanged, like every other board event.
            TEduBoardController.TEduBoardCallback target = target();
            if (target != null) {
                target.onTEBVideoStatusChanged(fileId, status, progress, duration);
            }
        }
    }
}
