/*
 * Describes one promotion-reward entry as an icon resource, a title and a description. It also
 * builds the fixed list of entries shown for a given account type.
 */
package com.net.jiubao.owner.bean;

import com.net.jiubao.R;

import java.util.ArrayList;
import java.util.List;

public class PromotionRewardBean {

    private int icon;
    private String title;
    private String desc;

    /**
     * The icon is a drawable resource id, such as an R.mipmap constant, not image data.
     */
    public PromotionRewardBean(int icon, String title, String desc) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Always adds the same three entries; type 1 or 2 adds a fourth, and only type 1 adds a fifth.
     * So type 1 gives 5 entries, type 2 gives 4 and any other value, such as 0, gives 3. The
     * method builds a new list on each call and sets no state despite its name.
     */
    public static List<PromotionRewardBean> setPromotionRewardList(int type) {
        List<PromotionRewardBean> list = new ArrayList<>();
        list.add(new PromotionRewardBean(R.mipmap.promotion_reward_one, "商品佣金", "包括自购/分享销售商品获得的商品佣金"));
        list.add(new PromotionRewardBean(R.mipmap.promotion_reward_two, "邀请佣金", "邀请用户开通行家店铺获得的奖励"));
        list.add(new PromotionRewardBean(R.mipmap.promotion_reward_three, "服务奖励", "服务商通过服务获得的奖励"));
        if (type==1||type==2) {
            list.add(new PromotionRewardBean(R.mipmap.promotion_reward_four, "培养奖励", "包括团队整体销售等类型的奖励佣金"));
            if (type==1) {
                list.add(new PromotionRewardBean(R.mipmap.promotion_reward_five, "销售奖励", "包括团队店铺满足分佣条件的销售佣金"));
            }
        }

        return list;
    }
}
