package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * Returned bare by getCityInfoList, not wrapped in BaseModel.
 *
 * @because 行政区域列表响应
 */
public class AddRegionalResponse {
    private List<RegionsBean> regions;
    /**
     * Campus kind ids that the campus query sends back joined with commas.
     */
    private List<Integer> kindIds;

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public void setRegions(List<RegionsBean> regions) {
        this.regions = regions;
    }

    public List<Integer> getKindIds() {
        return kindIds;
    }

    public void setKindIds(List<Integer> kindIds) {
        this.kindIds = kindIds;
    }

    /**
     * One region row. The label field depends on the level asked for: province, city or
     * district.
     */
    public static class RegionsBean {
        private int id;
        private String province;
        private String city;
        private String district;
        private String regionName;
        private String shortName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }
}
