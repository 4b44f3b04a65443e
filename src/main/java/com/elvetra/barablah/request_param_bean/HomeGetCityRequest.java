package com.elvetra.barablah.request_param_bean;

/**
 * description: 首页->获取定位城市
 */
public class HomeGetCityRequest {
}
