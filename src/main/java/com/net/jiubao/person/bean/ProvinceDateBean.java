/*
 * Models one province with its cities, and each city with its areas, as three Serializable types
 * nested two levels deep.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One province of assets/province_data.json: [{name, cityList:[{name, areaList:[{name}]}]}].
 */
public class ProvinceDateBean implements Serializable {
    private String name;
    /**
     * Null until set, so a province read without cities gives null, not an empty list.
     */
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }


    /**
     * Cities of one province; areaList is null until set.
     */
    public static class CityBean implements Serializable {
        private String name;
        private List<AreaBean> areaList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreaBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaBean> areaList) {
            this.areaList = areaList;
        }
    }

    /**
     * Declared directly inside ProvinceDateBean, not inside CityBean, so other code names it
     * ProvinceDateBean.AreaBean even though it only appears in a city's areaList.
     */
    public static class AreaBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
