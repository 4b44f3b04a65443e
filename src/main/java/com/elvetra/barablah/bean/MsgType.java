package com.elvetra.barablah.bean;

/**
 * EventBus message: type is one of the BaseContent codes and msg an optional text payload such as
 * an id or a position.
 */
public class MsgType {
    private int type;
    private String msg;

    public MsgType(int type) {
        this.type = type;
    }

    public MsgType(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
