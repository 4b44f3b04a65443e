package com.elvetra.barablah.bean;

/**
 * One region (province, city, area or street) of the four-level area picker.
 */
public class LocationData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
