/*
 * Stores an IMoreListener at construction and returns it from getListener(). The interface lists
 * each action as one callback. On/off switches take booleans. Tool types, scales, colors and
 * styles take ints. Board ids, file ids and background URLs take strings.
 */
package com.elvetra.barablah.activity.live.demo.activities;

import android.app.Dialog;
import android.content.Context;

/**
 * 互动课堂的设置菜单：音视频开关、白板工具与页面操作，选择结果通过 IMoreListener 交给课堂页面处理
 */
public class TICMenuDialog extends Dialog {

    /**
     * 菜单操作回调，由课堂页面实现（TICClassMainActivity.MySettingCallback）
     */
    public interface IMoreListener {
        // 音视频
        void onEnableAudio(boolean enabled);

        void onSwitchAudioRoute(boolean useSpeaker);

        void onEnableCamera(boolean enabled);

        void onSwitchCamera(boolean front);

        // 白板
        void onSetDrawEnable(boolean enabled);

        void onSyncDrawEnable(boolean enabled);

        void onSetToolType(int toolType);

        void onBrushThin(int scale);

        void onSetTextSize(int scale);

        void onSetBrushColor(int color);

        void onSetTextColor(int color);

        void onSetTextStyle(int style);

        void onSetBackgroundColore(int color);

        void onSetBackgroundImage(String url);

        void onSetBackgroundH5(String url);

        void onUndo();

        void onRedo();

        void onClear();

        void onReset();

        // 白板页
        void onAddBoard(String fileId);

        void onDeleteBoard(String boardId);

        void onGotoBoard(String boardId);

        void onPrevStep();

        void onNextStep();

        void onPrevBoard();

        void onNextBoard();

        void onScale(int scale);

        void onSetRatio(String ratio);

        void onSetFitMode(int fitMode);

        // 文件
        void onTransCodeFile(String fileId);

        void onDeleteFile(String fileId);

        void onGotoFile(String fileId);
    }

    /**
     * Final, so the listener passed at construction is the only one for the dialog's lifetime. It
     * is whatever the caller passed, null included.
     */
    private final IMoreListener mListener;

    public TICMenuDialog(Context context, IMoreListener listener) {
        super(context);
        mListener = listener;
    }

    /**
     * Callers reach the callbacks through this getter, which returns the constructor's argument
     * unchanged.
     */
    public IMoreListener getListener() {
        return mListener;
    }
}
