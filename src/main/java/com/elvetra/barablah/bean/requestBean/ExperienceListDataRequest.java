package com.elvetra.barablah.bean.requestBean;

/**
 * Trial-class query: campus and teacher ids and the age as Strings; type "offline", "online" or "" for both.
 */
public class ExperienceListDataRequest {

    /**
     * campusId : 1
     * teacherId : 1
     * age : 6
     * type : offline
     */

    private String campusId;
    private String teacherId;
    private String age;
    private String type;

    public String getCampusId() {
        return campusId;
    }

    public void setCampusId(String campusId) {
        this.campusId = campusId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
