package com.elvetra.barablah.bean.requestBean;

/**
 * Reward query for the live classroom with this int roomId.
 */
public class StudentRewardRequest {

    /**
     * roomId : 1142
     */

    private int roomId;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
