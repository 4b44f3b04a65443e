package com.elvetra.barablah.bean.responseBean;

/**
 * @because 标记单词响应
 */
public class IdResponse {
}
