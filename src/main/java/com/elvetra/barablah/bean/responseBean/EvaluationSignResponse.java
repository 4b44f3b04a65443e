package com.elvetra.barablah.bean.responseBean;

/**
 * @because 口语评测签名
 */
public class EvaluationSignResponse {
}
