package com.elvetra.barablah.bean.requestBean;

/**
 * Body naming one recorded word by its int wordId, as SchoolKnowWordRequest does.
 */
public class WordRequest {

    /**
     * wordId : 1
     */

    private int wordId;

    public int getWordId() {
        return wordId;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }
}
