/*
 * Paged request for the popular dubbing list, holding a page number and a page size.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 首页->热门配音list
 */
public class HomePopularDubbingListRequest {
    private int pageNo;
    private int size;

    public HomePopularDubbingListRequest(int pageNo, int size) {
        this.pageNo = pageNo;
        this.size = size;
    }
}
