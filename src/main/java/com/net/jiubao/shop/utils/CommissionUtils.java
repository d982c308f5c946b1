/*
 * Sets a TextView's commission label from a goods type, a price and a rate string.
 * showAllCommission hides the view and then sends each goods type to one helper. Each helper shows
 * the label only for users whose UserUtils.getStoreVipRole returns true. The text is either a
 * money amount from mulCommission or the raw rate as a percentage.
 */
package com.net.jiubao.shop.utils;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.base.utils.BigDecimalUtils;
import com.net.jiubao.login.utils.UserUtils;

public class CommissionUtils {
    public static void showAllCommission(TextView tvView, int goodsType, String price, String rate, boolean isBeenPur, int activitiesType) {
        // Hiding first means an unknown goods type, or a helper that returns without acting,
        // leaves the label hidden.
        tvView.setVisibility(View.GONE);
        switch (goodsType) {
            case 0:
                showOrdinaryCommission(tvView, price, rate, isBeenPur);
                break;
            case 1:
            case 2:
                showCommission(tvView, price, rate);
                break;
            case 3:
                showBargainCommissionRate(tvView, rate, activitiesType);
                break;
            case 4:
                showCommissionRate(tvView, rate);
                break;
        }
    }

    public static void showCommission(TextView tvView, String price, String rate) {
        if (UserUtils.getStoreVipRole()) {
            // The empty check keeps an empty rate from being parsed; a non-numeric rate still
            // throws NumberFormatException here.
            if (ObjectUtils.isNotEmpty(rate) && Double.parseDouble(rate) >= 0) {
                tvView.setText("赚¥" + mulCommission(price, rate));
                tvView.setVisibility(View.VISIBLE);
            } else {
                tvView.setVisibility(View.GONE);
            }
        } else {
            tvView.setVisibility(View.GONE);
        }
    }

    /**
     * The rate is a percentage: price "100" and rate "15" give 100 × 15 = 1500, then × 0.01 = 15,
     * which BigDecimalUtils.compareTo turns into the returned string.
     */
    public static String mulCommission(String price, String rate) {
        double commissionRate = BigDecimalUtils.mul(Double.parseDouble(price), Double.parseDouble(rate));
        double c = commissionRate * 0.01;
        String pCommission = BigDecimalUtils.compareTo(c);
        return pCommission;
    }

    public static void showCommissionRate(TextView tvView, String rate) {
        if (UserUtils.getStoreVipRole()) {
            if (ObjectUtils.isNotEmpty(rate) && Double.parseDouble(rate) >= 0) {
                tvView.setText("赚" + rate + "%");
                tvView.setVisibility(View.VISIBLE);
            } else {
                tvView.setVisibility(View.GONE);
            }
        } else {
            tvView.setVisibility(View.GONE);
        }
    }

    public static void showLiveCommissionRate(TextView tvView, String rate) {
        if (UserUtils.getStoreVipRole()) {
            tvView.setText("分享赚" + rate + "%");
            tvView.setVisibility(View.VISIBLE);
        } else {
            tvView.setVisibility(View.GONE);
        }
    }

    public static void showOrdinaryCommission(TextView tvView, String price, String rate, boolean isBeenPur) {
        // Nothing is hidden here when the check fails, so a direct caller keeps whatever
        // visibility the view already had.
        if (UserUtils.getStoreVipRole() && !isBeenPur) {
            showCommission(tvView, price, rate);
        }
    }

    public static void showBargainCommissionRate(TextView tvView, String rate, int flag) {
        if (UserUtils.getStoreVipRole()) {
            // Only flag 1 shows the rate.
            if (flag == 1) {
                showCommissionRate(tvView, rate);
            } else {
                tvView.setVisibility(View.GONE);
            }
        } else {
            tvView.setVisibility(View.GONE);
        }
    }

}
