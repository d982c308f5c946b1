/*
 * Supplies a guide overlay showing the auction guide image and calls the given click callback with
 * an empty string when the overlay is tapped anywhere. Its position relative to the highlighted
 * view depends on guidePos modulo 4.
 */
package com.net.jiubao.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.net.jiubao.R;
import com.net.jiubao.base.library.guideview.Component;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.utils.ResUtils;

public class GuideAuctionComponent implements Component {
    /**
     * Only the remainder modulo 4 is used, by getFitPosition and getXOffset.
     */
    int guidePos = 0;

    private ImageView image;

    private BaseListener.Click click;

    public GuideAuctionComponent( BaseListener.Click click,int guidePos) {

        this.click = click;
        this.guidePos = guidePos;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_guide_img, null);
        image = (ImageView) linearLayout.findViewById(R.id.image);
        ResUtils.setImageDrawable(image, R.mipmap.guide_auction);
        // The listener is on the whole inflated layout, not just the image.
        linearLayout.setOnClickListener(view -> {click.onClick("");});

        return linearLayout;
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        // Example: guidePos 4 gives 16 and x offset 70, guidePos 7 gives 48 and -70, and guidePos
        // 5 or 6 gives 32 and 0.
        if (guidePos % 4 == 0) {
            return 16;
        } else if (guidePos % 4 == 3) {
            return 48;
        } else {
            return 32;
        }
    }

    @Override
    public int getXOffset() {
        if (guidePos % 4 == 0) {
            return 35 * 2;
        } else if (guidePos % 4 == 3) {
            return -35 * 2;
        } else {
            return 0;
        }
    }

    @Override
    public int getYOffset() {
        return -30;
    }
}
