// Plain stand-in for the whiteboard service (can't run here). init() reports onTEBInit and
// onTEBHistroyDataSyncCompleted locally; the render view is a plain empty FrameLayout; the
// draw-enable switch is kept; drawing, files and pages have no service behind them and do nothing.
package com.tencent.teduboard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered callbacks and a draw-enable flag, and acts out only the start-up: init
 * calls onTEBInit and then onTEBHistroyDataSyncCompleted on each registered callback at once,
 * whatever the auth and room values. The real whiteboard SDK reports these only after reaching its
 * service. Here the render view is an empty FrameLayout made on first request, and every drawing,
 * page, background and file call returns without doing anything or raising a callback.
 */
public class TEduBoardController {

    public static class TEduBoardColor {
        public int red;
        public int green;
        public int blue;
        public int alpha;

        public TEduBoardColor(int red, int green, int blue, int alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }

        public TEduBoardColor(int argb) {
            this((argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff, (argb >>> 24) & 0xff);
        }
    }

    public static class TEduBoardInitParam {
        public TEduBoardColor brushColor;
        public float smoothLevel;
    }

    public static class TEduBoardAuthParam {
        public int sdkAppId;
        public String userId;
        public String userSig;

        public TEduBoardAuthParam(int sdkAppId, String userId, String userSig) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
        }
    }

    public static class TEduBoardTranscodeConfig {
    }

    public static class TEduBoardTranscodeFileResult {
    }

    public interface TEduBoardCallback {
        void onTEBError(int code, String msg);

        void onTEBWarning(int code, String msg);

        void onTEBInit();

        void onTEBHistroyDataSyncCompleted();

        void onTEBSyncData(String data);

        void onTEBUndoStatusChanged(boolean canUndo);

        void onTEBRedoStatusChanged(boolean canRedo);

        void onTEBImageStatusChanged(String imageId, String imageUrl, int status);

        void onTEBSetBackgroundImage(String url);

        void onTEBAddImageElement(String url);

        void onTEBBackgroundH5StatusChanged(String boardId, String url, int status);

        void onTEBAddBoard(List<String> boardIds, String fileId);

        void onTEBDeleteBoard(List<String> boardIds, String fileId);

        void onTEBGotoBoard(String boardId, String fileId);

        void onTEBGotoStep(int currentStep, int totalStep);

        void onTEBRectSelected();

        void onTEBAddTranscodeFile(String fileId);

        void onTEBAddImagesFile(String fileId);

        void onTEBDeleteFile(String fileId);

        void onTEBSwitchFile(String fileId);

        void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent);

        void onTEBFileUploadStatus(String path, int status, int errorCode, String errorMsg);

        void onTEBFileTranscodeProgress(String path, String errorCode, String errorMsg, TEduBoardTranscodeFileResult result);

        void onTEBH5FileStatusChanged(String fileId, int status);

        void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration);
    }

    private final Context context;
    private final List<TEduBoardCallback> callbacks = new ArrayList<>();
    private View renderView;
    private boolean drawEnable = true;

    public TEduBoardController(Context context) {
        this.context = context;
    }

    public void addCallback(TEduBoardCallback callback) {
        callbacks.add(callback);
    }

    public void init(TEduBoardAuthParam authParam, int roomId, TEduBoardInitParam initParam) {
        for (TEduBoardCallback callback : new ArrayList<>(callbacks)) {
            callback.onTEBInit();
            callback.onTEBHistroyDataSyncCompleted();
        }
    }

    public View getBoardRenderView() {
        if (renderView == null) {
            renderView = new FrameLayout(context);
        }
        return renderView;
    }

    public void setDrawEnable(boolean enable) {
        drawEnable = enable;
    }

    public boolean isDrawEnable() {
        return drawEnable;
    }

    public void setDataSyncEnable(boolean enable) {
    }

    public void setToolType(int type) {
    }

    public void setBrushThin(int thin) {
    }

    public void setBrushColor(TEduBoardColor color) {
    }

    public void setTextSize(int size) {
    }

    public void setTextColor(TEduBoardColor color) {
    }

    public void setTextStyle(int style) {
    }

    public void setBackgroundColor(TEduBoardColor color) {
    }

    public void setBackgroundImage(String url, int mode) {
    }

    public void setBackgroundH5(String url) {
    }

    public void undo() {
    }

    public void redo() {
    }

    public void clear(boolean clearBackground) {
    }

    public void reset() {
    }

    public void addBoard(String url) {
    }

    public void deleteBoard(String boardId) {
    }

    public void gotoBoard(String boardId) {
    }

    public void prevStep() {
    }

    public void nextStep() {
    }

    public void prevBoard() {
    }

    public void nextBoard() {
    }

    public void setBoardScale(int scale) {
    }

    public void setBoardRatio(String ratio) {
    }

    public void setBoardContentFitMode(int mode) {
    }

    public void applyFileTranscode(String path, TEduBoardTranscodeConfig config) {
    }

    public void deleteFile(String fileId) {
    }

    public void switchFile(String fileId) {
    }

    public void getFileInfo(String fileId) {
    }
}
