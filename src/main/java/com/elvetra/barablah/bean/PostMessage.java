package com.elvetra.barablah.bean;

/**
 * EventBus message received in receiveEvent: key tells what happened and object carries an
 * optional payload.
 */
public class PostMessage {
    private String key;
    private Object object;

    public PostMessage(String key) {
        this.key = key;
    }

    public PostMessage(String key, Object object) {
        this.key = key;
        this.object = object;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
