// Stand-in for SimplifySpan (cn.iwgang.simplifyspan), written from this app's calls.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;

import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

/** Builds a SpannableStringBuilder from plain strings and styled units, in order. */
public class SimplifySpanBuild {
    private final SpannableStringBuilder sb = new SpannableStringBuilder();

    public SimplifySpanBuild() {
    }

    public SimplifySpanBuild append(String text) {
        if (text != null) sb.append(text);
        return this;
    }

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        unit.appendTo(sb);
        return this;
    }

    public SimplifySpanBuild append(SpecialLabelUnit unit) {
        unit.appendTo(sb);
        return this;
    }

    public SpannableStringBuilder build() {
        return sb;
    }
}
