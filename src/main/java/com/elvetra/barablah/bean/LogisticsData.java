package com.elvetra.barablah.bean;

/**
 * One node of a parcel's route: when it happened and what happened.
 */
public class LogisticsData {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
