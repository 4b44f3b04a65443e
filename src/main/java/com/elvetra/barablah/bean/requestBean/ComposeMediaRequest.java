package com.elvetra.barablah.bean.requestBean;

/**
 * No caller sets a field, so the body goes as an empty JSON object.
 */
public class ComposeMediaRequest {
}
