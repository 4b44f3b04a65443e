package com.elvetra.barablah.bean.responseBean;

/**
 * @because 保存媒体
 */
public class MediaSaveResponse {
}
