package com.elvetra.barablah.bean;

/**
 * Reply to collecting the offered coupon; only status and message are read.
 */
public class CollectCouponsBean extends ErrorBean {
}
