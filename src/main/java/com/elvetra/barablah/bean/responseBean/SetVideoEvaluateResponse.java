package com.elvetra.barablah.bean.responseBean;

/**
 * @because 保存配音评分
 */
public class SetVideoEvaluateResponse {
}
