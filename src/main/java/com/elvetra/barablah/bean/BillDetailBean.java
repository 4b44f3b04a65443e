/*
 * Maps the JSON reply of the transaction list. ErrorBean supplies status and message, and data
 * nests the total and the items of the page. Fields missing from the reply stay null for objects
 * and 0 for numbers.
 */
package com.elvetra.barablah.bean;

import java.util.List;

/**
 * One page of the student's transactions plus the total count used to stop paging.
 */
public class BillDetailBean extends ErrorBean {

    /**
     * Null when the reply has no data object, so callers must check it before calling getItems().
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
         * Count across all pages, not the size of this page. For example, with total 25, paging
         * ends once 25 items are held.
         */
        private int total;
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            private String transactionType;
            /**
             * Epoch time in milliseconds.
             */
            private long payTime;
            /**
             * Kept as a double, so sums of amounts may carry binary rounding.
             */
            private double payAmount;

            public String getTransactionType() {
                return transactionType;
            }

            public void setTransactionType(String transactionType) {
                this.transactionType = transactionType;
            }

            public long getPayTime() {
                return payTime;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(double payAmount) {
                this.payAmount = payAmount;
            }
        }
    }
}
