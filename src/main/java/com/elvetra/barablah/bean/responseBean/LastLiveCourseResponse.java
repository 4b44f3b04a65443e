package com.elvetra.barablah.bean.responseBean;

/**
 * @because 最近一节直播
 */
public class LastLiveCourseResponse {
    /**
     * Empty, "0" or "null" when there is no current lesson.
     */
    private String id;
    private String liveRoomId;
    /**
     * "waiting" before the lesson starts.
     */
    private String status;
    private long startTime;
    /**
     * Server time in epoch milliseconds; startTime uses the same clock.
     */
    private long current;
    /**
     * Minutes.
     */
    private int duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
