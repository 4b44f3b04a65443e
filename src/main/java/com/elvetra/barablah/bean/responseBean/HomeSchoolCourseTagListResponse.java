/*
 * Same two-level shape as the dubbing tag list, with tags holding items, but each entry adds
 * pricing: price, gradeName and gradePrice. The entry id is a String while the tag id is an int.
 * Every accessor passes the value or reference straight through with no checks.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 课程标签列表
 */
public class HomeSchoolCourseTagListResponse {
    private List<ItemsBeanX> items;

    public List<ItemsBeanX> getItems() {
        return items;
    }

    public void setItems(List<ItemsBeanX> items) {
        this.items = items;
    }

    /**
     * One tag with its courses.
     */
    public static class ItemsBeanX {
        private int id;
        private String name;
        private String icon;
        private List<ItemsBean> items;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            /**
             * String id, unlike the int tag id above, so compare it with equals, not ==.
             */
            private String id;
            private String title;
            private String subtitle;
            private String cover;
            /**
             * price and gradePrice are doubles, so a decimal amount is stored as the nearest
             * binary value: 19.9 becomes 19.8999999999999985789..., and String.format("%.2f",
             * 19.9) is needed to show 19.90.
             */
            private double price;
            private String gradeName;
            /**
             * A missing gradePrice reads as 0.0, the same as a real zero, because the field is a
             * primitive.
             */
            private double gradePrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public double getGradePrice() {
                return gradePrice;
            }

            public void setGradePrice(double gradePrice) {
                this.gradePrice = gradePrice;
            }
        }
    }
}
