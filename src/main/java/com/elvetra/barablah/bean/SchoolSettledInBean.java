/*
 * Response type that extends ErrorBean and adds one nested data object. That object describes a
 * single application record: its id, region id, contact name and phone, apply time, referral code
 * and an account id. Both classes are plain holders with accessors and a toString for logging.
 */
package com.elvetra.barablah.bean;

public class SchoolSettledInBean  extends  ErrorBean{

    /**
     * data : {"id":0,"regionId":0,"linkerName":"string","linkerTelephone":"string","applyTime":1591757874979,"referralCode":"string","accountId":null}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Builds SchoolSettledInBean{data=...} by calling DataBean.toString, and prints data=null
        // when no data has been set.
        return "SchoolSettledInBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer instance; its fields match the
     * keys of the data sample above one for one.
     */
    public static class DataBean {
        /**
         * id : 0
         * regionId : 0
         * linkerName : string
         * linkerTelephone : string
         * applyTime : 1591757874979
         * referralCode : string
         * accountId : null
         */

        private int id;
        private int regionId;
        private String linkerName;
        private String linkerTelephone;
        /**
         * A long is needed because the sample value 1591757874979 is larger than the int maximum
         * of 2147483647.
         */
        private long applyTime;
        private String referralCode;
        /**
         * Typed as Object because the sample value is null, so any value type can be stored here
         * and callers must check or cast it.
         */
        private Object accountId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public String getLinkerName() {
            return linkerName;
        }

        public void setLinkerName(String linkerName) {
            this.linkerName = linkerName;
        }

        public String getLinkerTelephone() {
            return linkerTelephone;
        }

        public void setLinkerTelephone(String linkerTelephone) {
            this.linkerTelephone = linkerTelephone;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public Object getAccountId() {
            return accountId;
        }

        public void setAccountId(Object accountId) {
            this.accountId = accountId;
        }

        @Override
        public String toString() {
            // Wraps the three String fields in single quotes and prints numbers and accountId
            // bare, so a null string shows as 'null'.
            return "DataBean{" +
                    "id=" + id +
                    ", regionId=" + regionId +
                    ", linkerName='" + linkerName + '\'' +
                    ", linkerTelephone='" + linkerTelephone + '\'' +
                    ", applyTime=" + applyTime +
                    ", referralCode='" + referralCode + '\'' +
                    ", accountId=" + accountId +
                    '}';
        }
    }
}
