/*
 * Stand-in for the shop's API server, which can't be had here: live rooms (hall, followed rooms,
 * search, entering a room, black list, likes, reports) and red packets laid in rooms and on videos.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.ApiServer.*;

final class LiveApi {
    private LiveApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;

        s.on("/livenet/livenet/getlivelistappsub", r -> page(hall(st), r));
        s.auth("/livenet/livenet/myfollowlive", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : st.lives.values()) if (r.user.followShops.contains(s(l, "shopid"))) list.add(l);
            return page(list, r);
        });
        s.on("/livenet/videoview/searchlivelist", r -> {
            String key = r.opt("searchname", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : hall(st)) {
                if (s(l, "seedroomname").contains(key) || s(l, "nickname").contains(key) || s(l, "liveTitle").contains(key)) list.add(l);
            }
            return page(list, r);
        });
        s.on("/livenet/chatroom/enterliveroom", r -> {
            JsonObject l = live(st, r.req("livecreat"));
            JsonObject shop = st.stores.get(s(l, "shopid"));
            boolean follow = r.user != null && r.user.followShops.contains(s(l, "shopid"));
            l.addProperty("watchNumber", String.valueOf(Integer.parseInt(s(l, "watchNumber")) + 1));
            // The room's livemap.seedingstate counts 1, 2 and 3 as not live (LiveActivity); the list's "1" (live) is 0 here.
            // The anchor chats under its uid (livecreat): the app compares livecreat with IM senders and opens coupons and the room by accid.
            JsonObject map = o("uid", s(l, "uid"), "roomid", s(l, "roomuid"), "roomNum", s(l, "roomuid"), "anchoruid", s(l, "anchoruid"),
                    "shopuid", s(l, "shopid"), "customuid", s(l, "anchoruid"), "nickname", s(l, "nickname"), "archivePath", s(l, "archivePath"),
                    "seedroomname", s(l, "seedroomname"), "liveTitle", s(l, "liveTitle"), "coverPath", s(l, "livephoto"),
                    "rtmpPlayUrl", s(l, "rtmpPlayUrl"), "hlsPlayUrl", s(l, "rtmpPlayUrl"), "playUrl", s(l, "rtmpPlayUrl"),
                    "hub", s(l, "hub"), "accid", s(l, "anchoruid"), "seedingstate", "1".equals(s(l, "seedingstate")) ? 0 : 2,
                    "follow", follow ? 1 : 0, "isfollow", follow ? 1 : 0, "entertime", Store.now(), "seedingstarttime", Store.now() - 600000,
                    "customerServiceAccid", shop == null ? "" : s(shop, "customerServiceAccid"), "shopName", shop == null ? "" : s(shop, "shopName"),
                    "aboutStore", shop == null ? "" : s(shop, "aboutStore"), "liveIntro", s(l, "liveTitle"), "shareContent", s(l, "liveTitle"),
                    "mainpictureurlarray", new JsonArray(), "livePlayBack", new JsonArray(), "hotKeyData", new JsonArray(),
                    "gearLevel", 1, "gearName", "金牌主播", "commissionRate", s(l, "commissionRate"), "equipmentType", "1", "trades", "");
            JsonArray reds = new JsonArray();
            for (JsonObject rp : st.redPackets.values()) if (s(l, "uid").equals(s(rp, "resRelation")) && i(rp, "remainAmount") > 0) reds.add(rp);
            int coupons = 0;
            for (JsonObject c : st.coupons.values()) if (s(l, "shopid").equals(s(c, "shopId"))) coupons++;
            Store.User u = r.user;
            return o("token", u == null ? "" : s(u.info, "acctoken"), "accid", u == null ? "" : s(u.info, "accid"),
                    "chatroomid", s(l, "roomuid"), "jiubaoScore", u == null ? "0" : String.valueOf(u.points), "livemap", map,
                    "usernickname", u == null ? "游客" : s(u.info, "nickName"), "livecreat", s(l, "anchoruid"),
                    "vipLevel", u == null ? 1 : i(u.info, "vipLevel"), "pointNumber", String.valueOf(i(l, "likes")),
                    "isOutWatcherMaxNum", "0", "rateCount", 0, "iscoupon", coupons > 0 ? 1 : 0, "liveNotice", "欢迎来到直播间，文明观看",
                    "heatValue", s(l, "heatvalue"), "seedingstarttime", Store.now() - 600000, "redList", reds,
                    "liveOrderCount", 0, "watchNum", s(l, "watchNumber"));
        });
        s.on("/livenet/livenet/getisblacklist", r -> {
            live(st, r.req("anchorUid"));
            r.req("customerUid");
            return o("isblack", 0);
        });
        s.auth("/livenet/follow/clickfllowlike", r -> {
            JsonObject l = live(st, r.req("chatRoomId"));
            int n = r.reqInt("pointNumber");
            if (n < 1 || n > 100) throw err("参数 pointNumber 不正确");
            l.addProperty("likes", i(l, "likes") + n);
            return String.valueOf(i(l, "likes"));
        });
        s.auth("/livenet/report/toreport", r -> {
            int type = r.reqInt("reportType");
            st.reports.add(o("roomNum", r.req("roomNum"), "allegedUid", r.opt("allegedUid", ""), "reportType", type,
                    "cause", r.req("cause"), "reporter", r.user.uid, "time", Store.nowText()));
            return o("msg", "举报成功，我们会尽快处理");
        });

        // ------------------------------------------------ red packets on videos and in rooms
        s.on("/livenet/redpacket/getisred", r -> {
            String id = r.req("id");
            JsonArray list = new JsonArray();
            for (JsonObject rp : st.redPackets.values()) if (id.equals(s(rp, "resRelation")) && i(rp, "remainAmount") > 0) list.add(rp);
            return o("list", list);
        });
        s.auth("/livenet/redpacket/redenvelope", r -> {
            String typeId = r.req("id");
            JsonObject amountType = null;
            for (JsonObject a : UserApi.objects(st.seedArray("withdrawAmounts"))) if (typeId.equals(s(a, "id"))) amountType = a;
            if (amountType == null) throw err("红包金额不正确");
            String resType = r.oneOf("resType", "1", "2");
            String target = r.req("resRelation");
            if ("2".equals(resType)) st.video(target);
            else live(st, target);
            double amount = d(amountType, "money");
            if (amount > r.user.money) throw err("余额不足");
            int copies = Math.max(1, i(amountType, "num"));
            st.addMoney(r.user, -amount, 3, "发红包");
            String id = st.nextId("rp");
            st.redPackets.put(id, o("id", id, "redMsg", r.opt("redMsg", "恭喜发财，大吉大利"), "creationTime", Store.nowText(),
                    "updateTime", Store.nowText(), "shopUid", r.user.uid, "amount", money(amount), "remainAmount", copies,
                    "copies", String.valueOf(copies), "resRelation", target, "resType", Integer.parseInt(resType), "msg", "",
                    "owner", r.user.uid, "left", amount, "takers", new JsonArray()));
            return "红包已发出";
        });
        s.auth("/livenet/redpacket/vieredpacket", r -> {
            JsonObject rp = st.redPackets.get(r.req("id"));
            if (rp == null) throw err("红包不存在");
            if (r.user.uid.equals(s(rp, "owner"))) return o("type", 2, "uid", s(rp, "id"), "msg", "不能抢自己的红包", "redMsg", s(rp, "redMsg"), "amount", "0");
            for (com.google.gson.JsonElement t : rp.getAsJsonArray("takers")) {
                if (r.user.uid.equals(t.getAsString())) return o("type", 1, "uid", s(rp, "id"), "msg", "您已经抢过了", "redMsg", s(rp, "redMsg"), "amount", "0");
            }
            int remain = i(rp, "remainAmount");
            if (remain <= 0) return o("type", 1, "uid", s(rp, "id"), "msg", "手慢了，红包已抢完", "redMsg", s(rp, "redMsg"), "amount", "0");
            double left = d(rp, "left");
            double got = remain == 1 ? left : Math.max(0.01, Math.round(left / remain * (0.5 + st.random.nextDouble()) * 100) / 100.0);
            got = Math.min(got, left);
            rp.addProperty("left", left - got);
            rp.addProperty("remainAmount", remain - 1);
            rp.getAsJsonArray("takers").add(r.user.uid);
            st.addMoney(r.user, got, 1, "抢红包");
            r.user.grabbed.add(o("redId", s(rp, "id"), "amount", money(got), "time", Store.now()));
            return o("type", 0, "uid", s(rp, "id"), "msg", "恭喜抢到红包", "redMsg", s(rp, "redMsg"), "amount", money(got));
        });
    }

    /** The rooms the hall lists: all but those seeded with "hall": 0 (the rooms only the red-packet watcher names). */
    static List<JsonObject> hall(Store st) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : st.lives.values()) if (!"0".equals(s(l, "hall"))) list.add(l);
        return list;
    }

    /** A live room by its uid, anchor uid or room number. */
    static JsonObject live(Store st, String id) {
        for (JsonObject l : st.lives.values()) {
            if (id.equals(s(l, "uid")) || id.equals(s(l, "anchoruid")) || id.equals(s(l, "roomuid"))) return l;
        }
        throw err("直播间不存在");
    }
}
