/*
 * Callback whose single no-argument method onSure is invoked on confirmation.
 */
package com.elvetra.barablah.activity.course;

public interface AtOnceExchangeClickListener {

    public void onSure();
}
