/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.elvetra.barablah.utils.widget;

class HideViewControllerViewRunnable {
}
