/*
 * Models a response made of a type string and a list of product items. Each item carries two ids
 * named dgradId and sgradeId, its own id, a count nums with a unit, and two prices, price and
 * iosprice. The two prices are stored separately, and no relation between them is enforced.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 我的svip产品
 */
public class MineSvipProductResponse {
    private List<MineSvipProductItem> items;
    private String type;

    public List<MineSvipProductItem> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show through
     * getItems, and a null list stays null.
     */
    public void setItems(List<MineSvipProductItem> items) {
        this.items = items;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static, so items can be created without an enclosing response instance.
     */
    public static class MineSvipProductItem {
        private long dgradId;
        private long id;
        private double iosprice;
        private int nums;
        private double price;
        private long sgradeId;
        private String unit;

        public long getDgradId() {
            return dgradId;
        }

        public void setDgradId(long dgradId) {
            this.dgradId = dgradId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public double getIosprice() {
            return iosprice;
        }

        public void setIosprice(double iosprice) {
            this.iosprice = iosprice;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getSgradeId() {
            return sgradeId;
        }

        public void setSgradeId(long sgradeId) {
            this.sgradeId = sgradeId;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
