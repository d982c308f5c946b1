/*
 * Holds a parameterless click callback interface.
 */
package com.net.jiubao.base.utils;

public class ComListener2 {

    public interface ClickListener {
        void onClick();
    }
}
