/*
 * Shared key names for cookie and date entries.
 */
package com.net.jiubao.base.library.rxhttp.constant;

public interface SPKeys {
	String COOKIE="cookie";
	String DATE = "date";
}
