/*
 * Static helpers that act on the Robolectric application and its views: granting permissions,
 * registering a package as installed, finding a shown dialog, and laying out a list so that its
 * rows exist.
 */
package com.net.jiubao.base;

import android.app.Dialog;
import android.content.pm.*;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

public final class Phone {
    private Phone() {
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    public static void install(String packageName) {
        // A minimal PackageInfo, with only the package name in it and in its ApplicationInfo, is
        // enough for the shadow package manager to list the package as installed.
        PackageInfo p = new PackageInfo();
        p.packageName = packageName;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /** A dialog on screen of the type with a view of this id, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T shown(Class<T> type, int id) {
        // The first match in the shadow's list of shown dialogs wins. isShowing filters out
        // dialogs that were shown earlier and have since been dismissed, and the view id tells
        // apart dialogs of the same class that use different layouts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing() && d.findViewById(id) != null) return (T) d;
        }
        return null;
    }

    public static <T extends RecyclerView> T laidOut(T list) {
        // The width is exactly 1080 px and the height unspecified, so the list is measured to its
        // content rather than cut to a screen height. The following layout call is what creates
        // and binds the child rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }
}
