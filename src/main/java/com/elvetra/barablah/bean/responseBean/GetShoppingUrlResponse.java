package com.elvetra.barablah.bean.responseBean;

/**
 * @because 商城地址
 */
public class GetShoppingUrlResponse {
}
