package com.elvetra.barablah.bean.responseBean;

/**
 * @because 直播记录
 */
public class LiveRecordResponse {
}
