package com.elvetra.barablah.bean.responseBean;

/**
 * @because svip微信支付下单
 */
public class WeiXinSvipOrderResponse {
    /**
     * 接口返回 {@code BaseModel<DataBean>}，即调起微信支付的参数：字段与课程下单相同
     */
    public static class DataBean extends WeiXinCourseOrderResponse {
    }
}
