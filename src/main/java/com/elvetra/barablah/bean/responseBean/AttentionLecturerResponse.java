package com.elvetra.barablah.bean.responseBean;

/**
 * @because 关注讲师响应
 */
public class AttentionLecturerResponse {
}
