// Stand-in for Banner (com.ms.banner), written from this app's calls.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
