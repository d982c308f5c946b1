/*
 * Describes one market map banner entry: ids, a shop mall URL string, a feature type, archive
 * path, name, creation time, ident, order number and type. Every accessor stores or returns its
 * field unchanged. Unlike the other beans in this package, it does not implement Serializable, so
 * it cannot be passed as a Serializable extra as it stands.
 */
package com.net.jiubao.home.bean;

public class MarketmapBanner {

    private String uid;
    private String shop_mall_url;
    /**
     * The primitive fields feature_type, create_time and order_no read 0 until set, so a 0 cannot
     * be told apart from a missing value.
     */
    private int feature_type;
    private String archivePath;
    private String name;
    /**
     * Held as a long, which is wide enough for values past the int range.
     */
    private long create_time;
    private String ident;
    private String xeuid;
    private String type;
    /**
     * Only stored here; the class does no sorting, so any ordering by order_no happens in callers.
     */
    private int order_no;

    public int getOrder_no() {
        return order_no;
    }

    public void setOrder_no(int order_no) {
        this.order_no = order_no;
    }

    public int getFeature_type() {
        return feature_type;
    }

    public void setFeature_type(int feature_type) {
        this.feature_type = feature_type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShop_mall_url() {
        return shop_mall_url;
    }

    public void setShop_mall_url(String shop_mall_url) {
        this.shop_mall_url = shop_mall_url;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getXeuid() {
        return xeuid;
    }

    public void setXeuid(String xeuid) {
        this.xeuid = xeuid;
    }

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
