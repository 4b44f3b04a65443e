/*
 * Transaction-record request carrying the page number and the size of one page.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 我的->充值记录->交易记录
 */
public class MineTransactionRequest {
    private int pageNo; //页码
    private int size;  //数量

    public MineTransactionRequest(int pageNo, int size) {
        this.pageNo = pageNo;
        this.size = size;
    }
}
