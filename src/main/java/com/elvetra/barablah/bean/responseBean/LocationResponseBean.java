package com.elvetra.barablah.bean.responseBean;

/**
 * @because 地区列表
 */
public class LocationResponseBean {
}
