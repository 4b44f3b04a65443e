package com.elvetra.barablah.bean.responseBean;

/**
 * @because 配音合成响应
 */
public class ComposeMediaResponse {
}
