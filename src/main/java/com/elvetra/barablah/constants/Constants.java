/*
 * Holds one shared string key, LINKER, for other code to refer to.
 */
package com.elvetra.barablah.constants;

public class Constants {

    public static final String LINKER = "linker";

}
