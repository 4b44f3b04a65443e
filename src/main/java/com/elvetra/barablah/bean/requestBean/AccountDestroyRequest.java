/*
 * Request body holding a single checkNo string in a package-private field with public accessors.
 */
package com.elvetra.barablah.bean.requestBean;

public class AccountDestroyRequest {
    String checkNo;

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }
}
