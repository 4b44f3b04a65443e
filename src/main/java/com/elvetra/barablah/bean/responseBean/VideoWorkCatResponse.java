package com.elvetra.barablah.bean.responseBean;

/**
 * @because 学生作品分类
 */
public class VideoWorkCatResponse {
}
