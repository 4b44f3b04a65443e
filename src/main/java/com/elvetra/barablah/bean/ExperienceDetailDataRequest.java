/*
 * Request body carrying a single id, set once through the constructor with no accessors.
 */
package com.elvetra.barablah.bean;

public class ExperienceDetailDataRequest {

    /**
     * id : 1
     */
    private String id;

    public ExperienceDetailDataRequest(String id) {
        this.id = id;
    }
}
