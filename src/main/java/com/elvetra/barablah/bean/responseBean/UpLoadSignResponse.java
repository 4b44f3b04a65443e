package com.elvetra.barablah.bean.responseBean;

/**
 * @because 上传签名
 */
public class UpLoadSignResponse {
}
