/*
 * Carries three strings for one live lesson (an account, a course name and a teacher name), set
 * and read back unchanged, each null until its setter runs.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 直播课节信息
 */
public class GetLiveCourseInfoResponse {
    private String account;
    private String courseName;
    private String teacherName;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
