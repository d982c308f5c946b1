/*
 * Builds display strings from an address bean's province, city and county, plus the street detail
 * in the full form. It skips empty parts and any city or county that repeats the level above it.
 */
package com.net.jiubao.person.utils;

import android.text.TextUtils;

import com.net.jiubao.person.bean.AddressBean;

public class AddressUtils {
  /**
   * With needSpace, a space follows each of the first three slots even when that slot was skipped.
   * For example, province P, a city equal to P, county C and detail D give "P  C D" with two
   * spaces after P.
   */
  public static String filterAddress(AddressBean addressBean,boolean needSpace) {//完整地址
    StringBuilder addressBuilder = new StringBuilder();

    if (!TextUtils.isEmpty(addressBean.getProvince())) {
      addressBuilder.append(addressBean.getProvince());
    }
    if (needSpace){
      addressBuilder.append(" ");
    }

    //判断市级是否为空，显示市
    if (!TextUtils.isEmpty(addressBean.getCity())
            && !addressBean.getCity().equals(addressBean.getProvince())) {
      // The empty check runs first, so equals is never called on a null city. A null province
      // simply fails the comparison.
      addressBuilder.append(addressBean.getCity());
    }
    if (needSpace){
      addressBuilder.append(" ");
    }

    //判断县级地址是否为空不为空就显示
    if (!TextUtils.isEmpty(addressBean.getCounty())
            && !addressBean.getCounty().equals(addressBean.getCity())) {
      // The county is compared only with the city, not with the province.
      addressBuilder.append(addressBean.getCounty());
    }
    if (needSpace){
      addressBuilder.append(" ");
    }

    //判断详细地址是否为空不为空就显示
    if (!TextUtils.isEmpty(addressBean.getAddress())) {
      addressBuilder.append(addressBean.getAddress());
    }

    return addressBuilder.toString();
  }

  /**
   * Always separates the three levels with spaces, whether or not each part is shown. It never
   * appends the street detail or a space after the county.
   */
  public static String filterCity(AddressBean addressBean) {//只取省市县，不含详细地址
    StringBuilder addressBuilder = new StringBuilder();

    if (!TextUtils.isEmpty(addressBean.getProvince())) {
      addressBuilder.append(addressBean.getProvince());
    }
    addressBuilder.append(" ");

    //判断市级是否为空，显示市
    if (!TextUtils.isEmpty(addressBean.getCity())
            && !addressBean.getCity().equals(addressBean.getProvince())) {
      addressBuilder.append(addressBean.getCity());
    }
    addressBuilder.append(" ");

    //判断县级地址是否为空不为空就显示
    if (!TextUtils.isEmpty(addressBean.getCounty())
            && !addressBean.getCounty().equals(addressBean.getCity())) {
      addressBuilder.append(addressBean.getCounty());
    }

    return addressBuilder.toString();
  }
}
