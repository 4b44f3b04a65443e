package com.elvetra.barablah.bean.responseBean;

/**
 * @because 加入生词本
 */
public class SchoolJoinWordResponse {
}
