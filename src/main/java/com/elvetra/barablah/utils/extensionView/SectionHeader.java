/*
 * Holds the display data for one class header in MyClassAdapter and supplies the identity checks
 * QMUI uses when diffing sections. Identity rests on courseName alone. isSameItem compares it
 * null-safely, cloneForDiff copies only it, and isSameContent always returns true, so changes to
 * any other field never count as a content change in the diff.
 */
package com.elvetra.barablah.utils.extensionView;

import com.qmuiteam.qmui.widget.section.QMUISection;

public class SectionHeader implements QMUISection.Model<SectionHeader> {
        /**
         * Returned by getText, and the only field the diff methods read.
         */
        private final String courseName;
    private String id;
    private String className;
    private String cover;
    private String nickname;

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    private long classId;
    private String mobileNo;
    private String classroomAddress;
    private String onlineTeacher;
    private String offlineTeacher;
    private String onlineLessionTime;
    private String offlineLessionTime;
    private String classStatus;


       /**
        * Fills every field. MyClassAdapter reads most of them when it binds a header.
        */
       public SectionHeader(
            String courseName, String id, String className, String cover, String nickname, long classId,
            String mobileNo, String classroomAddress, String onlineTeacher, String offlineTeacher,
            String onlineLessionTime, String offlineLessionTime, String classStatus) {
        this.courseName = courseName;
        this.id = id;
        this.className = className;
        this.cover = cover;
        this.nickname = nickname;
        this.classId = classId;
        this.mobileNo = mobileNo;
        this.classroomAddress = classroomAddress;
        this.onlineTeacher = onlineTeacher;
        this.offlineTeacher = offlineTeacher;
        this.onlineLessionTime = onlineLessionTime;
        this.offlineLessionTime = offlineLessionTime;
        this.classStatus = classStatus;
    }

    public String getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(String classStatus) {
        this.classStatus = classStatus;
    }

    public String getCover() {
        return cover;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getClassroomAddress() {
        return classroomAddress;
    }

    public String getOnlineTeacher() {
        return onlineTeacher;
    }

    public String getOfflineTeacher() {
        return offlineTeacher;
    }

    public String getOnlineLessionTime() {
        return onlineLessionTime;
    }

    public String getOfflineLessionTime() {
        return offlineLessionTime;
    }


    /**
     * Leaves every other field null and classId at 0. cloneForDiff builds its copies this way.
     */
    public SectionHeader(String courseName) {
        this.courseName = courseName;
    }

    public String getText() {
        return courseName;
    }

    @Override
    public SectionHeader cloneForDiff() {
        // The copy carries only courseName, which is enough for isSameItem but leaves every other
        // field unset.
        return new SectionHeader(getText());
    }

    @Override
    public boolean isSameItem(SectionHeader other) {
        // The reference check covers the case where both names are null, and otherwise equals
        // decides. For example, "Art" and "Art" match, but null and "Art" do not.
        return courseName == other.courseName || (courseName != null && courseName.equals(other.courseName));
    }

    @Override
    public boolean isSameContent(SectionHeader other) {
        // header content is always treated as unchanged
        return true;
    }

}
