package com.elvetra.barablah.request_param_bean;

/**
 * description: 其他->地区列表
 */
public class OtherRegionListRequest {
}
