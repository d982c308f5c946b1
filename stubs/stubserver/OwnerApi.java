/*
 * Stand-in for the shop's API server, which can't be had here: the shop-owner ("店主") side:
 * becoming an owner with an invite code, owner home, commissions and rewards computed from the
 * orders of invited users, invite management, owner tools and lucky bags (send, list, detail).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.ApiServer.*;

final class OwnerApi {
    private OwnerApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;

        s.auth("/livenet/shop/getshopkeeper", r -> {
            String code = r.req("invitecode");
            Store.User inviter = st.findByField("inviteCode", code);
            boolean seedCode = false;
            for (com.google.gson.JsonElement e : st.seed.getAsJsonArray("ownerInviteCodes")) seedCode |= code.equals(e.getAsString());
            if (!seedCode && (inviter == null || i(inviter.info, "shopGear") < 1 || i(inviter.info, "shopGear") > 3)) throw err("邀请码无效");
            if (inviter == r.user) throw err("不能使用自己的邀请码");
            if (i(r.user.info, "shopGear") != 0) throw err("您已提交过申请");
            r.user.info.addProperty("shopGear", 4);
            r.user.info.addProperty("role", s(r.user.info, "role") + ",10");
            r.user.info.addProperty("ownerDepositNo", "D" + r.user.uid);
            if (inviter != null && r.user.inviter == null) {
                r.user.inviter = inviter.uid;
                inviter.fans.add(r.user.uid);
            }
            return "邀请码有效，请缴纳保证金";
        });
        s.auth("/livenet/shop/shopkeeper", r -> {
            Store.User u = r.user;
            int gear = i(u.info, "shopGear");
            double goods = 0, pending = 0;
            for (JsonObject c : commissions(st, u)) {
                goods += d(c, "goodsCommission");
                if ("0".equals(s(c, "state"))) pending += d(c, "goodsCommission");
            }
            int subs = 0;
            for (Store.User f : st.users.values()) if (u.uid.equals(f.inviter) && i(f.info, "shopGear") >= 1 && i(f.info, "shopGear") <= 3) subs++;
            return o("promote", money(goods), "waitRecorded", money(pending), "goodsCommission", money(goods), "role", s(u.info, "role"),
                    "gearName", gear >= 1 && gear <= 3 ? "店主" : "普通会员", "inviteCode", s(u.info, "inviteCode"), "gearLevel", gear >= 1 && gear <= 3 ? gear : 0,
                    "subShopkeeper", String.valueOf(subs), "fans", String.valueOf(u.fans.size()), "remaining", money(u.money),
                    "banaList", HomeApi.bannersOf(st, "8"), "shopGear", gear);
        });
        s.auth("/livenet/shop/shopUtilList", r -> st.seedArray("shopUtils"));
        s.auth("/livenet/shop/goodscommission", r -> {
            String state = r.opt("state", "");
            if (!state.isEmpty() && !state.equals("0") && !state.equals("1") && !state.equals("-1")) throw err("参数 state 不正确");
            List<JsonObject> list = new ArrayList<>();
            double total = 0;
            for (JsonObject c : commissions(st, r.user)) {
                total += d(c, "goodsCommission");
                if (state.isEmpty() || state.equals(s(c, "state"))) list.add(c);
            }
            return o("day", money(total), "month", money(total), "totalGoodsCommission", money(total), "page", page(list, r));
        });
        s.auth("/livenet/shop/invitecommission", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.User f : invitees(st, r.user)) {
                if (i(f.info, "shopGear") < 1 || i(f.info, "shopGear") > 3) continue;
                list.add(o("inviteKeeperPic", s(f.info, "archivePath"), "inviteKeeperName", s(f.info, "nickName"),
                        "inviteCommission", "50.00", "inviteKeeperPhone", s(f.info, "phoneNo"), "gearName", "店主"));
            }
            return o("subShopkeeper", String.valueOf(list.size()), "totalInviteCommission", money(list.size() * 50.0), "page", page(list, r));
        });
        s.auth("/livenet/shop/teamcommission", r -> {
            List<JsonObject> list = new ArrayList<>();
            double total = 0;
            for (Store.User f : invitees(st, r.user)) {
                double sale = paid(f);
                total += sale * 0.02;
                list.add(o("teamKeeperPic", s(f.info, "archivePath"), "gearName", "", "teamKeeperName", s(f.info, "nickName"),
                        "teamKeeperPhone", s(f.info, "phoneNo"), "teamKeeperOrder", String.valueOf(f.orders.size()),
                        "teamSale", money(sale), "teamCommission", money(sale * 0.02)));
            }
            return o("subShopkeeper", String.valueOf(list.size()), "totalTeamCommission", money(total), "page", page(list, r));
        });
        s.auth("/livenet/shop/culturecommission", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.User f : invitees(st, r.user)) {
                if (i(f.info, "shopGear") < 1 || i(f.info, "shopGear") > 3) continue;
                list.add(o("cultureKeeperPic", s(f.info, "archivePath"), "cultureKeeperName", s(f.info, "nickName"),
                        "gearName", "店主", "createTimeVo", Store.nowText()));
            }
            return o("singleCultureCommission", "20.00", "totalCultureCommission", money(list.size() * 20.0), "page", page(list, r));
        });
        s.auth("/livenet/shop/salecommission", r -> {
            List<JsonObject> list = new ArrayList<>();
            double total = 0;
            for (Store.User f : invitees(st, r.user)) {
                double sale = paid(f);
                total += sale * 0.01;
                list.add(o("teamKeeperPic", s(f.info, "archivePath"), "teamKeeperName", s(f.info, "nickName"), "gearName", "",
                        "teamSale", money(sale), "teamCommission", money(sale * 0.01)));
            }
            return o("todaySaleCommission", money(total), "totalSaleCommission", money(total), "monthSaleCommission", money(total), "page", page(list, r));
        });

        // ------------------------------------------------ invite management
        s.auth("/livenet/shop/myinviteList", r -> {
            r.oneOf("type", "0", "1");
            r.req("issend");
            boolean owners = "0".equals(r.opt("type"));
            List<JsonObject> list = new ArrayList<>();
            for (Store.User f : invitees(st, r.user)) {
                boolean isOwner = i(f.info, "shopGear") >= 1 && i(f.info, "shopGear") <= 3;
                if (owners != isOwner) continue;
                list.add(o("buyerPic", s(f.info, "archivePath"), "buyerName", s(f.info, "nickName"), "createTime", Store.now(),
                        "goodsCommission", money(paid(f) * 0.05), "buyerUid", f.uid));
            }
            return o("page", page(list, r));
        });
        s.auth("/livenet/shop/myinviteCount", r -> {
            int fans = 0, subs = 0;
            double fanEarn = 0, subEarn = 0;
            for (Store.User f : invitees(st, r.user)) {
                if (i(f.info, "shopGear") >= 1 && i(f.info, "shopGear") <= 3) {
                    subs++;
                    subEarn += paid(f) * 0.05;
                } else {
                    fans++;
                    fanEarn += paid(f) * 0.05;
                }
            }
            return o("totalFansNumber", fans, "totalFanEarnings", money(fanEarn), "totalSubNumber", subs,
                    "totalSubEarnings", money(subEarn), "issend", i(r.user.info, "inviteMsgSwitch"));
        });
        s.auth("/livenet/shop/myinviteDetail", r -> {
            r.req("type");
            Store.User f = st.userByUid(r.req("buyerId"));
            if (f == null || !r.user.uid.equals(f.inviter)) throw err("邀请用户不存在");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : commissionsOf(st, f)) list.add(c);
            return o("userInfo", o("buyerPic", s(f.info, "archivePath"), "buyerName", s(f.info, "nickName"), "createTime", Store.now(),
                    "goodsCommission", money(paid(f) * 0.05)), "page", page(list, r));
        });
        s.auth("/livenet/shop/myinviteSendMsg", r -> {
            String on = r.oneOf("issend", "0", "1");
            r.req("type");
            r.user.info.addProperty("inviteMsgSwitch", Integer.parseInt(on));
            return o("issend", on);
        });
        s.auth("/livenet/shop/myinviteSendStatus", r -> o("issend", String.valueOf(i(r.user.info, "inviteMsgSwitch"))));

        // ------------------------------------------------ lucky bags (red packets to fans, resType 3)
        s.auth("/livenet/redPacketActivity/redPacketInfo", r -> {
            r.oneOf("resType", "3");
            double total = 0, back = 0, taken = 0;
            int copies = 0, takenNum = 0, backNum = 0;
            for (JsonObject b : r.user.luckyBags) {
                total += d(b, "amount");
                copies += i(b, "copies");
                taken += d(b, "redAmount");
                takenNum += i(b, "redNum");
                back += d(b, "backAmount");
                backNum += i(b, "backNum");
            }
            return o("presentation", "福袋将发给关注店铺的粉丝，24小时未领完自动退回", "amount", money(r.user.money),
                    "redPacketGroup", o("totalAmount", money(total), "totalCopies", copies, "totalRedAmount", money(taken),
                            "totalRedNum", takenNum, "totalResidueAmount", money(total - taken - back), "totalBackNum", backNum,
                            "totalBackAmount", money(back), "totalRemainAmount", copies - takenNum - backNum, "totalShareNum", 0),
                    "sendAmounts", st.seedArray("luckyBagAmounts"));
        });
        s.auth("/livenet/redPacketActivity/redPacketList", r -> {
            r.oneOf("resType", "3");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : r.user.luckyBags) if (i(b, "paid") == 1) list.add(bagRow(b));
            return o("page", page(list, r));
        });
        s.auth("/livenet/redPacketActivity/sendRedPacket", r -> {
            r.oneOf("resType", "3");
            double amount = r.reqMoney("sendAmount");
            int count = r.reqInt("count");
            if (amount <= 0) throw err("参数 sendAmount 不正确");
            if (count < 1 || amount / count < 0.01) throw err("参数 count 不正确");
            String id = st.nextId("lb");
            JsonObject bag = o("id", id, "amount", money(amount), "copies", count, "startTime", Store.now(),
                    "endTime", Store.now() + 24L * 3600 * 1000, "redNum", 0, "redAmount", "0.00", "backNum", 0, "backAmount", "0.00",
                    "fansCount", r.user.fans.size(), "shopFocus", 0, "orderId", "LB" + id, "takers", new JsonArray());
            r.user.luckyBags.add(0, bag);
            if (r.user.money >= amount) {
                st.addMoney(r.user, -amount, 4, "发福袋");
                bag.addProperty("paid", 1);
                return o("status", 1, "redId", id, "type", 1, "order", null);
            }
            bag.addProperty("paid", 0);
            // the balance covers what it can; WeChat pays the rest (the balance part is taken when paid)
            bag.addProperty("balancePart", money(r.user.money));
            return o("status", 1, "redId", id, "type", 2, "order", OrderApi.wxPay(st, "LB" + id));
        });
        s.auth("/livenet/redPacketActivity/redPacketOrder", r -> {
            String orderId = r.req("orderId");
            for (JsonObject b : r.user.luckyBags) if (orderId.equals(s(b, "orderId"))) {
                return o("status", i(b, "paid") == 1 ? 2 : 1, "redId", s(b, "id"), "type", 2, "order", null);
            }
            throw err("订单不存在");
        });
        s.auth("/livenet/redPacketActivity/redPacketDetail", r -> {
            JsonObject b = bag(r);
            JsonObject x = b.deepCopy();
            x.remove("takers");
            x.addProperty("status", bagStatus(b));
            return x;
        });
        s.auth("/livenet/redPacketActivity/redPacketShareInfo", r -> {
            r.oneOf("resType", "3");
            JsonObject b = bag(r);
            return o("title", s(r.user.info, "nickName") + " 的店铺福袋", "content", "关注店铺即可领取福袋",
                    "shareUrl", s.baseUrl() + "luckybag/" + s(b, "id"), "photoUrl", s.baseUrl() + s(r.user.info, "archivePath"), "redId", s(b, "id"));
        });
        s.auth("/livenet/redPacketActivity/snatchRedPacketList", r -> {
            JsonObject b = bag(r);
            String status = r.opt("status");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : UserApi.objects(b.getAsJsonArray("takers"))) {
                if (status == null || status.equals(s(t, "status"))) list.add(t);
            }
            return page(list, r);
        });
    }

    private static JsonObject bag(Req r) {
        String id = r.req("redId");
        for (JsonObject b : r.user.luckyBags) if (id.equals(s(b, "id"))) return b;
        throw err("福袋不存在");
    }

    /** 1 running, 2 all taken, 3 expired. */
    private static int bagStatus(JsonObject b) {
        if (i(b, "redNum") >= i(b, "copies")) return 2;
        if (Long.parseLong(s(b, "endTime")) < Store.now()) return 3;
        return 1;
    }

    private static JsonObject bagRow(JsonObject b) {
        return o("id", s(b, "id"), "startTime", Long.parseLong(s(b, "startTime")), "copies", i(b, "copies"),
                "backAmount", d(b, "backAmount"), "status", bagStatus(b), "amount", s(b, "amount"), "itemType", 0);
    }

    private static List<Store.User> invitees(Store st, Store.User u) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User f : st.users.values()) if (u.uid.equals(f.inviter)) list.add(f);
        return list;
    }

    private static double paid(Store.User u) {
        double sum = 0;
        for (JsonObject o : u.orders) if (i(o, "ispay") == 1) sum += d(o, "ordertotalprice");
        return sum;
    }

    /** Goods commission rows (5%) for the paid orders of everyone the user invited. */
    private static List<JsonObject> commissions(Store st, Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.User f : invitees(st, u)) list.addAll(commissionsOf(st, f));
        return list;
    }

    private static List<JsonObject> commissionsOf(Store st, Store.User f) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : f.orders) {
            if (i(o, "ispay") != 1) continue;
            JsonObject w = OrderApi.firstWare(o);
            int os = i(o, "orderstate");
            list.add(o("wareMainPictureUrl", s(w, "wareMainPictureUrl"), "buyerPic", s(f.info, "archivePath"), "wareName", s(w, "wareName"),
                    "wareNum", s(w, "wareNum"), "buyerName", s(f.info, "nickName"), "orderPrice", s(o, "ordertotalprice"),
                    "goodsCommission", money(d(o, "ordertotalprice") * 0.05), "createTimeVo", s(o, "orderTime"),
                    "createTime", Long.parseLong(s(o, "createTime")), "state", os == 8 ? "-1" : os == 4 || os == 5 ? "1" : "0"));
        }
        return list;
    }
}
