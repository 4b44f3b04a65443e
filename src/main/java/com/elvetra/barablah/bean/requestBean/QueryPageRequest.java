/*
 * Paged query request made up of a page number, a query title and a page size.
 */
package com.elvetra.barablah.bean.requestBean;

public class QueryPageRequest {

    /**
     * pageNo : 3
     * queryTitle : withddawing
     * size : 20
     */

    private int pageNo;
    /**
     * May be left null, since nothing here requires a title.
     */
    private String queryTitle;
    /**
     * Number of entries per page; the sample asks for 20, and no bound is enforced here.
     */
    private int size;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getQueryTitle() {
        return queryTitle;
    }

    public void setQueryTitle(String queryTitle) {
        this.queryTitle = queryTitle;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
