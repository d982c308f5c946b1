/*
 * Renders a price into a TextView as styled spans built with SimplifySpanBuild. A currency-sign
 * unit at LEFT_TXT_SIZE comes first, followed by the price at the size getPriceSize picks.
 * leftTxtAmount first puts a colored label before the sign. The theme and shop variants forward to
 * it with the theme color resource, and the shop one also asks for the smaller size on long
 * prices.
 */
package com.net.jiubao.base.utils;

import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;

public class AmountTxtUtils {
    /**
     * Text sizes handed to SpecialTextUnit.setTextSize; the sign and the label always use
     * LEFT_TXT_SIZE, while the price uses one of the other two.
     */
    public static final int LEFT_TXT_SIZE = 12;
    public static final int PRICE_SIZE = 19;
    public static final int PRICE_SIZE_SMALL = 14;

    public static void comAmount(TextView view, String price) {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        SpecialTextUnit txtUnitLeft = new SpecialTextUnit("¥ ");
        txtUnitLeft.setTextSize(LEFT_TXT_SIZE)
                .setGravity(view, 3);
        simplifySpanBuild.append(txtUnitLeft);
        // When price is empty, no price unit is appended, so the view ends up showing only the
        // sign.
        if (ObjectUtils.isNotEmpty(view) && ObjectUtils.isNotEmpty(price)) {
            SpecialTextUnit txtUnitPrice = new SpecialTextUnit(price);
            txtUnitPrice.setTextSize(getPriceSize(price, false))
                    .setGravity(view, 2);
            simplifySpanBuild.append(txtUnitPrice);
        }
        view.setText(simplifySpanBuild.build());
    }

    /**
     * Only a long price with isAddCart set shrinks: "12345.00" (8 chars) with true gives 14, and
     * the same string with false gives 19; comAmount always passes false, so it always gets 19.
     */
    public static int getPriceSize(String originPrice, boolean isAddCart) {
        return (ObjectUtils.isNotEmpty(originPrice) && isAddCart && originPrice.length() >= 7) ? PRICE_SIZE_SMALL : PRICE_SIZE;
    }

    public static void leftTxtAmount(TextView view, String leftTxt, int leftTxtColor, String price) {
        leftTxtAmount(view, leftTxt, leftTxtColor, price, false);
    }

    public static void leftTxtAmount(TextView view, String leftTxt, int leftTxtColor, String price, boolean isShop) {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        SpecialTextUnit txtUnitLeft = new SpecialTextUnit(leftTxt + " ");
        txtUnitLeft.setTextSize(LEFT_TXT_SIZE)
                .setTextColor(ResUtils.getColor(leftTxtColor));
        simplifySpanBuild.append(txtUnitLeft);
        simplifySpanBuild.append(new SpecialTextUnit("¥ ").setTextSize(LEFT_TXT_SIZE));
        // The isShop flag reaches getPriceSize here, so only leftTxtShopAmount can get the smaller
        // price size.
        if (ObjectUtils.isNotEmpty(view) && ObjectUtils.isNotEmpty(price)) {
            SpecialTextUnit txtUnitPrice = new SpecialTextUnit(price);
            txtUnitPrice.setTextSize(getPriceSize(price, isShop));
            simplifySpanBuild.append(txtUnitPrice);
        }
        view.setText(simplifySpanBuild.build());
    }

    public static void leftTxtThemeAmount(TextView view, String leftTxt, String price) {
        leftTxtAmount(view, leftTxt, R.color.theme_color, price);
    }

    public static void leftTxtShopAmount(TextView view, String leftTxt, String price) {
        leftTxtAmount(view, leftTxt, R.color.theme_color, price, true);
    }
}
