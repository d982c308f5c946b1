// Stand-in for IndicatorSeekBar (com.warkiz.widget), written from this app's calls.
package com.warkiz.widget;

import android.view.View;

/** The bubble above an IndicatorSeekBar's thumb; its content view is supplied by the caller. */
public class Indicator {
    private final IndicatorSeekBar seekBar;

    Indicator(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void setTopContentView(View topContentView) {
        seekBar.setTopContent(topContentView);
    }
}
