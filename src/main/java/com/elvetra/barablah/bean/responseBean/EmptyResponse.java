package com.elvetra.barablah.bean.responseBean;

/**
 * @because 空响应数据实体类
 */
public class EmptyResponse {
}
