/*
 * Lists error codes, each an int paired with a message string, for example 40005 with
 * ERR_MSG_NOT_IN_CLASS.
 */
package com.elvetra.barablah.core.impl;

/**
 * Module:   Error
 *
 * <p>
 * Function: 错误码列表
 *
 *
 */
public class Error {

    public static final int ERR_NOT_IN_CLASS                = 40005;
    public static final String ERR_MSG_NOT_IN_CLASS         = "please join class first.";

    /**
     * The codes are not in numeric order, so keep each code next to its message.
     */
    public static final int ERR_INVALID_PARAMS              = 40001;
    public static final String ERR_MSG_INVALID_PARAMS       = "invalid config params, pls check.";

}
