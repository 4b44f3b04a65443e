/*
 * Request body with a single package-private int id and its public accessors.
 */
package com.elvetra.barablah.bean.requestBean;

public class GetAgreementDetailRequest {

    /**
     * id : 6
     */

    int id ;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
