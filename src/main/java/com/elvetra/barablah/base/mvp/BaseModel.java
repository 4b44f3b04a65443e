/*
 * Holds one server reply as a status code, a message and a payload of type T. BaseObserver reads
 * the status before handing the whole object on. When Gson parses it from the raw BaseModel.class,
 * data is left as an untyped JSON tree.
 */
package com.elvetra.barablah.base.mvp;

import java.io.Serializable;

/**
 * 接口统一返回格式：status 为 0 表示成功，message 为提示信息，data 为具体数据
 */
public class BaseModel<T> implements Serializable {

    private int status;
    private String message;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
