/*
 * Stand-in for the shop's API server, which can't be had here: goods and stores (details, similar
 * goods, store pages, goods comments, search, live-room goods, share counters, stock and quantity
 * checks), auctions (status, bids, bid records, my bids) and resale.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.ApiServer.*;

final class ShopApi {
    private ShopApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;

        // ------------------------------------------------ goods
        s.on("/livenet/ware/querywaredetails", r -> {
            JsonObject g = st.ware(r.req("wareId"));
            JsonObject w = wareView(st, r, g);
            List<JsonObject> comments = commentsOf(st, s(g, "uid"));
            JsonArray top = new JsonArray();
            for (int k = 0; k < Math.min(2, comments.size()); k++) top.add(comments.get(k).deepCopy());
            w.add("commentInfo", o("commentCount", comments.size(), "commentPercent", goodPercent(comments), "commentList", top));
            JsonObject live = liveOfShop(st, s(g, "shopuid"));
            if (live != null) w.add("livemap", o("uid", s(live, "uid"), "roomid", s(live, "roomuid"), "seedingstate", s(live, "seedingstate"),
                    "anchoruid", s(live, "anchoruid"), "archivePath", s(live, "archivePath"), "nickname", s(live, "nickname"),
                    "rtmpPlayUrl", s(live, "rtmpPlayUrl"), "roomNum", s(live, "roomuid")));
            if (r.opt("resaleUserId") != null) w.addProperty("resaleUserId", r.opt("resaleUserId"));
            // 1 = the caller's resold item is on shelf, 2 = may be listed (resale goods of the caller).
            if (r.user != null && r.user.resale.contains(s(g, "uid"))) w.addProperty("resaleState", r.user.onShelf.contains(s(g, "uid")) ? 1 : 2);
            return w;
        });
        s.on("/livenet/v2/ware/getsimiwarelist", r -> {
            JsonObject g = st.ware(r.req("wareId"));
            JsonArray out = new JsonArray();
            for (JsonObject x : st.goods.values()) {
                if (x != g && s(g, "waretypeid").equals(s(x, "waretypeid"))) out.add(wareView(st, r, x));
            }
            return out;
        });
        s.on("/livenet/waremanage/getstock", r -> {
            String trade = r.req("tradeno");
            if (r.user == null) throw needLogin();
            JsonObject ord = st.order(r.user, trade);
            JsonObject g = st.goods.get(s(ord.getAsJsonArray("warelist").get(0).getAsJsonObject(), "wareId"));
            return o("type", g != null && i(g, "stock") <= 1 ? "1" : "0");
        });
        s.auth("/livenet/order/addcount", r -> {
            JsonObject g = st.ware(r.req("wareId"));
            int num = r.reqInt("num");
            r.req("type");
            String dir = r.oneOf("addsub", "0", "1");
            int next = "1".equals(dir) ? num + 1 : num - 1;
            if (next < 1) throw err("购买数量不能小于1");
            if (next > i(g, "stock")) throw err("库存不足");
            if (i(g, "activityType") != 0 && next > 1) throw err("活动商品限购1件");
            return o("num", next);
        });
        s.on("/livenet/v2/videoview/searchwarelist", r -> {
            String key = r.opt("waretitle", "");
            int order = Integer.parseInt(r.oneOf("orderType", "0", "1", "2", "3"));
            String type = r.opt("searchType", "0");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : st.goods.values()) {
                // searchType "1" (a category's goods): waretitle carries the category id
                boolean match = "1".equals(type) ? key.equals(s(g, "waretypeid")) : s(g, "waretitle").contains(key) || s(g, "typename").contains(key);
                if (match) list.add(wareView(st, r, g));
            }
            if (order == 1) list.sort((a, b) -> Integer.compare(i(b, "salesvolume"), i(a, "salesvolume")));
            if (order == 2) list.sort((a, b) -> Double.compare(d(a, "unitprice"), d(b, "unitprice")));
            if (order == 3) list.sort((a, b) -> Double.compare(d(b, "unitprice"), d(a, "unitprice")));
            if (order == 0) list.sort((a, b) -> Long.compare(Long.parseLong(s(b, "publishtime")), Long.parseLong(s(a, "publishtime"))));
            return page(list, r);
        });
        s.on("/livenet/videoview/searchshoplist", r -> {
            String key = r.opt("searchname", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : storeViews(st, r, null)) if (s(x, "shopName").contains(key)) list.add(x);
            return page(list, r);
        });
        s.on("/livenet/v2/shopmanager/liveshoppvw", r -> {
            String shop = r.opt("shopUid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : st.goods.values()) if (shop == null || shop.equals(s(g, "shopuid"))) list.add(wareView(st, r, g));
            return page(list, r);
        });

        // ------------------------------------------------ comments on goods
        s.on("/livenet/comment/getwarecommentlist", r -> {
            String uid = r.req("shopUid");
            String type = r.oneOf("type", "0", "1", "2", "3", "4", "5");
            if (!st.goods.containsKey(uid) && !st.stores.containsKey(uid)) throw err("商品不存在");
            List<JsonObject> all = commentsOf(st, uid);
            List<JsonObject> list = new ArrayList<>();
            int img = 0, good = 0, mid = 0, bad = 0;
            for (JsonObject c : all) {
                int star = i(c, "comment_star_level");
                boolean hasImg = c.getAsJsonArray("imageList") != null && c.getAsJsonArray("imageList").size() > 0;
                if (hasImg) img++;
                if (star >= 4) good++;
                else if (star == 3) mid++;
                else bad++;
                boolean take = "0".equals(type) || "5".equals(type) || ("4".equals(type) && hasImg)
                        || ("1".equals(type) && star >= 4) || ("2".equals(type) && star == 3) || ("3".equals(type) && star <= 2);
                if (take) list.add(c);
            }
            if ("5".equals(type)) list.sort((a, b) -> s(b, "comment_time").compareTo(s(a, "comment_time")));
            return o("goodsCountsList", o("isImage", img, "good", good, "medium", mid, "bad", bad), "page", page(list, r));
        });
        s.on("/livenet/comment/getcommentdetail", r -> {
            String id = r.req("orderWareId");
            for (JsonObject c : st.wareComments) if (id.equals(s(c, "orderWareId"))) return o("goodComment", c);
            throw err("评价不存在");
        });

        // ------------------------------------------------ stores
        s.on("/livenet/follow/getshopbaseinfo", r -> storeView(st, r, st.shop(r.req("shopId"))));
        s.on("/livenet/follow/getintroduction", r -> {
            JsonObject shop = st.shop(r.req("shopId"));
            JsonArray pics = new JsonArray();
            int k = 0;
            for (com.google.gson.JsonElement e : shop.getAsJsonArray("mainpictureurlarray")) pics.add(o("attachPath", e.getAsString(), "attachId", "p" + (++k)));
            return o("personState", 1, "serviceContent", "7天无理由退换，正品保障", "customerUid", s(shop, "anchorUid"),
                    "aboutStore", s(shop, "aboutStore"), "shopUid", s(shop, "uid"), "showPicList", pics);
        });
        s.on("/livenet/v2/follow/queryshoppagelist", r -> {
            String shop = s(st.shop(r.req("shopId")), "uid");
            int type = r.reqInt("type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : st.goods.values()) {
                if (shop.equals(s(g, "shopuid")) && (type == -1 || type == i(g, "activityType"))) list.add(wareView(st, r, g));
            }
            return o("page", page(list, r));
        });
        s.on("/livenet/follow/queryvideopagelist", r -> {
            String shop = s(st.shop(r.req("shopId")), "uid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : st.videos.values()) if (shop.equals(s(v, "shopuid"))) list.add(VideoApi.snakeVideo(st, r, v));
            return o("page", page(list, r));
        });

        // ------------------------------------------------ share counters and posters
        s.on("/livenet/wxshare/getappletcode", r -> {
            String id = r.req("businessUid");
            String type = r.req("type");
            return o("posterurl", s.baseUrl() + "img/poster-" + type + "-" + id + ".png");
        });
        s.on("/livenet/videoview/sharecnt", r -> {
            JsonObject v = st.video(r.req("zsuid"));
            r.req("shareType");
            v.addProperty("shareCount", i(v, "shareCount") + 1);
            return o("shareCount", i(v, "shareCount"));
        });
        s.on("/livenet/wxshare/sharecount", r -> {
            r.req("uid");
            r.req("type");
            return "已记录";
        });

        // ------------------------------------------------ auctions
        s.on("/livenet/auction/ware/status", r -> {
            JsonObject g = auctionWare(st, r);
            settle(st, g);
            String deposit = d(g, "actDepositPrice") <= 0 ? "-1" : r.user != null && r.user.deposits.contains(s(g, "uid")) ? "1" : "0";
            return o("auctionState", String.valueOf(auctionState(g)), "depositState", deposit,
                    "payState", "0", "warestate", s(g, "warestate"));
        });
        s.auth("/livenet/auction/bidPrice", r -> {
            JsonObject g = auctionWare(st, r);
            settle(st, g);
            double price = r.reqMoney("bidPrice");
            int state = auctionState(g);
            if (state == 1) return o("bidStatus", "0", "msg", "拍卖还未开始");
            if (state != 2) return o("bidStatus", "0", "msg", "拍卖已结束");
            if (d(g, "actDepositPrice") > 0 && !r.user.deposits.contains(s(g, "uid"))) return o("bidStatus", "0", "msg", "请先缴纳保证金");
            double top = d(g, "actTopPrice");
            double step = d(g, "actRaisePriceRange");
            List<JsonObject> list = st.bids.computeIfAbsent(s(g, "uid"), k -> new ArrayList<>());
            double min = list.isEmpty() ? d(g, "actStartPrice") : top + step;
            if (price < min) return o("bidStatus", "0", "msg", "出价不能低于 " + money(min) + " 元");
            for (JsonObject b : list) b.addProperty("bidStatus", 0);
            list.add(0, o("uid", r.user.uid, "nickname", s(r.user.info, "nickName"), "photoUrl", s(r.user.info, "archivePath"),
                    "bidPrice", money(price), "bidTime", Store.now(), "bidStatus", 1));
            r.user.bidWares.add(s(g, "uid"));
            g.addProperty("actTopPrice", money(price));
            g.addProperty("actBidNum", list.size());
            java.util.Set<String> people = new java.util.HashSet<>();
            for (JsonObject b : list) people.add(s(b, "uid"));
            g.addProperty("actBidPersonNum", String.valueOf(people.size()));
            return o("bidStatus", "1", "msg", "出价成功", "userId", r.user.uid, "wareId", s(g, "uid"),
                    "auctionId", s(g, "actAuctionId"), "bidPrice", money(price));
        });
        s.on("/livenet/auction/bidPricesList", r -> {
            JsonObject g = auctionWare(st, r);
            return o("page", page(st.bids.getOrDefault(s(g, "uid"), new ArrayList<>()), r));
        });
        s.auth("/livenet/auction/user/wareList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : r.user.bidWares) {
                JsonObject g = st.goods.get(id);
                settle(st, g);
                JsonObject w = wareView(st, r, g);
                List<JsonObject> bids = st.bids.get(id);
                boolean leading = bids != null && !bids.isEmpty() && r.user.uid.equals(s(bids.get(0), "uid"));
                int state = auctionState(g);
                w.addProperty("actStatus", state == 2 ? (leading ? "1" : "0") : (leading ? "2" : "0"));
                w.addProperty("actCurrentStatus", state == 2 ? 2 : leading ? 3 : 4);
                list.add(w);
            }
            return o("page", page(list, r));
        });

        // ------------------------------------------------ resale
        s.auth("/livenet/wareresale/list", r -> {
            String shelf = r.oneOf("shelfType", "0", "1");
            resaleSeed(st, r.user);
            List<JsonObject> list = new ArrayList<>();
            for (String id : r.user.resale) {
                boolean on = r.user.onShelf.contains(id);
                if (on != "1".equals(shelf)) continue;
                JsonObject w = wareView(st, r, st.goods.get(id));
                w.addProperty("resale", 1);
                // 转售标记 (1 可转售): the goods are still on sale, so an off-shelf row may go back on the shelf
                w.addProperty("shelfFlag", i(w, "warestate") == 1 ? 1 : 0);
                w.addProperty("resaleState", on ? 1 : 0);
                list.add(w);
            }
            return o("page", page(list, r));
        });
        s.auth("/livenet/wareresale/shelf", r -> {
            resaleSeed(st, r.user);
            String id = r.req("wareId");
            if (!r.user.resale.contains(id)) throw err("转售商品不存在");
            if ("1".equals(r.oneOf("shelfType", "0", "1"))) r.user.onShelf.add(id);
            else r.user.onShelf.remove(id);
            return "操作成功";
        });
        s.auth("/livenet/wareresale/delete", r -> {
            resaleSeed(st, r.user);
            String id = r.req("wareId");
            if (!r.user.resale.remove(id)) throw err("转售商品不存在");
            r.user.onShelf.remove(id);
            return "删除成功";
        });
    }

    // ---------------------------------------------------------------- views

    /** A goods item as the caller sees it (collected or not). */
    static JsonObject wareView(Store st, Req r, JsonObject g) {
        settle(st, g);
        JsonObject w = g.deepCopy();
        // The app reads property as a JSON array text and waredescribe as Base64 of a JSON array of blocks.
        JsonArray props = new JsonArray();
        if (s(g, "property") != null && !s(g, "property").isEmpty()) props.add(o("name", "材质", "type", "se1", "value", List.of(s(g, "property")), "un", ""));
        if (s(g, "attribute") != null && !s(g, "attribute").isEmpty()) props.add(o("name", "规格", "type", "ed", "value", List.of(s(g, "attribute")), "un", ""));
        w.addProperty("property", props.toString());
        JsonArray desc = new JsonArray();
        desc.add(o("type", "details", "value", String.valueOf(s(g, "waredescribe"))));
        w.addProperty("waredescribe", java.util.Base64.getEncoder().encodeToString(desc.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        boolean collected = r.user != null && r.user.collectGoods.contains(s(g, "uid"));
        w.addProperty("commodityAttention", collected ? 1 : 0);
        w.addProperty("attentionId", collected ? 1 : 0);
        // customeruid: collected by the caller; paystate 1 on sale (0 sold out); isBuy / isShare: buyable, shareable.
        w.addProperty("customeruid", collected ? 1 : 0);
        if (!g.has("paystate")) w.addProperty("paystate", i(g, "stock") > 0 ? 1 : 0);
        if (!g.has("isBuy")) w.addProperty("isBuy", 1);
        if (!g.has("isShare")) w.addProperty("isShare", 1);
        JsonObject live = liveOfShop(st, s(g, "shopuid"));
        if (live != null) {
            // "0" = its store is on air now.
            w.addProperty("livestate", "1".equals(s(live, "seedingstate")) ? "0" : "1");
            w.addProperty("liveUid", s(live, "anchoruid"));
        }
        if (i(g, "activityType") == 1 && g.has("startTime")) {
            // Seckill state -1 not started, 1 on sale, 0 sold out, 2 over; intervals are ms left to start / end.
            long now = Store.now(), start = g.get("startTime").getAsLong(), end = g.get("endTime").getAsLong();
            w.addProperty("seckillState", now < start ? -1 : now >= end ? 2 : i(g, "stock") <= 0 ? 0 : 1);
            w.addProperty("intervalStart", String.valueOf(Math.max(0, start - now)));
            w.addProperty("intervalEnd", String.valueOf(Math.max(0, end - now)));
        }
        if (i(g, "activityType") == 4) {
            w.addProperty("currentStatus", auctionState(g));
            w.addProperty("actCurrentStatus", auctionState(g));
            // The bid dialog reads the top price and the raise step as whole yuan (Integer.parseInt).
            for (String k : new String[]{"actTopPrice", "actRaisePriceRange", "actStartPrice"}) w.addProperty(k, String.valueOf((long) d(g, k)));
            if (r.user != null) {
                List<JsonObject> bids = st.bids.get(s(g, "uid"));
                boolean leading = bids != null && !bids.isEmpty() && r.user.uid.equals(s(bids.get(0), "uid"));
                if (leading) w.addProperty("actStatus", auctionState(g) == 2 ? "1" : "2");
                for (JsonObject o : r.user.orders) if (s(g, "uid").equals(s(o, "auctionWareId"))) w.addProperty("orderUid", s(o, "orderUid"));
            }
        }
        return w;
    }

    static JsonObject storeView(Store st, Req r, JsonObject shop) {
        JsonObject x = shop.deepCopy();
        x.addProperty("follow", r.user != null && r.user.followShops.contains(s(shop, "uid")) ? 1 : 0);
        JsonObject live = liveOfShop(st, s(shop, "uid"));
        x.addProperty("liveState", live != null && "1".equals(s(live, "seedingstate")) ? 1 : 0);
        return x;
    }

    static List<JsonObject> storeViews(Store st, Req r, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : st.stores.values()) if (type == null || type.equals(s(shop, "typeUid"))) list.add(storeView(st, r, shop));
        return list;
    }

    static JsonObject liveOfShop(Store st, String shopUid) {
        for (JsonObject l : st.lives.values()) if (shopUid != null && shopUid.equals(s(l, "shopid"))) return l;
        return null;
    }

    /** Comments of a ware, or of every ware of a store. */
    static List<JsonObject> commentsOf(Store st, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.wareComments) {
            JsonObject g = st.goods.get(s(c, "wareUid"));
            if (uid.equals(s(c, "wareUid")) || (g != null && uid.equals(s(g, "shopuid")))) list.add(c);
        }
        return list;
    }

    static String goodPercent(List<JsonObject> comments) {
        if (comments.isEmpty()) return "100%";
        int good = 0;
        for (JsonObject c : comments) if (i(c, "comment_star_level") >= 4) good++;
        return (good * 100 / comments.size()) + "%";
    }

    // ---------------------------------------------------------------- auctions

    private static JsonObject auctionWare(Store st, Req r) {
        JsonObject g = st.ware(r.req("wareId"));
        if (i(g, "activityType") != 4 || !r.req("auctionId").equals(s(g, "actAuctionId"))) throw err("拍品不存在");
        return g;
    }

    /** 1 not started, 2 bidding, 3 sold, 4 failed (no bids). */
    static int auctionState(JsonObject g) {
        long now = Store.now();
        if (now < Long.parseLong(s(g, "actStartTime"))) return 1;
        if (now < Long.parseLong(s(g, "actEndTime"))) return 2;
        return i(g, "actBidNum") > 0 ? 3 : 4;
    }

    /** When an auction has ended, the leading bidder gets an order to pay (once). */
    static void settle(Store st, JsonObject g) {
        if (g == null || i(g, "activityType") != 4 || g.has("settled") || auctionState(g) < 3) return;
        g.addProperty("settled", true);
        List<JsonObject> bids = st.bids.get(s(g, "uid"));
        if (bids == null || bids.isEmpty()) return;
        Store.User winner = st.users.get(s(bids.get(0), "uid"));
        JsonObject ord = OrderApi.newOrder(st, winner, g, 1, d(bids.get(0), "bidPrice"), 6);
        ord.addProperty("auctionWareId", s(g, "uid"));
        winner.orders.add(0, ord);
    }

    private static void resaleSeed(Store st, Store.User u) {
        if (u.info.has("resaleSeeded")) return;
        u.info.addProperty("resaleSeeded", true);
        for (JsonObject g : st.goods.values()) if (i(g, "resale") == 1) {
            u.resale.add(s(g, "uid"));
            u.onShelf.add(s(g, "uid"));
        }
    }
}
