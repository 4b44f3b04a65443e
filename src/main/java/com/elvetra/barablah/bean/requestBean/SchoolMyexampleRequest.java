package com.elvetra.barablah.bean.requestBean;

/**
 * Month of check-in records: year and month (1 to 12) as ints.
 */
public class SchoolMyexampleRequest {

    /**
     * year : 2020
     * month : 5
     */

    private int year;
    private int month;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
