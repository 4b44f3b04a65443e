/*
 * Holds recommended courses as a two-level list: getData().getItems() gives the tags, and each
 * tag's own getItems() gives its courses. Both levels use a getter named getItems, so a tag
 * (ItemsBeanX) and a course (ItemsBean) are told apart only by their type. Nothing here fills or
 * checks the fields, so data, each list and each String stay null until their setters run.
 */
package com.elvetra.barablah.bean;

import java.util.List;

/**
 * Recommended courses grouped by tag: each tag (ItemsBeanX) holds its own course list.
 */
public class RecommendedCourseBean extends ErrorBean {

    /**
     * Null until setData runs, and every tag is reached through it, so check it before going
     * further.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Tags in the order they were set, each carrying its own nested course list.
         */
        private List<ItemsBeanX> items;

        public List<ItemsBeanX> getItems() {
            return items;
        }

        public void setItems(List<ItemsBeanX> items) {
            this.items = items;
        }

        /**
         * One tag with its name, icon and courses.
         */
        public static class ItemsBeanX {
            private String name;
            private String icon;
            /**
             * Belongs to this tag alone and may be null if never set, so check it before
             * iterating.
             */
            private List<ItemsBean> items;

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

            /**
             * One course. type "audio" is a dubbing course, any other type an online course.
             */
            public static class ItemsBean {
                /**
                 * Kept as text because the detail screens read the id as a String extra.
                 */
                private String id;
                private String type;
                private String title;
                private String subtitle;
                private String cover;
                /**
                 * List price; null or 0 means free.
                 */
                private Double price;
                /**
                 * Price for the student's grade.
                 */
                private Double gradePrice;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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

                /**
                 * Returns the boxed value, which can be null; unboxing it straight into a double
                 * throws NullPointerException when the price is missing.
                 */
                public Double getPrice() {
                    return price;
                }

                public void setPrice(Double price) {
                    this.price = price;
                }

                /**
                 * Same rule as getPrice: compare with null before unboxing.
                 */
                public Double getGradePrice() {
                    return gradePrice;
                }

                public void setGradePrice(Double gradePrice) {
                    this.gradePrice = gradePrice;
                }
            }
        }
    }
}
