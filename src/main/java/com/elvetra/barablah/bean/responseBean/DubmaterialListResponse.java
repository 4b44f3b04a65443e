/*
 * Declares an empty response type with no fields or accessors.
 */
package com.elvetra.barablah.bean.responseBean;

public class DubmaterialListResponse {

}
