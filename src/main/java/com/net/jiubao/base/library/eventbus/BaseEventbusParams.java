/*
 * Event object posted on EventBus: a tag saying what happened, plus optional int, String and two
 * Object payloads. Each constructor fills only some fields and the rest stay 0 or null, so
 * subscribers must read the fields that match the tag.
 */
package com.net.jiubao.base.library.eventbus;

/**
 * EventBus消息参数
 */
public class BaseEventbusParams<T> {
    private EventbusTagEnum tag;
    private int intParam;
    private String strParam;
    private Object objParam;
    private Object prepareParam;

    public BaseEventbusParams(EventbusTagEnum tag) {
        this.tag = tag;
    }

    public BaseEventbusParams(EventbusTagEnum tag, int intParam) {
        this.tag = tag;
        this.intParam = intParam;
    }

    /**
     * A null second argument resolves to this String constructor, because String is more specific
     * than Object.
     */
    public BaseEventbusParams(EventbusTagEnum tag, String strParam) {
        this.tag = tag;
        this.strParam = strParam;
    }

    /**
     * Takes any payload that is neither a String nor an int; an int argument picks the int
     * constructor instead.
     */
    public BaseEventbusParams(EventbusTagEnum tag, Object objParam) {
        this.tag = tag;
        this.objParam = objParam;
    }

    public BaseEventbusParams(EventbusTagEnum tag, int intParam, String strParam) {
        this.tag = tag;
        this.intParam = intParam;
        this.strParam = strParam;
    }

    public BaseEventbusParams(EventbusTagEnum tag, Object objParam, String strParam) {
        this.tag = tag;
        this.objParam = objParam;
        this.strParam = strParam;
    }

    public BaseEventbusParams(EventbusTagEnum tag, int intParam, String strParam, Object objParam) {
        this.tag = tag;
        this.intParam = intParam;
        this.strParam = strParam;
        this.objParam = objParam;
    }

    /**
     * prepareParam, objParam, intParam
     */
    public BaseEventbusParams(EventbusTagEnum tag, Object prepareParam, Object objParam, int intParam) {
        this.tag = tag;
        this.prepareParam = prepareParam;
        this.objParam = objParam;
        this.intParam = intParam;
    }

    /**
     * objParam, prepareParam, intParam (e.g. ORDER_QUIT_REFRESH: bean, tab index, new shipment state)
     */
    public BaseEventbusParams(EventbusTagEnum tag, Object objParam, int prepareParam, int intParam) {
        // Chosen over the previous constructor when the third argument is an int, which is then
        // boxed into prepareParam as an Integer; the argument order differs from the previous
        // constructor.
        this.tag = tag;
        this.objParam = objParam;
        this.intParam = intParam;
        this.prepareParam = prepareParam;
    }

    public EventbusTagEnum getTag() {
        return tag;
    }

    public int getIntParam() {
        return intParam;
    }

    public String getStrParam() {
        return strParam;
    }

    public Object getObjParam() {
        return objParam;
    }

    public Object getPrepareParam() {
        return prepareParam;
    }

    public void setTag(EventbusTagEnum tag) {
        this.tag = tag;
    }

    public void setIntParam(int intParam) {
        this.intParam = intParam;
    }

    public void setStrParam(String strParam) {
        this.strParam = strParam;
    }

    public void setObjParam(Object objParam) {
        this.objParam = objParam;
    }

    public void setPrepareParam(Object prepareParam) {
        this.prepareParam = prepareParam;
    }
}
