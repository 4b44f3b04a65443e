package com.elvetra.barablah.bean.responseBean;

/**
 * @because 加入我的教材响应
 */
public class AddMaterialResponse {
}
