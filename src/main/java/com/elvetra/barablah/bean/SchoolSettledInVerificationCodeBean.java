package com.elvetra.barablah.bean;

/**
 * Reply to asking for the SMS code of a school settle-in application; only status and message
 * are read.
 */
public class SchoolSettledInVerificationCodeBean extends ErrorBean {
}
