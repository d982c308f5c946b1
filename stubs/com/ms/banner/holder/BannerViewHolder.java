// Stand-in for Banner (com.ms.banner), written from this app's calls.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/** Creates and fills one banner page. */
public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
