/*
 * Supplies a tab's title and its selected and unselected icon ids.
 */
package com.elvetra.barablah.utils.Tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
