package com.elvetra.barablah.bean;

/**
 * Reply to a student registration: the message to show and the new student's id.
 */
public class RegisterUserBean extends ErrorBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
