package com.elvetra.barablah.bean;

/**
 * Reply to saving a feedback; only status and message are read.
 */
public class FeedbackBean extends ErrorBean {
}
