package com.elvetra.barablah.bean.responseBean;

/**
 * @because 移出我的教材
 */
public class RemoveMaterialResponse {
}
