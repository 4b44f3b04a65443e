/*
 * Request body recording a join event for a course. It holds the account, the course id and type,
 * a join flag, the room id and the teaching mode.
 */
package com.elvetra.barablah.bean.requestBean;

public class JoinClassRecordRequest {
    /**
     * account : 567
     * courseId : 5
     * courseType : HOMEWORK
     * isJoin : true
     * roomId : 555
     * teachMode : ONLINE
     */

    private String account;
    private long courseId;
    /**
     * Free text: the sample uses HOMEWORK, and nothing here limits the value to that.
     */
    private String courseType;
    /**
     * Boxed Boolean, so it stays null until setJoin is called, whereas the primitive fields
     * default to 0.
     */
    private Boolean isJoin;
    private int roomId;
    private String teachMode;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    /**
     * The accessor pair is getJoin and setJoin, so accessor-based tools would see a property named
     * join while the field itself is isJoin.
     */
    public Boolean getJoin() {
        return isJoin;
    }

    public void setJoin(Boolean join) {
        isJoin = join;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getTeachMode() {
        return teachMode;
    }

    public void setTeachMode(String teachMode) {
        this.teachMode = teachMode;
    }
}
