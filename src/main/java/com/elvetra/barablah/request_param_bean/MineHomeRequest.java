package com.elvetra.barablah.request_param_bean;

/**
 * description: 我的->首页
 */
public class MineHomeRequest {
}
