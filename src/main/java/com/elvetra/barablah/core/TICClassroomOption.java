package com.elvetra.barablah.core;

import com.tencent.teduboard.TEduBoardController;

/**
 * What TICManager.joinClassroom needs to enter a classroom: the classroom (room) id, and the
 * whiteboard's callback and start parameters.
 */
public class TICClassroomOption {
    /** 课堂 ID，小于 0 无效 */
    public int classId = -1;
    /** 白板事件回调，入课时白板初始化完成等事件会回调到这里 */
    public TEduBoardController.TEduBoardCallback boardCallback;
    /** 白板初始化参数（画笔颜色等） */
    public TEduBoardController.TEduBoardInitParam boardInitPara;
}
