/*
 * Stand-in for the shop's API server, which can't be had here: checkout and orders (discounts and
 * coupons, coins, placing shop and live/auction orders, order lists and details, cancel, remind,
 * confirm receipt, refunds and send-back, logistics, rating with photos, invoices) and the payment
 * requests. Payments are never confirmed by a gateway here (the billing stand-ins answer unpaid);
 * only tests mark something paid (src/test/java/stubserver/Payments).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.ApiServer.*;

final class OrderApi {
    private OrderApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;

        // ------------------------------------------------ checkout
        s.auth("/livenet/order/getdiscount", r -> {
            int type = Integer.parseInt(r.oneOf("type", "0", "1", "2"));
            if (type == 0) {
                JsonObject g = st.ware(r.req("wareId"));
                int num = r.reqInt("num");
                if (num < 1 || num > i(g, "stock")) throw err("库存不足");
                return discount(st, r.user, g, d(g, "unitprice") * num, d(g, "freight"));
            }
            JsonObject ord = st.order(r.user, r.req("orderUid"));
            JsonObject g = st.goods.get(s(firstWare(ord), "wareId"));
            return discount(st, r.user, g, d(ord, "total_price"), d(ord, "orderAllFreight"));
        });
        s.auth("/livenet/order/reckcoupons", r -> {
            double amount = r.reqMoney("amount");
            r.oneOf("type", "0", "1", "2");
            JsonObject g = st.ware(r.req("wareId"));
            return discount(st, r.user, g, amount, d(g, "freight"));
        });
        s.auth("/livenet/order/selectpoint", r -> {
            JsonObject ord = st.order(r.user, r.req("orderUid"));
            r.req("type");
            int points = usablePoints(r.user, d(ord, "ordertotalprice"));
            return o("enablePoint", String.valueOf(points), "deductionCost", money(points / 100.0),
                    "totalPriceBigDec", s(ord, "ordertotalprice"));
        });
        s.auth("/livenet/order/saveorder", r -> {
            JsonObject addr = UserApi.findAddress(r.user, r.req("addressId"));
            JsonObject g = st.ware(r.req("wareUids"));
            if (!r.req("shopUid").equals(s(g, "shopuid"))) throw err("店铺与商品不匹配");
            int num = r.reqInt("wareAllNum");
            if (num < 1) throw err("参数 wareAllNum 不正确");
            if (num > i(g, "stock")) throw err("库存不足");
            if (i(g, "activityType") == 2 && hasBought(r.user, s(g, "uid"))) throw err("新人专享商品限购一次");
            // Order types the app knows: 0 plain, 1 live sale, 3 seckill, 4 new-user, 5 free take (bargain), 6 auction.
            int orderType = new int[]{0, 3, 4, 5, 6}[Math.max(0, Math.min(4, i(g, "activityType")))];
            JsonObject ord = newOrder(st, r.user, g, num, d(g, "unitprice") * num, orderType);
            applyAddress(ord, addr, r.opt("buyerLeavingMessage", ""));
            double discounts = applyCoupons(r.user, ord, r.opt("usercouponId"));
            discounts += applyPoints(st, r.user, ord, "1".equals(r.opt("discounts")));
            g.addProperty("stock", i(g, "stock") - num);
            r.user.orders.add(0, ord);
            return o("allWareTitle", s(g, "waretitle"), "tradeNo", s(ord, "tradeNo"), "orderUid", s(ord, "orderUid"), "discounts", money(discounts));
        });
        s.auth("/livenet/liveorder/payorder", r -> {
            JsonObject ord = st.order(r.user, r.req("orderUid"));
            if (i(ord, "orderstate") != 1) throw err("订单状态不正确");
            JsonObject addr = UserApi.findAddress(r.user, r.req("addressUid"));
            applyAddress(ord, addr, r.opt("buyerLeavingMessage", ""));
            if (r.opt("usercouponId") != null) applyCoupons(r.user, ord, r.opt("usercouponId"));
            if (r.opt("discounts") != null) applyPoints(st, r.user, ord, "1".equals(r.opt("discounts")));
            return o("orderUid", s(ord, "orderUid"), "tradeNo", s(ord, "tradeNo"));
        });
        s.auth("/livenet/chatroom/getnopaycount", r -> {
            JsonObject c = UserApi.orderCounts(r.user);
            c.addProperty("num", s(c, "orderstate1"));
            return c;
        });

        // ------------------------------------------------ orders
        s.auth("/livenet/order/getmyorderlist", r -> {
            String state = r.oneOf("orderState", "0", "1", "2", "3", "4", "5", "6", "9");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : r.user.orders) {
                int os = i(o, "orderstate");
                boolean take = "0".equals(state) || ("6".equals(state) && (os == 7 || os == 8))
                        || ("9".equals(state) && (os == 4 || os == 5)) || (!"6".equals(state) && String.valueOf(os).equals(state));
                if (take) list.add(o);
            }
            JsonObject page = page(list, r);
            return o("page", page, "orderDetailCount", UserApi.orderCounts(r.user));
        });
        s.auth("/livenet/order/getorderdetails", r -> st.order(r.user, r.req("orderUid")));
        s.auth("/livenet/v2/aftersale/getreturngoodsorderinfo", r -> {
            // A return travels back: the buyer's address sends, the shop's return address receives.
            JsonObject ord = st.order(r.user, r.req("orderUid")).deepCopy();
            JsonObject shop = st.stores.get(s(ord, "shopId"));
            ord.add("sender", ord.has("receiver") ? ord.get("receiver") : o("name", "", "mobile", "", "address", ""));
            ord.add("receiver", shop == null ? o("name", "", "mobile", "", "address", "")
                    : o("name", s(shop, "shopName"), "mobile", "4000000000", "address", s(shop, "returnAddress"), "addressId", s(shop, "uid")));
            return ord;
        });
        s.auth("/livenet/order/cancelorder", r -> {
            JsonObject ord = st.order(r.user, r.opt("orderUid") != null ? r.opt("orderUid") : r.req("orderNO"));
            int type = r.reqInt("cancelType");
            if (type != 1 && type != 2) throw err("参数 cancelType 不正确");
            if (i(ord, "orderstate") != 1) throw err("订单不能取消");
            ord.addProperty("orderstate", 6);
            ord.addProperty("cancel_reason", r.opt("cancelReason", "用户取消"));
            JsonObject g = st.goods.get(s(firstWare(ord), "wareId"));
            if (g != null) g.addProperty("stock", i(g, "stock") + i(ord, "number"));
            for (JsonObject c : r.user.coupons) if (s(ord, "orderUid").equals(s(c, "usedBy"))) {
                c.addProperty("state", 1);
                c.remove("usedBy");
            }
            return "取消成功";
        });
        s.auth("/livenet/order/remindshipment", r -> {
            JsonObject ord = st.order(r.user, r.req("orderId"));
            if (i(ord, "orderstate") != 2) throw err("订单不是待发货状态");
            ord.addProperty("reminded", 1);
            return "已提醒卖家尽快发货";
        });
        s.auth("/livenet/order/confirmreceipt", r -> {
            JsonObject ord = st.order(r.user, r.req("orderUId"));
            if (i(ord, "orderstate") != 3) throw err("订单不是待收货状态");
            ord.addProperty("orderstate", 4);
            ord.addProperty("user_delivery_time", Store.nowText());
            return "确认收货成功";
        });
        s.auth("/livenet/aftersale/submitapply", r -> {
            JsonObject ord = st.order(r.user, r.req("oId"));
            // The app sends "0" refund only, "1" return the goods and refund.
            String type = String.valueOf(Integer.parseInt(r.oneOf("refundType", "0", "1")) + 1);
            int os = i(ord, "orderstate");
            if (os != 2 && os != 3) throw err("订单不能申请退款");
            ord.addProperty("stateBeforeRefund", os);
            ord.addProperty("orderstate", 7);
            ord.addProperty("afterSaleType", "1".equals(type) ? "refund" : "refundAndReturnWare");
            ord.addProperty("afterSaleNo", st.nextId("AS"));
            ord.addProperty("shipmentState", "1".equals(type) ? 0 : 1);
            ord.addProperty("applyRefundTime", Store.nowText());
            ord.addProperty("refundPrice", s(ord, "ordertotalprice"));
            return "申请成功";
        });
        s.auth("/livenet/order/getreceiveinfo", r -> {
            JsonObject ord = st.order(r.user, r.req("orderUid"));
            r.req("type");
            JsonObject shop = st.stores.get(s(ord, "shopId"));
            if (shop == null) return o("ishave", 0, "msg", "商家未设置退货地址");
            return o("ishave", 1, "name", s(shop, "shopName"), "mobile", "4000000000", "address", s(shop, "returnAddress"),
                    "msg", "请填写退货物流信息", "expresslist", st.seedArray("expressCompanies"));
        });
        s.auth("/livenet/order/getexpresslist", r -> {
            st.order(r.user, r.req("orderUid"));
            return st.seedArray("expressCompanies");
        });
        s.auth("/livenet/v2/aftersale/returngoods", r -> {
            JsonObject ord = refunding(st, r);
            ord.addProperty("companyName", r.req("comPanyName"));
            ord.addProperty("courierNumber", r.req("courierNumber"));
            ord.addProperty("sendPhone", r.opt("sendPhone", ""));
            // 3 = the buyer has sent the goods back (2 = a courier pickup is booked).
            ord.addProperty("shipmentState", 3);
            return "提交成功";
        });
        s.auth("/livenet/v2/aftersale/shipping", r -> {
            JsonObject ord = refunding(st, r);
            UserApi.findAddress(r.user, r.req("senderAddressId"));
            ord.add("expressBooking", o("status", 0, "companyName", r.req("companyName"), "billCode", "",
                    "printCode", st.digits(6), "userMobile", s(UserApi.findAddress(r.user, r.req("senderAddressId")), "consigneePhone"),
                    "remark", "等待快递员上门取件", "receiverAddressId", r.req("receiverAddressId")));
            ord.addProperty("shipmentState", 2);
            return "预约成功";
        });
        s.auth("/livenet/v2/aftersale/cancelshipping", r -> {
            JsonObject ord = refunding(st, r);
            r.req("reason");
            if (!ord.has("expressBooking")) throw err("没有预约寄件");
            ord.getAsJsonObject("expressBooking").addProperty("status", -1);
            ord.getAsJsonObject("expressBooking").addProperty("remark", "已取消：" + r.req("reason"));
            ord.addProperty("shipmentState", 1);
            return "已取消";
        });
        s.auth("/livenet/v2/aftersale/getreturngoodsexpressinfo", r -> {
            JsonObject ord = st.order(r.user, r.req("orderUid"));
            return ord.has("expressBooking") ? ord.getAsJsonObject("expressBooking").deepCopy() : o("status", -1, "companyName", "");
        });
        s.auth("/livenet/express/getexpressinfo", r -> traces(st.order(r.user, r.req("orderId")), false));
        s.auth("/livenet/express/getreturnwareexpressinfo", r -> traces(st.order(r.user, r.req("orderId")), true));

        // ------------------------------------------------ rating an order (multipart, with photos)
        s.auth("/livenet/comment/savecommentlist", r -> {
            JsonObject ord = st.order(r.user, r.req("orderUid"));
            if (i(ord, "orderstate") != 4) throw err("订单不是待评价状态");
            String orderWareId = r.req("orderWareId");
            if (!orderWareId.equals(s(firstWare(ord), "uId"))) throw err("订单商品不存在");
            int star = r.reqInt("goodsStarLevel");
            r.reqInt("shopStarLevel");
            r.reqInt("speedStarLevel");
            if (star < 1 || star > 5) throw err("参数 goodsStarLevel 不正确");
            JsonArray images = new JsonArray();
            for (Part p : r.files()) images.add(st.keepFile(p, "comment"));
            boolean anonymous = "0".equals(r.opt("anonymityComment"));
            JsonObject w = firstWare(ord);
            st.wareComments.add(0, o("orderWareId", orderWareId, "wareUid", s(w, "wareId"),
                    "archivePath", s(r.user.info, "archivePath"), "nickname", anonymous ? "匿名用户" : s(r.user.info, "nickName"),
                    "comment_content", r.req("commentContent"), "comment_time", Store.nowText(), "comment_star_level", star,
                    "imageList", images, "ware_name", s(w, "wareName"), "ware_mainpicture_url", s(w, "wareMainPictureUrl")));
            ord.addProperty("orderstate", 5);
            ord.addProperty("commetType", 1);
            ord.addProperty("evaluation_time", Store.nowText());
            return "评价成功";
        });

        // ------------------------------------------------ invoices
        s.auth("/livenet/invoice/doJsonservice", r -> {
            JsonObject ord = byDetail(st, r);
            if (i(ord, "ispay") != 1) throw err("订单未支付，不能开票");
            String kplx = r.oneOf("kplx", "0", "1");
            r.req("gmfMc");
            JsonObject inv = o("category", r.opt("flag", "1"), "flag", r.opt("flag", "1"), "orderDetailUid", s(ord, "orderUid"),
                    "tradeNo", s(ord, "tradeNo"), "gmfMc", r.req("gmfMc"), "gmfNsrsbh", r.opt("gmfNsrsbh", ""), "reason", "",
                    "pdfUrl", s.baseUrl() + "download/invoice-" + s(ord, "orderNo") + ".pdf", "actualPayPrice", s(ord, "ordertotalprice"),
                    "orderNo", s(ord, "orderNo"), "status", 1, "kplx", kplx, "phone", r.opt("phone", ""));
            r.user.invoices.removeIf(x -> s(ord, "orderUid").equals(s(x, "orderDetailUid")) && kplx.equals(s(x, "kplx")));
            r.user.invoices.add(inv);
            ord.addProperty("fbstatus", 1);
            return "开票申请已提交";
        });
        s.auth("/livenet/invoice/queryinvoicepdfurl", r -> o("invoice", invoice(r, byDetail(st, r))));
        s.auth("/livenet/invoice/emailsend", r -> {
            JsonObject inv = invoice(r, byDetail(st, r));
            String mail = r.req("emailInfo");
            if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err("邮箱格式不正确");
            inv.addProperty("email", mail);
            return "发票已发送到 " + mail;
        });

        // ------------------------------------------------ payment requests (never confirmed here)
        s.auth("/livenet/alipay/alipaysignapp", r -> {
            JsonObject ord = st.order(r.user, r.req("orderId"));
            if (i(ord, "orderstate") != 1) throw err("订单不是待付款状态");
            // Alipay's app SDK expects an order string whose biz_content is a JSON object with the
            // trade details and whose sign field holds an RSA signature over the other fields.
            // Here biz_content is only the trade number and sign is the literal unsigned, so no
            // Alipay payment can go through with this string.
            return "app_id=stand-in&biz_content=" + s(ord, "tradeNo") + "&sign=unsigned";
        });
        s.auth("/livenet/weixinpay/weixinprepayforapp", r -> {
            JsonObject ord = st.order(r.user, r.req("orderId"));
            if (i(ord, "orderstate") != 1) throw err("订单不是待付款状态");
            return wxPay(st, s(ord, "tradeNo"));
        });
        s.auth("/livenet/alipay/alipaysignbatch", r -> {
            st.order(r.user, r.req("orderId"));
            r.req("amount");
            return "app_id=stand-in&batch=" + r.req("orderId") + "&sign=unsigned";
        });
        s.auth("/livenet/weixinpay/weixinprepaybatch", r -> {
            JsonObject ord = st.order(r.user, r.req("orderId"));
            r.req("amount");
            return wxPay(st, s(ord, "tradeNo"));
        });
        s.auth("/livenet/weixinpay/iffinish", r -> {
            JsonObject ord = st.order(r.user, r.req("orderId"));
            return i(ord, "ispay") == 1 ? "1" : "0";
        });
        s.auth("/livenet/order/paybatchlist", r -> {
            JsonObject ord = st.order(r.user, r.req("orderId"));
            JsonArray paid = ord.has("batches") ? ord.getAsJsonArray("batches").deepCopy() : new JsonArray();
            double have = 0;
            for (JsonObject p : UserApi.objects(paid)) have += d(p, "payAmount");
            double total = d(ord, "ordertotalprice");
            return o("list", paid, "totalPrice", money(total), "havePay", money(have), "leftAmount", money(total - have),
                    "validityTime", Long.parseLong(s(ord, "createTime")) + 7L * 24 * 3600 * 1000, "orderLeft", 7L * 24 * 3600 * 1000);
        });
        s.auth("/livenet/alimargin/alipaymarginsign", r -> o("signStr", "app_id=stand-in&out_trade_no=" + marginWare(st, r) + "&sign=unsigned", "status", 0));
        s.auth("/livenet/weixinmargin/weixinmargin", r -> wxPay(st, marginWare(st, r)));
        s.auth("/livenet/alipay/alipaycommonsign", r -> {
            r.req("type");
            if (i(r.user.info, "shopGear") != 4) throw err("请先填写店主邀请码");
            return "app_id=stand-in&out_trade_no=" + s(r.user.info, "ownerDepositNo") + "&sign=unsigned";
        });
        s.on("/livenet/offlinepay/getcompanybankinfo", r -> st.seedObject("bank"));
    }

    // ---------------------------------------------------------------- orders

    /** A new order (state 1, unpaid) for num pieces of one goods item. */
    static JsonObject newOrder(Store st, Store.User u, JsonObject g, int num, double price, int orderType) {
        String orderUid = st.nextId("o");
        JsonObject shop = st.stores.get(s(g, "shopuid"));
        double freight = d(g, "freight");
        JsonArray wares = new JsonArray();
        wares.add(o("id", 1, "uId", st.nextId("ow"), "orderDetailsId", orderUid, "wareId", s(g, "uid"), "price", money(price / num),
                "wareNum", num, "wareName", s(g, "waretitle"), "wareMainPictureUrl", s(g, "mainPictureUrl"), "shopId", s(g, "shopuid"),
                "createTime", Store.now(), "warePrice", money(price / num), "wareFreight", money(freight), "ifTickSize", 0));
        // The app pays an order from its details by trade_no, and reads fbstatus -1 as "no invoice asked for yet".
        String tradeNo = "T" + st.digits(12);
        return o("orderUid", orderUid, "orderNo", "NO" + orderUid.substring(1) + st.digits(4), "tradeNo", tradeNo,
                "trade_no", tradeNo, "leftAmount", "0.00", "shopId", s(g, "shopuid"), "shopName", shop == null ? "" : s(shop, "shopName"),
                "seller_id", s(g, "sellerid"), "shopAccid", shop == null ? "" : s(shop, "customerServiceAccid"),
                "customerServiceAccid", shop == null ? "" : s(shop, "customerServiceAccid"), "buyer_uid", u.uid,
                "warelist", wares, "number", num, "num", num, "orderstate", 1, "ispay", 0, "orderType", orderType,
                "total_price", money(price), "orderAllFreight", money(freight), "ordertotalprice", money(price + freight),
                "actual_pay_price", money(price + freight), "discountPrice", "0.00", "couponDiscount", "0.00", "jiubaoDiscount", "0.00",
                "cutDiscount", "0.00", "orderTime", Store.nowText(), "createTime", Store.now(), "commetType", 0, "fbstatus", -1,
                "supportTax", 1, "sys_ship_time", "10天", "orderLeft", String.valueOf(30 * 60 * 1000), "orderTimeLeft", "30分钟",
                "stopTime", String.valueOf(Store.now() + 30 * 60 * 1000), "shipmentState", 0, "bargainType", orderType == 5 ? 1 : 0,
                "attrXiac", 0, "attrShiw", 1, "attrBtbh", 1, "attrDakn", 0, "attrXngq", 1, "deliver_type", 1, "inlay_state", 0);
    }

    static JsonObject firstWare(JsonObject ord) {
        return ord.getAsJsonArray("warelist").get(0).getAsJsonObject();
    }

    private static void applyAddress(JsonObject ord, JsonObject a, String message) {
        ord.addProperty("consignee", s(a, "consignee"));
        ord.addProperty("consigneePhone", s(a, "consigneePhone"));
        ord.addProperty("Receaddress", s(a, "province") + s(a, "city") + s(a, "county") + s(a, "address"));
        ord.addProperty("addressUid", s(a, "uId"));
        ord.addProperty("buyerLeavingMessage", message);
        ord.add("receiver", o("name", s(a, "consignee"), "mobile", s(a, "consigneePhone"), "address", s(ord, "Receaddress"), "addressId", s(a, "uId")));
    }

    /** Marks the chosen coupons used for the order; answers the amount taken off. */
    private static double applyCoupons(Store.User u, JsonObject ord, String ids) {
        if (ids == null) return 0;
        double total = d(ord, "total_price");
        double off = 0;
        for (String id : ids.split(",")) {
            JsonObject c = null;
            for (JsonObject x : u.coupons) if (id.trim().equals(s(x, "id"))) c = x;
            if (c == null || UserApi.couponState(c) != 1) throw err("优惠券不可用");
            if (total < d(c, "amountLimit")) throw err("未达到优惠券使用门槛");
            if (i(c, "type") == 1 && !s(ord, "shopId").equals(s(c, "shopId"))) throw err("优惠券不适用于该店铺");
            c.addProperty("state", 2);
            c.addProperty("usedBy", s(ord, "orderUid"));
            off += d(c, "amountDiscount");
        }
        off = Math.min(off, total);
        reprice(ord, "couponDiscount", off);
        return off;
    }

    private static double applyPoints(Store st, Store.User u, JsonObject ord, boolean use) {
        if (!use) return 0;
        int points = usablePoints(u, d(ord, "ordertotalprice"));
        if (points <= 0) return 0;
        st.addPoints(u, -points, "订单抵扣");
        reprice(ord, "jiubaoDiscount", points / 100.0);
        return points / 100.0;
    }

    private static void reprice(JsonObject ord, String field, double off) {
        ord.addProperty(field, money(d(ord, field) + off));
        double left = Math.max(0, d(ord, "ordertotalprice") - off);
        ord.addProperty("ordertotalprice", money(left));
        ord.addProperty("actual_pay_price", money(left));
        ord.addProperty("discountPrice", money(d(ord, "discountPrice") + off));
    }

    /** Coins (100 = 1 yuan) usable on an order: at most a tenth of its price. */
    static int usablePoints(Store.User u, double price) {
        return (int) Math.max(0, Math.min(u.points, Math.floor(price * 10)));
    }

    private static boolean hasBought(Store.User u, String wareId) {
        for (JsonObject o : u.orders) if (i(o, "orderstate") != 6 && wareId.equals(s(firstWare(o), "wareId"))) return true;
        return false;
    }

    private static JsonObject discount(Store st, Store.User u, JsonObject g, double total, double freight) {
        JsonObject shop = st.stores.get(s(g, "shopuid"));
        JsonArray enable = new JsonArray(), disenable = new JsonArray();
        for (JsonObject c : u.coupons) {
            if (UserApi.couponState(c) != 1) continue;
            boolean ok = total >= d(c, "amountLimit") && (i(c, "type") == 2 || s(g, "shopuid").equals(s(c, "shopId")));
            (ok ? enable : disenable).add(c.deepCopy());
        }
        int points = usablePoints(u, total + freight);
        JsonObject address = UserApi.defaultAddress(u);
        return o("wareMainMap", o("shopName", shop == null ? "" : s(shop, "shopName"), "shopId", s(g, "shopuid"),
                "wareUrl", s(g, "mainPictureUrl"), "wareTitle", s(g, "waretitle"), "type", i(g, "activityType"),
                "totalPrice", total, "freight", money(freight), "attrBtbh", 1, "attrXngq", 1, "attrDakn", 0, "attrShiw", 1, "attrXiac", 0),
                "address", address.size() == 0 ? null : address, "deductionCost", money(points / 100.0), "enablePoint", String.valueOf(points),
                "totalPriceBigDec", total + freight, "conponMap", o("enable", enable, "disenable", disenable));
    }

    private static JsonObject refunding(Store st, Req r) {
        JsonObject ord = st.order(r.user, r.req("orderUid"));
        if (i(ord, "orderstate") != 7) throw err("订单不在退款处理中");
        return ord;
    }

    private static JsonArray traces(JsonObject ord, boolean returning) {
        JsonArray out = new JsonArray();
        if (returning) {
            if (s(ord, "courierNumber") == null) throw err("暂无退货物流信息");
            out.add(o("ftime", Store.nowText(), "context", "【" + s(ord, "companyName") + "】快件已揽收，单号 " + s(ord, "courierNumber")));
            return out;
        }
        int os = i(ord, "orderstate");
        if (os < 3 || os == 6) throw err("暂无物流信息");
        out.add(o("ftime", Store.nowText(), "context", "快件正在派送中"));
        out.add(o("ftime", s(ord, "orderTime"), "context", "卖家已发货"));
        return out;
    }

    private static JsonObject byDetail(Store st, Req r) {
        r.req("kplx");
        return st.order(r.user, r.req("orderDetailUid"));
    }

    private static JsonObject invoice(Req r, JsonObject ord) {
        for (JsonObject inv : r.user.invoices) {
            if (s(ord, "orderUid").equals(s(inv, "orderDetailUid")) && r.req("kplx").equals(s(inv, "kplx"))) return inv;
        }
        throw err("尚未申请发票");
    }

    /** Checks a deposit request; answers its trade number ("DP-" user "-" ware). */
    private static String marginWare(Store st, Req r) {
        JsonObject g = st.ware(r.req("wareId"));
        if (i(g, "activityType") != 4 || !r.req("auctionId").equals(s(g, "actAuctionId"))) throw err("拍品不存在");
        if (d(g, "actDepositPrice") <= 0) throw err("该拍品无需保证金");
        if (r.user.deposits.contains(s(g, "uid"))) throw err("已缴纳保证金");
        return "DP-" + r.user.uid + "-" + s(g, "uid");
    }

    /** A WeChat prepay answer; WeChat itself is missing here, so nothing is ever paid through it. */
    static JsonObject wxPay(Store st, String orderId) {
        // In WeChat app pay, prepayid comes from WeChat's unified-order call and sign is computed
        // with the merchant key. Here prepayid and noncestr are random digits and sign is the
        // literal unsigned, so the WeChat SDK cannot start a real payment from this answer.
        return o("appid", "wx-stand-in", "partnerid", "1000000000", "prepayid", "wx" + st.digits(16), "noncestr", st.digits(16),
                "timestamp", String.valueOf(Store.now() / 1000), "sign", "unsigned", "packageValue", "Sign=WXPay", "orderId", orderId);
    }
}
