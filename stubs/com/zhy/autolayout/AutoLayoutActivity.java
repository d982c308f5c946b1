// Stand-in for AndroidAutoLayout (com.zhy.autolayout), written from this app's calls.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/** Base activity; the stand-in keeps layout sizes as written (no design-size scaling). */
public class AutoLayoutActivity extends AppCompatActivity {
}
