/*
 * AlertDialog pinned to the bottom of the screen at full width and content height, with a
 * transparent background and a custom window animation. The delete and cancel views both route
 * through onClick to an optional OnDialogClickListener. Neither button dismisses the dialog on its
 * own, so the listener must do it.
 */
package com.net.jiubao.base.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.net.jiubao.R;

public class BottomDialog extends AlertDialog implements View.OnClickListener {

    private OnDialogClickListener dialogListener;

    public BottomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        // The content goes on the window inside onCreate, after super, so the views below exist
        // before they are looked up.
        window.setContentView(R.layout.dialog_user_addreess);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.exist_menu_animStyle);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        // Pushes the edited attributes so the width, height and bottom gravity take effect.
        onWindowAttributesChanged(attributes);

        // Both ids must be in dialog_user_addreess, or setting the listeners fails with a null
        // view.
        View delete = window.findViewById(R.id.delete);
        View cancel = window.findViewById(R.id.cancel);
        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are ignored.
        if (v == null || dialogListener == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.delete:
                dialogListener.onDelete();
                break;

            case R.id.cancel:
                dialogListener.onCancel();
                break;
        }
    }

    /**
     * May be called before or after show, since onClick reads the field at click time.
     */
    public void setOnDialogClickListener(OnDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface OnDialogClickListener {

        void onDelete();

        void onCancel();
    }
}
