package com.elvetra.barablah.request_param_bean;

/**
 * description: 账号授权->退出登录
 */
public class AccountAuthSignoutRequest {
}
