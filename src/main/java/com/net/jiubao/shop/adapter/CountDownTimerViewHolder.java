/*
 * A view holder that adds a public CountDownTimer slot, so an adapter can attach one timer to a
 * row.
 */
package com.net.jiubao.shop.adapter;

import android.os.CountDownTimer;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class CountDownTimerViewHolder extends BaseViewHolder {
    public CountDownTimer countDownTimer;

    public CountDownTimerViewHolder(View view) {
        super(view);
    }
}
