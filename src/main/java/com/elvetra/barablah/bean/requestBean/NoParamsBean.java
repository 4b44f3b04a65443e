/*
 * Declares no fields, so an instance carries no parameters at all.
 */
package com.elvetra.barablah.bean.requestBean;

public class NoParamsBean {
}
