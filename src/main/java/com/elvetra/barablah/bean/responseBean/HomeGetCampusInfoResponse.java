/*
 * Carries a list of campuses in which each entry can be written into, and rebuilt from, an Android
 * Parcel. writeToParcel and the Parcel constructor handle the same six fields in the same order:
 * id, campusName, remark, address, location, icon. The outer list class is not Parcelable, so only
 * single entries can go through a Parcel.
 */
package com.elvetra.barablah.bean.responseBean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * @because 城市校区列表
 */
public class HomeGetCampusInfoResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Parcelable so that it can travel to ExperienceCouserActivity as the "school" extra.
     */
    public static class ItemsBean implements Parcelable {
        private int id;
        private String campusName;
        private String remark;
        private String address;
        /**
         * "longitude,latitude".
         */
        private String location;
        private String icon;

        public ItemsBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. A new field must go at
         * the same position in both methods, or every later value shifts into the wrong field.
         */
        protected ItemsBean(Parcel in) {
            id = in.readInt();
            campusName = in.readString();
            remark = in.readString();
            address = in.readString();
            location = in.readString();
            icon = in.readString();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        @Override
        public int describeContents() {
            // Zero declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(campusName);
            dest.writeString(remark);
            dest.writeString(address);
            dest.writeString(location);
            dest.writeString(icon);
        }

        /**
         * Android looks up this static CREATOR field by name to unmarshal the type, and reading
         * the parcel fails at runtime without it.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the framework to fill.
                return new ItemsBean[size];
            }
        };
    }
}
