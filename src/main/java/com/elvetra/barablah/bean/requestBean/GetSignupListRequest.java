package com.elvetra.barablah.bean.requestBean;

/**
 * Sign-up list of one class; studentId "" asks for every student.
 */
public class GetSignupListRequest {

    /**
     * classId : 1
     * studentId : ""
     */

    private long classId;
    private String studentId;

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
