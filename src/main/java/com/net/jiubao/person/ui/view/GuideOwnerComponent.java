/*
 * Supplies a guide overlay component: an inflated layout that shows a fixed guide image and
 * forwards taps to the listener given at construction. It also returns fixed anchor, fit position
 * and x/y offset values that the guide framework reads to place the component.
 */
package com.net.jiubao.person.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.net.jiubao.R;
import com.net.jiubao.base.library.guideview.Component;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.utils.ResUtils;

public class GuideOwnerComponent implements Component {
  private ImageView image;
  private BaseListener.Click click;

  public GuideOwnerComponent(BaseListener.Click click) {

    this.click = click;
  }

  @Override
  public View getView(LayoutInflater inflater) {
    // The layout is inflated with a null parent, so layout params from the layout's root are not
    // applied.
    LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layout_guide_img, null);
    image = (ImageView) ll.findViewById(R.id.image);
    ResUtils.setImageDrawable(image, R.mipmap.guide_person);

    // A tap anywhere on the inflated root, not only on the image, calls the listener with an empty
    // string.
    ll.setOnClickListener(view -> click.onClick(""));

    return ll;
  }

  @Override
  public int getAnchor() {
    return 2;
  }

  @Override
  public int getFitPosition() {
    return 32;
  }

  @Override
  public int getXOffset() {
    return 0;
  }

  @Override
  public int getYOffset() {
    return -30;
  }
}
