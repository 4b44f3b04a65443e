/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.elvetra.barablah.bean;

public class OtherFeedbackTypeRequest {
}
