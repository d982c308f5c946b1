/*
 * Login-method constants with no attached values; compare them by identity.
 */
package com.net.jiubao.base.enumstate;

/**
 * 登录方式
 */
public enum LoginTypeEnum {
    WX_TYPE,
    QQ_TYPE,
    SMS_TYPE
}
