/*
 * Empty request type; it declares no fields or methods.
 */
package com.elvetra.barablah.request_param_bean;

public class AccountGradeRequest {
}
