package com.elvetra.barablah.request_param_bean;

/**
 * description: 首页->标签list
 */
public class HomeTagListRequest {
}
