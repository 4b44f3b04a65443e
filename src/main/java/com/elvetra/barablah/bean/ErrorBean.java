package com.elvetra.barablah.bean;

/**
 * Plain reply of the calls that are not wrapped in BaseModel: status 0 means success and message
 * is the text shown to the user. Replies that carry data extend this class.
 */
public class ErrorBean {

    /**
     * status : 0
     * message : 操作成功
     */

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
