package com.elvetra.barablah.bean.responseBean;

/**
 * @because 单词掌握状态修改
 */
public class SingleIdResponse {
}
