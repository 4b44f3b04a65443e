/*
 * Home advertisement request carrying only the ad position as an int.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 首页->广告
 */
public class HomeAdvertisingContentRequest {
    private int adPosition; //广告位置

    public HomeAdvertisingContentRequest(int adPosition) {
        this.adPosition = adPosition;
    }
}
