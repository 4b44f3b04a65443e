package com.elvetra.barablah.bean.responseBean;

/**
 * @because 进出课堂记录
 */
public class JoinClassRecordResponse {
}
