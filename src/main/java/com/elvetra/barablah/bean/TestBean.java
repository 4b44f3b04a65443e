package com.elvetra.barablah.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Sample row for the screens that still show fixed data (shop, orders, addresses, lesson lists).
 * The adapters read the public fields directly, under one of two names: the letters a to j by
 * position, or text, label, subText, extra, property, quantity and note. The String constructors
 * fill both, so the n-th argument is both the n-th letter and the n-th named field.
 */
public class TestBean implements MultiItemEntity {

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;

    public String text;
    public String label;
    public String subText;
    public String extra;
    public String property;
    public String quantity;
    /**
     * Non-null marks an order row that can be refunded.
     */
    public String note;

    /**
     * Sub-kinds of a goods kind, or the rows of a list section.
     */
    public List<TestBean> childrenContent;
    public List<String> imagesList;

    /**
     * Layout type for the multi-type adapters.
     */
    private int itemType;

    public TestBean(String text) {
        this.a = this.text = text;
    }

    public TestBean(String text, String label) {
        this(text);
        this.b = this.label = label;
    }

    public TestBean(String text, String label, List<TestBean> childrenContent) {
        this(text, label);
        this.childrenContent = childrenContent;
    }

    public TestBean(String text, String label, String subText) {
        this(text, label);
        this.c = this.subText = subText;
    }

    public TestBean(String text, String label, String subText, String extra) {
        this(text, label, subText);
        this.d = this.extra = extra;
    }

    public TestBean(String text, String label, String subText, String extra, String property, String quantity) {
        this(text, label, subText, extra);
        this.e = this.property = property;
        this.f = this.quantity = quantity;
    }

    public TestBean(String text, String label, String subText, String extra, String property, String quantity, String note) {
        this(text, label, subText, extra, property, quantity);
        this.g = this.note = note;
    }

    /**
     * Typed row whose six texts go to a to f.
     */
    public TestBean(int itemType, String a, String b, String c, String d, String e, String f) {
        this.itemType = itemType;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /**
     * Typed row whose ten texts go to a to j.
     */
    public TestBean(int itemType, String a, String b, String c, String d, String e, String f, String g, String h, String i, String j) {
        this(itemType, a, b, c, d, e, f);
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public TestBean(int itemType, List<String> imagesList) {
        this.itemType = itemType;
        this.imagesList = imagesList;
    }

    public TestBean(int itemType, List<TestBean> childrenContent, String text) {
        this.itemType = itemType;
        this.childrenContent = childrenContent;
        this.text = text;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
