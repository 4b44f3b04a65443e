/*
 * Request body naming a gift by its long id, with an int count of that gift.
 */
package com.elvetra.barablah.bean.requestBean;

public class GiftExchangeRequest {
    /**
     * giftId : 1
     * nums : 1
     */

    private long giftId;
    /**
     * Nothing here checks the count, so zero or negative values pass through unchanged.
     */
    private int nums;

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }
}
