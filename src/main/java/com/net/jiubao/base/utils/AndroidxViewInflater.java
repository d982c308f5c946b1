package com.net.jiubao.base.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatViewInflater;

/**
 * The permission screen of utilcode (UtilsTransActivity) is an androidx AppCompatActivity, while the
 * AppCompat layouts it inflates are the support library's, which name android.support.v7.widget views.
 * This inflater builds the androidx view of the same name instead. Set as viewInflaterClass in the
 * screen's theme (ActivityTranslucent.Androidx).
 */
public class AndroidxViewInflater extends AppCompatViewInflater {

    private static final String SUPPORT_WIDGET = "android.support.v7.widget.";

    @Override
    protected View createView(Context context, String name, AttributeSet attrs) {
        if (!name.startsWith(SUPPORT_WIDGET)) {
            return null;
        }
        try {
            return (View) Class.forName("androidx.appcompat.widget." + name.substring(SUPPORT_WIDGET.length()))
                    .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
