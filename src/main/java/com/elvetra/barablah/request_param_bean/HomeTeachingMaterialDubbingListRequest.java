/*
 * Paged request for the teaching-material dubbing list, holding a page number and a page size set
 * in the constructor.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 首页->教材配音list
 */
public class HomeTeachingMaterialDubbingListRequest {
    private int pageNo;
    private int size;

    public HomeTeachingMaterialDubbingListRequest(int pageNo, int size) {
        this.pageNo = pageNo;
        this.size = size;
    }
}
