/*
 * Holds one boolean flag, and the isWrong and setWrong accessors make its bean property name
 * wrong.
 */
package com.elvetra.barablah.bean.responseBean;

public class SaveHomeWorkResponse {

    private boolean isWrong;

    public boolean isWrong() {
        return isWrong;
    }

    public void setWrong(boolean wrong) {
        isWrong = wrong;
    }
}
