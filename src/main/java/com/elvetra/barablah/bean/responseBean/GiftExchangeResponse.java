package com.elvetra.barablah.bean.responseBean;

/**
 * @because 学分兑换响应
 */
public class GiftExchangeResponse {
}
