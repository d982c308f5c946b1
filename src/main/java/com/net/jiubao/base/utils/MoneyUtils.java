/*
 * Formats prices for display. money rounds to two decimals half-up and drops trailing zeros, and
 * formatMoney shows values of 10000 or more in units of 万. deleteLine draws a strike-through line
 * over a TextView's text.
 */
package com.net.jiubao.base.utils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyUtils {
    /**
     * 保留两位小数并且去掉小数点后面无效的0
     * @param money
     */
    public static String money(double money) {
        try {
            // valueOf goes through the double's string form. For example, 12.345 becomes 12.35,
            // and 100.0 becomes "100" because toPlainString avoids the 1E+2 form. NaN or infinity
            // throw, and an empty string is returned.
            BigDecimal decimal = BigDecimal.valueOf(money).setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            String s = decimal.toPlainString();
            return s;
        }catch (Exception e){
            e.printStackTrace();
        }catch (Throwable t){}
        return "";


    }

    /**
     * 保留两位小数并且去掉小数点后面无效的0
     * @param moneyString
     */
    public static String money(String moneyString) {
        try {
            BigDecimal decimal = new BigDecimal(moneyString).setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            String s = decimal.toPlainString();
            return s;
        }catch (Exception e){
            e.printStackTrace();
        }catch (Throwable t){}
        // Input that cannot be parsed, including null, is returned exactly as given.
        return moneyString;
    }

    public static void deleteLine(TextView tv){
        //设置删除线
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 超过10000显示 xx.xx 万
     * @param price
     * @return
     */
    public static int THOUSAND=10000;
    public static String formatMoney(String price){
        try{
            if(TextUtils.isEmpty(price)){
                return price;
            }
            if(price.contains("议价")){
                return price;
            }
            double p=Double.parseDouble(price);
            if(p<THOUSAND){//小于10000  原价显示  xxx.xx
                return price;
            }
            BigDecimal big=new BigDecimal(price);
            BigDecimal bigDecimal = big.divide(new BigDecimal("10000"));
            // Dividing by 10000 always terminates, and DecimalFormat then rounds to two places;
            // for example, "123456" gives "12.35万".
            String format = new DecimalFormat("0.00").format(bigDecimal);
            if(TextUtils.isEmpty(format)){
                return price;
            }
            String[] split = format.split("\\.");
            // Whole multiples of 10000 drop the decimals, so "50000" gives "5万". "10000.5" is not
            // a multiple and gives "1.00万".
            boolean b=p % THOUSAND==0;
            if(b){
                String intPrice=split[0];//获取到xx
                return intPrice+"万";
            }else{
                return format+"万";
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return price;
    }
}
