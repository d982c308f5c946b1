package com.net.jiubao.person.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * First column (province) of the area picker.
 */
public class ProvinceBean implements Serializable, IPickerViewData {
    private String name;

    public ProvinceBean() {
    }

    public ProvinceBean(String name) {
        this.name = name;
    }

    /**
     * Text shown by the option picker.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
