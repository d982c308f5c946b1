/*
 * Stand-in for the shop's API server, which can't be had here: start-up and home screen (version,
 * ad picture, illegal keywords, server time, banners, tabs, recommend feed, columns, stores by type,
 * categories, hot search words), bargains ("free take") and the message centre.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.ApiServer.*;

final class HomeApi {
    private HomeApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;

        // ------------------------------------------------ start-up
        s.on("/livenet/appversion/getNewestAppversion", r -> {
            r.oneOf("osType", "1", "2");
            r.reqInt("versionCode");
            return st.version.deepCopy();
        });
        s.on("/livenet/home/getactivphoto", r -> st.seedObject("activPhoto"));
        s.on("/livenet/illegal/getillegalkeywords", r -> o("illegal", st.seedArray("illegalKeywords")));
        s.on("/livenet/home/getcurrenttime", r -> o("time", Store.now()));
        s.on("/livenet/livenet/getbanner", r -> {
            String type = r.req("type");
            if (!type.matches("\\d+")) throw err("参数 type 不正确");
            JsonArray out = new JsonArray();
            for (JsonObject b : UserApi.objects(st.seedArray("banners"))) if (type.equals(s(b, "type"))) out.add(b);
            return out;
        });

        // ------------------------------------------------ home tabs and feeds
        s.on("/livenet/apphome/gettab", r -> st.seedArray("homeTabs"));
        s.on("/livenet/apphome/homepage", r -> {
            List<JsonObject> vip = new ArrayList<>();
            for (JsonObject g : st.goods.values()) if (i(g, "activityType") == 2) vip.add(ShopApi.wareView(st, r, g));
            return o("headarticle", st.seedObject("headArticle"), "iconList", st.seedArray("entrances"),
                    "banaList", bannersOf(st, "1"), "viplist", arr(vip));
        });
        s.on("/livenet/v2/apphome/gethot", r -> {
            String type = r.opt("activityType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : st.goods.values()) {
                if (type == null || type.equals(s(g, "activityType"))) list.add(ShopApi.wareView(st, r, g));
            }
            list.sort((a, b) -> Integer.compare(i(b, "salesvolume"), i(a, "salesvolume")));
            return o("page", page(list, r));
        });
        s.on("/livenet/v2/apphome/getuserdefineware", r -> {
            JsonObject tab = tab(st, r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : st.goods.values()) if (tabHas(tab, g)) list.add(ShopApi.wareView(st, r, g));
            return o("archivePath", s(tab, "archivePath"), "list", page(list, r));
        });
        s.on("/livenet/apphome/getuserdefinelive", r -> {
            JsonObject tab = tab(st, r);
            List<JsonObject> list = LiveApi.hall(st);
            return o("archivePath", s(tab, "archivePath"), "list", page(list, r));
        });
        s.on("/livenet/apphome/getuserdefineshop", r -> {
            JsonObject tab = tab(st, r);
            return o("archivePath", s(tab, "archivePath"), "list", page(ShopApi.storeViews(st, r, null), r));
        });
        s.on("/livenet/shopview/getshoptype", r -> st.seedArray("shopTypes"));
        s.on("/livenet/shopview/getushoplist", r -> {
            String type = r.opt("typeUid", "");
            // "" is the first tab, 热门店铺: every store
            return page(ShopApi.storeViews(st, r, type.isEmpty() ? null : type), r);
        });
        s.on("/livenet/auction/queryAuctionSpecialList", r -> o("page", page(goodsOfType(st, r, 4), r)));
        s.on("/livenet/waremanage/querynewcomerlist", r -> o("page", page(goodsOfType(st, r, 2), r)));
        // Flash sale: type 0 on sale now, 1 not started yet; intervalStart/intervalEnd are the
        // milliseconds left until the sale starts/ends (the list counts them down from receipt).
        s.on("/livenet/waremanage/queryseckilllist", r -> {
            String type = r.oneOf("type", "0", "1");
            long now = Store.now();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : st.goods.values()) {
                if (i(g, "activityType") != 1 || !g.has("startTime")) continue;
                long start = g.get("startTime").getAsLong();
                long end = g.get("endTime").getAsLong();
                if (end <= now || (start <= now) != "0".equals(type)) continue;
                JsonObject w = ShopApi.wareView(st, r, g);
                w.addProperty("intervalStart", String.valueOf(Math.max(0, start - now)));
                w.addProperty("intervalEnd", String.valueOf(end - now));
                w.addProperty("hasBuy", i(g, "stock") > 0 ? 1 : 0);
                list.add(w);
            }
            return page(list, r);
        });
        s.on("/livenet/apphome/getwaretype", r -> st.seedArray("categories"));
        s.on("/livenet/search/gethotkeywords", r -> {
            r.req("type");
            return o("hotkeyword", st.seedArray("hotKeywords"));
        });

        // ------------------------------------------------ bargains
        s.on("/livenet/bargain/getbargainlist", r -> page(goodsOfType(st, r, 3), r));
        s.on("/livenet/bargain/getbargainmsg", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.cuts.values()) {
                Store.User u = st.userByUid(s(c, "userUid"));
                out.add(o("archivePath", s(u.info, "archivePath"), "content",
                        s(u.info, "nickName") + " 正在砍 " + s(st.goods.get(s(c, "wareId")), "waretitle")));
            }
            if (out.size() == 0) out = st.seedArray("bargainRolling");
            return out;
        });
        s.auth("/livenet/bargain/getmybargaindata", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.cuts.values()) if (r.user.uid.equals(s(c, "userUid"))) out.add(cutWare(st, r, c));
            return out;
        });
        s.on("/livenet/bargain/incatlist", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.cuts.values()) {
                if (r.user != null && r.user.uid.equals(s(c, "userUid"))) continue;
                if (i(c, "cutState") == 1) out.add(cutWare(st, r, c));
            }
            return out;
        });
        s.auth("/livenet/bargain/begincut", r -> {
            JsonObject g = st.ware(r.req("wareId"));
            if (i(g, "activityType") != 3) throw err("该商品不支持砍价");
            UserApi.findAddress(r.user, r.req("addressUid"));
            for (JsonObject c : st.cuts.values()) {
                if (r.user.uid.equals(s(c, "userUid")) && s(g, "uid").equals(s(c, "wareId")) && i(c, "cutState") == 1) {
                    return o("type", "1", "msg", "您已在砍价中", "cutId", s(c, "cutId"), "cutPrice", "0.00");
                }
            }
            double start = d(g, "unitprice");
            double first = Math.round(start * 0.2 * 100) / 100.0;
            String cutId = st.nextId("cut");
            JsonObject c = o("cutId", cutId, "cutCode", "K" + st.digits(6), "wareId", s(g, "uid"), "userUid", r.user.uid,
                    "addressUid", r.req("addressUid"), "startPrice", start, "leftPrice", start - first, "cutState", 1,
                    "createTime", Store.now(), "outTime", Store.now() + 24L * 3600 * 1000, "cutlist", new JsonArray());
            c.getAsJsonArray("cutlist").add(helper(r.user, cutId, first));
            st.cuts.put(cutId, c);
            return o("type", "1", "msg", "砍价成功", "cutId", cutId, "cutPrice", money(first));
        });
        s.on("/livenet/bargain/cutdetails", r -> {
            JsonObject c = cut(st, r.req("cutId"));
            JsonObject g = st.goods.get(s(c, "wareId"));
            JsonObject shop = st.stores.get(s(g, "shopuid"));
            return o("shopInfo", shop, "ware", cutWare(st, r, c), "cutlist", c.getAsJsonArray("cutlist"));
        });
        s.on("/livenet/bargain/helpcutlist", r -> {
            JsonObject c = cut(st, r.req("cutId"));
            return page(UserApi.objects(c.getAsJsonArray("cutlist").deepCopy()), r);
        });
        s.auth("/livenet/bargain/finishcut", r -> {
            String info = r.req("cutInfo");
            JsonObject c = null;
            for (JsonObject x : st.cuts.values()) if (info.contains(s(x, "cutCode"))) c = x;
            if (c == null) throw err("砍价口令无效");
            JsonObject g = st.goods.get(s(c, "wareId"));
            String photo = s(g, "mainPictureUrl");
            if (r.user.uid.equals(s(c, "userUid"))) return o("type", 1, "msg", "不能给自己砍价哦", "photoUrl", photo);
            for (JsonObject h : UserApi.objects(c.getAsJsonArray("cutlist"))) {
                if (r.user.uid.equals(s(h, "helpCutUid"))) return o("type", 1, "msg", "您已经帮好友砍过了", "photoUrl", photo);
            }
            if (i(c, "cutState") != 1) return o("type", 1, "msg", "砍价已结束", "photoUrl", photo);
            double left = d(c, "leftPrice");
            double amount = Math.min(left, Math.max(0.01, Math.round(left * 0.3 * 100) / 100.0));
            c.addProperty("leftPrice", Math.round((left - amount) * 100) / 100.0);
            if (d(c, "leftPrice") <= 0) c.addProperty("cutState", 2);
            c.getAsJsonArray("cutlist").add(helper(r.user, s(c, "cutId"), amount));
            return o("type", 0, "msg", money(amount), "photoUrl", photo);
        });

        // ------------------------------------------------ message centre
        s.on("/livenet/messagecenter/getunreadmsg", r -> {
            int unread = 0;
            for (String id : st.messages.keySet()) if (r.user == null || !r.user.readMsgs.contains(id)) unread++;
            return o("readStatus", unread > 0 ? 1 : 0);
        });
        s.on("/livenet/messagecenter/getmsglist", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : st.messages.values()) list.add(message(r, m));
            return o("page", page(list, r));
        });
        s.on("/livenet/messagecenter/getmsgdetail", r -> {
            JsonObject m = st.messages.get(r.req("msgId"));
            if (m == null) throw err("消息不存在");
            if (r.user != null) r.user.readMsgs.add(s(m, "id"));
            return message(r, m);
        });
        s.auth("/livenet/messagecenter/readmsg", r -> {
            String id = r.req("msgId");
            if (!st.messages.containsKey(id)) throw err("消息不存在");
            r.user.readMsgs.add(id);
            return "已读";
        });
    }

    static JsonArray bannersOf(Store st, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject b : UserApi.objects(st.seedArray("banners"))) if (type.equals(s(b, "type"))) out.add(b);
        return out;
    }

    private static JsonObject tab(Store st, Req r) {
        String id = r.req("tabId");
        r.req("tabType");
        for (JsonObject t : UserApi.objects(st.seed.getAsJsonArray("homeTabs"))) if (id.equals(s(t, "tabId"))) return t;
        throw err("栏目不存在");
    }

    /** A tab lists the goods of its activityType and/or category (seed fields of the tab). */
    private static boolean tabHas(JsonObject tab, JsonObject g) {
        String type = s(tab, "activityType");
        String cat = s(tab, "waretypeid");
        return (type == null || type.equals(s(g, "activityType"))) && (cat == null || cat.equals(s(g, "waretypeid")));
    }

    static List<JsonObject> goodsOfType(Store st, Req r, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : st.goods.values()) if (i(g, "activityType") == type) list.add(ShopApi.wareView(st, r, g));
        return list;
    }

    private static JsonObject cut(Store st, String id) {
        JsonObject c = st.cuts.get(id);
        if (c == null) throw err("砍价不存在");
        return c;
    }

    private static JsonObject helper(Store.User u, String cutId, double amount) {
        return o("helpCutPhoto", s(u.info, "archivePath"), "helpCutNickname", s(u.info, "nickName"),
                "helpCutPrice", money(amount), "cutId", cutId, "helpCutUid", u.uid, "cutTime", Store.now(), "type", 0);
    }

    /** The bargain goods as a ShopBean with the cut's state. */
    private static JsonObject cutWare(Store st, Req r, JsonObject c) {
        JsonObject w = ShopApi.wareView(st, r, st.goods.get(s(c, "wareId")));
        double start = d(c, "startPrice");
        double left = d(c, "leftPrice");
        w.addProperty("cutId", s(c, "cutId"));
        w.addProperty("cutCode", "jiubao:" + s(c, "cutCode"));
        w.addProperty("cutState", i(c, "cutState"));
        w.addProperty("leftPrice", money(left));
        w.addProperty("sumBargainPrice", money(start - left));
        w.addProperty("cutPrice", money(start - left));
        w.addProperty("outTime", Long.parseLong(s(c, "outTime")));
        w.addProperty("intervalEnd", s(c, "outTime"));
        w.addProperty("num", c.getAsJsonArray("cutlist").size());
        w.addProperty("cutNum", "5");
        w.addProperty("bargainState", i(c, "cutState"));
        return w;
    }

    private static JsonObject message(Req r, JsonObject m) {
        JsonObject x = m.deepCopy();
        x.addProperty("readStatus", r.user != null && r.user.readMsgs.contains(s(m, "id")) ? 1 : 0);
        return x;
    }
}
