package com.elvetra.barablah.bean.responseBean;

/**
 * @because 体验课微信支付下单：字段与课程下单相同
 */
public class WeiXinExperienceOrderResponse extends WeiXinCourseOrderResponse {
}
