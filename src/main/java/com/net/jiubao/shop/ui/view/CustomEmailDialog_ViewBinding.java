/*
 * Fills CustomEmailDialog's three view fields from its layout. The constructor finds each view by
 * id under the source view and casts it to TextView or EditText, and it fails if a view is missing
 * or has another type. unbind clears those fields and may run only once.
 */
package com.net.jiubao.shop.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class CustomEmailDialog_ViewBinding implements Unbinder {
    private CustomEmailDialog target;

    @UiThread
    public CustomEmailDialog_ViewBinding(CustomEmailDialog target) {
        // Without a source view, the search root is the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomEmailDialog_ViewBinding(CustomEmailDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of the wrong class, and the error
        // text names the field.
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomEmailDialog target = this.target;
        // The local copy lets the fields be cleared after this.target is nulled, so a repeated
        // call throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExit = null;
        target.title = null;
        target.pwd = null;
    }
}
