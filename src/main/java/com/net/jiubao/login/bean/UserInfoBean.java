/*
 * Holds the signed-in user's account profile: identifiers and tokens, verification and membership
 * flags, balances and shop data. Extending LitePalSupport lets an instance be saved through
 * LitePal, and implementing Serializable lets it travel in Intent extras, as
 * BindInviteCodeActivity does with the "bean" extra. Almost every member is a plain getter and
 * setter pair over its field. Only getInviteCode and getVipLevel change what they return,
 * substituting an empty string and 1 for missing or non-positive values.
 */
package com.net.jiubao.login.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class UserInfoBean extends LitePalSupport implements Serializable {

    /**
     * Starts as an empty string, so getRole returns "" rather than null until setRole is called
     * with something else.
     */
    private String role = "";
    /**
     * Exposed as isLogin and setLogin; it stays false until a caller sets it, and nothing in this
     * class changes it on its own.
     */
    private boolean isLogin = false;

    //签名
    private String acctoken;
    //用户id(用户手机号码)
    private String accid;
    // 用户昵称
    private String nickName;
    //客户状态 -1,停用 0,正常  1,冻结
    private int customerState;

    //用户类型 0,非平台会员(新用户); 1,平台正式会员
    private int customerType;

   //0,非vip 1。vip会员
    private int ifVip;

    //登录令牌
    private String access_token;

    //用户id(登陆信息和融云)
    private String tokenId;

    // 性别(0表示女，1表示男)
    private int sex;
    //第三方登录标识(openid或者unionid)
    private String thirdIden;

    /**
     * The accessors are getuId and setuId, keeping the lowercase u; BindInviteCodeActivity reads
     * it through getuId after an SMS login.
     */
    private String uId;  //用户id(招商用)

    private String openId;

    /**
     * No value meanings are listed for this field; an unset bean reads 0.
     */
    private int loginType;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    //生日
    private String birthday;

    /**
     * Plain string with no default, so getInvitemsg returns null until it is set.
     */
    private String invitemsg;

    // 返回当前用户是否设置进销存密码   0 未设置  1已设置
    private String isUpdateName;

    // 邮箱
    private String email;
    // 身份证号
    private String idCard;
    // 真实姓名
    private String realName;

    // 认证状态 0,尚未认证  1,已实名认证
    private int authentState;

    // 资料url
    private String archivePath;

    //手机号码
    private String phoneNo;

    //金币数量
    private String gold = "0";

    //红包数量
    private String redpacket = "0";
    //优惠券数量
    private String coupons = "0";

    //邀请码
    private String inviteCode;
    //是否是推广员
    private String isPromoter;

    //个人认证审核结果为成功时时间
    private long authentDateOne;

    //0不是管理员 1是管理员
    private int ifAdmin;

    //shopId
    private String shopUid;

    //个人认证结果0未认证,1:待路\级认证, 2:流程审核不通过,3:已通过
    private int staStep;

    //1普通会员等级; 2赚钱会员等级;  3值钱会员等级;
    private int vipLevel = 1;

    /**
     * Stored as text with no default; getBankCardNo returns null when no value has been set.
     */
    private String bankCardNo;



    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * 邮箱是否绑定（0表示未绑定，1表示已绑定）
     */
    private int ifCheckEmail;
    /**
     * 手机号码是否绑定（0表示未绑定，1表示已绑定）
     */
    private int ifCheckPhoneNo;

    /**
     * 是否绑定银行卡（0表示未绑定，1表示已绑定）
     */
    private int ifCheckBankCard;

    /**
     * 1表示展示入驻按钮  0表示不展示入驻按钮 -1表示未查询到
     */
    private int userAcess;

    /**
     * The three balances are strings starting at "0", so a fresh bean returns "0" rather than
     * null; passing null to a setter makes the matching getter return null.
     */
    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getRedpacket() {
        return redpacket;
    }

    public void setRedpacket(String redpacket) {
        this.redpacket = redpacket;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public String getInvitemsg() {
        return invitemsg;
    }

    public void setInvitemsg(String invitemsg) {
        this.invitemsg = invitemsg;
    }

    /**
     * Long id with public accessors, reading 0 when never set.
     */
    long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }


    /**
     * TextUtils.isEmpty treats both null and "" as empty, so this getter never returns null: a
     * stored null gives "", while "AB12" gives "AB12". The setter stores whatever it receives,
     * null included.
     */
    public String getInviteCode() {
        return TextUtils.isEmpty(inviteCode)?"":inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getIsPromoter() {
        return isPromoter;
    }

    public void setIsPromoter(String isPromoter) {
        this.isPromoter = isPromoter;
    }

    /**
     * Reads 0 until a value is set.
     */
    public long getAuthentDateOne() {
        return authentDateOne;
    }

    public void setAuthentDateOne(long authentDateOne) {
        this.authentDateOne = authentDateOne;
    }

    public int getIfAdmin() {
        return ifAdmin;
    }

    public void setIfAdmin(int ifAdmin) {
        this.ifAdmin = ifAdmin;
    }


    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public String getShopUid() {
        return shopUid;
    }

    public void setShopUid(String shopUid) {
        this.shopUid = shopUid;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getAcctoken() {
        return acctoken;
    }

    public void setAcctoken(String acctoken) {
        this.acctoken = acctoken;
    }

    public int getIfCheckBankCard() {
        return ifCheckBankCard;
    }

    public void setIfCheckBankCard(int ifCheckBankCard) {
        this.ifCheckBankCard = ifCheckBankCard;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * An unset bean reads 0, which the field comment lists as not yet verified.
     */
    public int getAuthentState() {
        return authentState;
    }

    public void setAuthentState(int authentState) {
        this.authentState = authentState;
    }

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getThirdIden() {
        return thirdIden;
    }

    public void setThirdIden(String thirdIden) {
        this.thirdIden = thirdIden;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

        //是否激活 -1，未设密码 0,否 1,是
    private String trades;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * An unset bean reads 0, which the field comment lists as non-VIP.
     */
    public int getIfVip() {
        return ifVip;
    }

    public void setIfVip(int ifVip) {
        this.ifVip = ifVip;
    }

    /**
     * Unlike the other status flags this one is held as a string, so its -1/0/1 states are text
     * and it reads null until set.
     */
    public String getTrades() {
        return trades;
    }

    public void setTrades(String trades) {
        this.trades = trades;
    }

    /**
     * An unset bean reads 0, which the field comment lists as the normal state.
     */
    public int getCustomerState() {
        return customerState;
    }

    public void setCustomerState(int customerState) {
        this.customerState = customerState;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public int getIfCheckPhoneNo() {
        return ifCheckPhoneNo;
    }

    public void setIfCheckPhoneNo(int ifCheckPhoneNo) {
        this.ifCheckPhoneNo = ifCheckPhoneNo;
    }

    public int getIfCheckEmail() {
        return ifCheckEmail;
    }

    public void setIfCheckEmail(int ifCheckEmail) {
        this.ifCheckEmail = ifCheckEmail;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Clamps non-positive stored values to 1, the lowest level in the field comment: 0 or -2 read
     * as 1, while 3 reads as 3. The setter does not clamp, so the field itself can hold 0 even
     * though this getter never returns it.
     */
    public int getVipLevel() {
        return vipLevel<=0?1:vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * An unset bean reads 0, meaning "do not show" per the field comment, not -1 for "not found".
     */
    public int getUserAcess() {
        return userAcess;
    }

    public void setUserAcess(int userAcess) {
        this.userAcess = userAcess;
    }
    /**
     * BindInviteCodeActivity sets this to 0 before finishing login, which the field comment lists
     * as not yet verified.
     */
    public int getStaStep() {
        return staStep;
    }

    public void setStaStep(int staStep) {
        this.staStep = staStep;
    }

    public String getIsUpdateName() {
        return isUpdateName;
    }

    public void setIsUpdateName(String isUpdateName) {
        this.isUpdateName = isUpdateName;
    }

    /**
     * The backing field is declared after these accessors and starts at 0, the first gear listed
     * in its comment.
     */
    public int getShopGear() {
        return shopGear;
    }

    public void setShopGear(int shopGear) {
        this.shopGear = shopGear;
    }

    //大料门店档位 0-万金油    1-老板    2-老板娘  （仅大料门店可用）
    private int shopGear = 0;
}
