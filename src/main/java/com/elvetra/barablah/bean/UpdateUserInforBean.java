package com.elvetra.barablah.bean;

/**
 * Reply to saving the profile; only status and message are read.
 */
public class UpdateUserInforBean extends ErrorBean {
}
