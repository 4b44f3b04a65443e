package com.elvetra.barablah.bean.responseBean;

/**
 * @because 我的直播课堂列表
 */
public class MineLiveClassRoomListResponse {
}
