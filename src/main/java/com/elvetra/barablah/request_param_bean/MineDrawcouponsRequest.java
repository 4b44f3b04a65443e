package com.elvetra.barablah.request_param_bean;

/**
 * description: 我的->领取优惠券
 */
public class MineDrawcouponsRequest {
    /**
     * No constructor or setter assigns this, so every instance keeps -1.
     */
    private int id=-1;  //优惠券id
}
