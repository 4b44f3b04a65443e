/*
 * Maps each language to an int code, English to 0 and Chinese to 1, and getType returns that code.
 */
package com.elvetra.barablah.constants;

public enum LanguageEnum {
    English(0),
    Chinese(1);
    private int type;

    LanguageEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
