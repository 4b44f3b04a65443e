/*
 * Detail request carrying a single int id.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 我的->详情
 */
public class MineDetailRequest {
    private int id;

    public MineDetailRequest(int id) {
        this.id = id;
    }
}
