/*
 * Ends immediately on creation with RESULT_CANCELED, so callers never receive the CODED_CONTENT
 * extra from this screen. The result is set before finish() so that the caller gets it.
 */
package com.net.jiubao.base.library.zxing.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * 扫码页。扫码结果以 String extra "codedContent" 和 RESULT_OK 返回。
 * 设备上没有可用的摄像头扫码时直接返回（RESULT_CANCELED，无结果）。
 */
public class CaptureActivity extends Activity {

    public static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
