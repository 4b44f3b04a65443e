package com.elvetra.barablah.utils.extensionView;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * Item model for a class section: one student of the class with name, age and phone number. For
 * diffing, an item's identity rests on name and mobileNo.
 */
public class SectionItem implements QMUISection.Model<SectionItem> {

    private String name;
    private int age;
    private String mobileNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public SectionItem cloneForDiff() {
        SectionItem item = new SectionItem();
        item.setName(name);
        item.setAge(age);
        item.setMobileNo(mobileNo);
        return item;
    }

    @Override
    public boolean isSameItem(SectionItem other) {
        return equalsText(name, other.name) && equalsText(mobileNo, other.mobileNo);
    }

    @Override
    public boolean isSameContent(SectionItem other) {
        return isSameItem(other) && age == other.age;
    }

    private static boolean equalsText(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
