/*
 * Callback through which the payment dialogs report the chosen payType code.
 */
package com.net.jiubao.base.ui.view.pay;

public interface PayBackCall {
    void pay(int payType);

}
