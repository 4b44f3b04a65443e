package com.elvetra.barablah.bean.responseBean;

/**
 * @because 体验课报名
 */
public class ExperienceSighInResponse {
}
