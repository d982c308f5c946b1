// Stand-in for SimplifySpan (cn.iwgang.simplifyspan), written from this app's calls.
package cn.iwgang.simplifyspan.other;

import android.text.style.ClickableSpan;
import android.widget.TextView;

public interface OnClickableSpanListener {
    void onClick(TextView tv, ClickableSpan clickableSpan);
}
