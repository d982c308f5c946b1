/*
 * Stand-in for the shop's API server, which can't be had here: login and the user's own things
 * (SMS codes, phone / WeChat / QQ login, profile, avatar upload, addresses, coupons, sign-in, score
 * tasks, wallet and red packets, invites and rebates, follows and collects).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubserver.ApiServer.*;

final class UserApi {
    private UserApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;

        // ------------------------------------------------ SMS code and login
        s.on("/livenet/user/getmscode", r -> {
            String phone = phone(r.req("phoneNo"));
            r.oneOf("phoneValiType", "1", "2");
            String code = st.digits(6);
            st.smsCodes.put(phone, code);
            // The code goes to this process's standard output instead of to the phone as a text
            // message, so a tester reads it from the console to log in.
            System.out.println("SMS to " + phone + ": " + code);
            return "验证码已发送";
        });
        // type "0": log in with the SMS code; a user it creates has not finished registering
        // (staStep 1) until the invite-code step, type "2" (no code, the same session, the invite
        // code optional), which sets staStep 0.
        s.on("/livenet/user/login", r -> {
            String phone = phone(r.req("phoneNo"));
            Store.User u = st.findByField("phoneNo", phone);
            if ("2".equals(r.opt("type"))) {
                if (u == null || u != r.user || i(u.info, "staStep") == 0) throw err("请先获取验证码");
                String invite = r.opt("inviteCode");
                if (invite != null) bindInviter(st, u, invite);
                u.info.addProperty("staStep", 0);
                return loginAnswer(st, r, u);
            }
            st.checkSms(phone, r.req("code"));
            if (u == null) {
                u = st.newUser(phone);
                u.info.addProperty("staStep", 1);
                String invite = r.opt("inviteCode");
                if (invite != null) bindInviter(st, u, invite);
            }
            return loginAnswer(st, r, u);
        });
        s.on("/livenet/userex/checkphone", r -> {
            String phone = phone(r.req("phone"));
            Store.User u = st.findByField("phoneNo", phone);
            if (u != null && s(u.info, "openId") != null) return o("type", 1, "msg", "该手机号已绑定其他微信");
            return o("type", 0, "msg", "可以绑定");
        });
        s.on("/livenet/userex/wxloginex", r -> {
            String openId = r.req("openId");
            Store.User u = st.findByField("openId", openId);
            if (u == null) return o("type", 0, "userinfo", null);
            r.newToken = st.login(u);
            return o("type", 1, "userinfo", st.userInfo(u));
        });
        s.on("/livenet/userex/wxloginreg", r -> {
            String openId = r.req("openId");
            String type = r.oneOf("type", "0", "1");
            Store.User u;
            if ("1".equals(type)) {
                u = st.findByField("openId", openId);
                if (u == null) u = st.newUser(null);
            } else {
                String phone = phone(plain(r.req("phone")));
                st.checkSms(phone, plain(r.req("code")));
                u = st.findByField("phoneNo", phone);
                if (u != null && s(u.info, "openId") != null && !openId.equals(s(u.info, "openId"))) throw err("该手机号已绑定其他微信");
                if (u == null) u = st.newUser(phone);
            }
            u.info.addProperty("openId", openId);
            u.info.addProperty("loginType", 1);
            return loginAnswer(st, r, u);
        });
        s.auth("/livenet/userex/wxbindphone", r -> {
            String phone = phone(plain(r.req("phone")));
            st.checkSms(phone, plain(r.req("code")));
            Store.User other = st.findByField("phoneNo", phone);
            if (other != null && other != r.user) throw err("该手机号已被其他账号使用");
            r.user.info.addProperty("phoneNo", phone);
            r.user.info.addProperty("ifCheckPhoneNo", 1);
            return "绑定成功";
        });
        s.on("/livenet/qqlogin/afterlogin", r -> {
            r.req("accessToken");
            String openId = r.req("openID");
            Store.User u = st.findByField("thirdIden", openId);
            if (u == null) {
                u = st.newUser(null);
                u.info.addProperty("thirdIden", openId);
                u.info.addProperty("loginType", 2);
                if (r.opt("headUrl") != null) u.info.addProperty("archivePath", r.opt("headUrl"));
            }
            return loginAnswer(st, r, u);
        });
        s.auth("/livenet/user/logout", r -> {
            st.logout(r.user);
            return o("relogin", true);
        });
        s.auth("/livenet/user/bindInviteCode", r -> {
            if (r.user.inviter != null) throw err("已绑定过邀请码");
            bindInviter(st, r.user, r.req("invite_code"));
            r.user.info.addProperty("staStep", 0);
            return "绑定成功";
        });
        s.on("/livenet/videoview/loginerrorinfo", r -> {
            st.feedback.add(o("phone", r.req("phone"), "content", r.req("content"), "time", Store.nowText()));
            return "提交成功";
        });

        // ------------------------------------------------ profile
        s.auth("/livenet/user/completeinfo", r -> {
            JsonObject info = r.user.info;
            String uid = r.req("uId");
            if (!uid.equals(r.user.uid)) throw err("用户不匹配");
            if (r.opt("nickName") != null) {
                if (r.opt("nickName").length() > 20) throw err("昵称过长");
                info.addProperty("nickName", r.opt("nickName"));
            }
            int sex = r.reqInt("sex");
            if (sex == 1 || sex == 2) info.addProperty("sex", sex);
            if (r.opt("trades") != null) info.addProperty("trades", r.opt("trades"));
            if (r.opt("birthday") != null) {
                if (!r.opt("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw err("生日格式不正确");
                info.addProperty("birthday", r.opt("birthday"));
            }
            return "保存成功";
        });
        s.on("/livenet/upload/appuploadimgbyzimg", r -> {
            Store.User u = r.user != null ? r.user : st.userByUid(r.opt("uId"));
            if (u == null) throw needLogin();
            if (r.files().isEmpty()) throw err("没有上传文件");
            String model = r.opt("modelType", "0");
            String path = st.keepFile(r.files().get(0), "img");
            if ("1".equals(model)) u.info.addProperty("archivePath", path);
            return o("imgPath", path);
        });
        s.auth("/livenet/user/percenter", r -> {
            JsonObject c = orderCounts(r.user);
            c.add("info", st.userInfo(r.user));
            return c;
        });
        s.on("/livenet/user/percenterbana", r -> st.seedObject("percenterBanner"));
        s.on("/livenet/user/getcustser", r -> st.seedObject("custser"));

        // ------------------------------------------------ addresses
        s.auth("/livenet/shipaddress/saveshipaddress", r -> {
            JsonObject a = address(r, o("uId", st.nextId("a"), "customerUid", r.user.uid));
            if (r.user.addresses.isEmpty()) a.addProperty("ifCheck", 1);
            if (i(a, "ifCheck") == 1) for (JsonObject x : r.user.addresses) x.addProperty("ifCheck", 0);
            r.user.addresses.add(a);
            return "保存成功";
        });
        s.auth("/livenet/shipaddress/updateshipaddress", r -> {
            JsonObject a = findAddress(r.user, r.req("uId"));
            JsonObject changed = address(r, a.deepCopy());
            if (i(changed, "ifCheck") == 1) for (JsonObject x : r.user.addresses) x.addProperty("ifCheck", 0);
            for (String k : changed.keySet()) a.add(k, changed.get(k));
            return "修改成功";
        });
        s.auth("/livenet/shipaddress/delshipaddress", r -> {
            JsonObject a = findAddress(r.user, r.req("uId"));
            r.user.addresses.remove(a);
            if (i(a, "ifCheck") == 1 && !r.user.addresses.isEmpty()) r.user.addresses.get(0).addProperty("ifCheck", 1);
            return "成功";
        });
        s.auth("/livenet/shipaddress/setupdefaultshipaddress", r -> {
            JsonObject a = findAddress(r.user, r.req("uId"));
            boolean wasDefault = i(a, "ifCheck") == 1;
            for (JsonObject x : r.user.addresses) x.addProperty("ifCheck", 0);
            a.addProperty("ifCheck", wasDefault ? 0 : 1);
            return "成功";
        });
        s.auth("/livenet/shipaddress/queryshipaddresslist", r -> arr(r.user.addresses));
        s.auth("/livenet/shipaddress/querydefaultshipaddress", r -> {
            String owner = r.opt("customerUid");
            if (owner != null && !owner.equals(r.user.uid)) throw err("用户不匹配");
            JsonObject a = defaultAddress(r.user);
            if (a.size() == 0) throw err("暂无收货地址");
            return a;
        });

        // ------------------------------------------------ coupons
        s.auth("/livenet/coupon/mycoupon", r -> {
            int state = r.reqInt("state");
            if (state < 1 || state > 5) throw err("参数 state 不正确");
            List<JsonObject> list = new ArrayList<>();
            int[] totals = new int[4];
            for (JsonObject c : r.user.coupons) {
                int cs = couponState(c);
                totals[cs]++;
                if (cs == state || (state == 4 && cs == 1) || (state == 5 && cs != 1)) list.add(c);
            }
            return o("page", page(list, r), "total", o("v1", totals[1], "v2", totals[2], "v3", totals[3]));
        });
        s.auth("/livenet/coupon/getcoupon", r -> {
            boolean byCode = "2".equals(r.oneOf("type", "1", "2"));
            JsonObject tpl = null;
            if (byCode) {
                String code = r.req("redeemCode");
                for (JsonObject c : st.coupons.values()) if (code.equalsIgnoreCase(s(c, "redeemCode"))) tpl = c;
                if (tpl == null) return o("type", 2, "msg", "兑换码无效");
            } else {
                tpl = st.coupons.get(r.req("id"));
                if (tpl == null) throw err("优惠券不存在");
            }
            for (JsonObject c : r.user.coupons) if (s(tpl, "id").equals(s(c, "templateId"))) return o("type", 1, "msg", "已经领取过了");
            if (i(tpl, "remain") <= 0) return o("type", 2, "msg", "优惠券已领完");
            tpl.addProperty("remain", i(tpl, "remain") - 1);
            JsonObject mine = tpl.deepCopy();
            mine.addProperty("templateId", s(tpl, "id"));
            mine.addProperty("id", st.nextId("uc"));
            mine.addProperty("isget", 1);
            mine.addProperty("state", 1);
            mine.addProperty("createTime", Store.now());
            r.user.coupons.add(0, mine);
            return o("type", 0, "msg", "领取成功");
        });
        s.on("/livenet/coupon/getlivecouponlist", r -> {
            String room = r.req("livecreat");
            JsonObject live = LiveApi.live(st, room);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.coupons.values()) {
                if (!s(live, "shopid").equals(s(c, "shopId")) && i(c, "type") != 2) continue;
                if (s(c, "redeemCode") != null) continue;
                JsonObject x = c.deepCopy();
                x.addProperty("isget", i(c, "remain") <= 0 ? 2 : 0);
                if (r.user != null) for (JsonObject m : r.user.coupons) if (s(c, "id").equals(s(m, "templateId"))) x.addProperty("isget", 1);
                list.add(x);
            }
            return page(list, r);
        });

        // ------------------------------------------------ sign-in and score tasks
        s.auth("/livenet/user/getcheckindata", r -> {
            Store.User u = r.user;
            String today = day(0);
            JsonArray days = new JsonArray();
            for (int k = -3; k <= 3; k++) {
                String d = day(k);
                days.add(o("signin", u.signDays.contains(d) ? 1 : 0, "time", d.substring(5).replace('-', '.'),
                        "point", String.valueOf(5 + Math.max(0, k)), "timeAlias", k == 0 ? "今天" : k == 1 ? "明天" : d.substring(5).replace('-', '.')));
            }
            return o("todaySign", u.signDays.contains(today) ? 1 : 0, "continueSign", continueDays(u),
                    "reminderStatus", u.remind ? 1 : 0, "jiubaoPoint", String.valueOf(u.points),
                    "isFirst", u.signDays.isEmpty() ? 1 : 0, "signRule", "每日签到可得久宝积分，连续签到积分更多", "dateList", days);
        });
        s.auth("/livenet/user/checkin", r -> {
            Store.User u = r.user;
            String today = day(0);
            if (u.signDays.contains(today)) return o("type", 1, "giftPoint", "0");
            u.signDays.add(today);
            int gift = 5 + Math.min(continueDays(u) - 1, 5);
            st.addPoints(u, gift, "每日签到");
            return o("type", 0, "giftPoint", String.valueOf(gift));
        });
        s.auth("/livenet/user/checkremine", r -> {
            r.user.remind = "1".equals(r.oneOf("status", "0", "1"));
            return r.user.remind ? "已开启签到提醒" : "已关闭签到提醒";
        });
        s.auth("/livenet/point/getsignpointinfo", r -> o("page", page(r.user.pointLog, r)));
        s.auth("/livenet/usermo/getscoretaskinfo", r -> {
            Store.User u = r.user;
            JsonArray perDay = new JsonArray();
            for (JsonObject t : objects(st.seedArray("scoreTasks"))) {
                t.addProperty("isFinish", u.tasksDone.contains(s(t, "id") + day(0)) ? 1 : 0);
                t.remove("point");
                perDay.add(t);
            }
            int level = Math.min(5, 1 + u.points / 100);
            return o("jiubaoScore", String.valueOf(u.points), "vipLevel", level, "nextLevel", level >= 5 ? level : level + 1,
                    "nextScore", level >= 5 ? "-1" : String.valueOf(level * 100), "perDayTaskList", perDay,
                    "extraTaskList", st.seedArray("extraTasks"));
        });
        s.auth("/livenet/usermo/adduserscore", r -> {
            String id = r.req("taskId");
            JsonObject task = null;
            for (JsonObject t : objects(st.seedArray("scoreTasks"))) if (id.equals(s(t, "id"))) task = t;
            if (task == null) throw err("任务不存在");
            if (r.user.tasksDone.add(id + day(0))) st.addPoints(r.user, i(task, "point"), s(task, "taskName"));
            return "完成任务";
        });

        // ------------------------------------------------ wallet and red packets
        s.auth("/livenet/point/getusermoneyinfo", r -> {
            double in = 0, out = 0;
            for (JsonObject m : r.user.moneyLog) if (i(m, "addSubtract") == 1) in += d(m, "amount"); else out += d(m, "amount");
            return o("amount", money(r.user.money), "incomeAmount", money(in), "expenditureAmount", money(out),
                    "openId", s(r.user.info, "wxOpenId"), "nickName", s(r.user.info, "wxNickName"));
        });
        s.auth("/livenet/point/getmoneydetail", r -> {
            String month = r.opt("queryDate");
            if (month != null && !month.matches("\\d{4}-\\d{1,2}(-\\d{1,2})?")) throw err("参数 queryDate 不正确");
            List<JsonObject> list = new ArrayList<>();
            double in = 0, out = 0;
            for (JsonObject m : r.user.moneyLog) {
                String when = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date(Long.parseLong(s(m, "createTime"))));
                if (month != null && !month.startsWith(when)) continue;
                JsonObject x = m.deepCopy();
                x.addProperty("creationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(Long.parseLong(s(m, "createTime")))));
                x.addProperty("itemType", 0);
                list.add(x);
                if (i(m, "addSubtract") == 1) in += d(m, "amount"); else out += d(m, "amount");
            }
            return o("sumAmountInfo", o("incomeAmount", money(in), "expenditureAmount", money(out)), "page", page(list, r));
        });
        s.auth("/livenet/point/bindwx", r -> {
            r.user.info.addProperty("wxOpenId", r.req("openId"));
            r.user.info.addProperty("wxNickName", r.opt("nickName", ""));
            return o("type", 0, "msg", "绑定成功");
        });
        s.auth("/livenet/point/applycash", r -> {
            double amount = r.reqMoney("cashMoney");
            if (r.opt("openId") == null || !r.opt("openId").equals(s(r.user.info, "wxOpenId"))) return o("type", 1, "msg", "请先绑定微信");
            if (amount <= 0) throw err("参数 cashMoney 不正确");
            if (amount > r.user.money) return o("type", 2, "msg", "余额不足");
            st.addMoney(r.user, -amount, 2, "提现到微信");
            return o("type", 0, "msg", "提现申请已提交");
        });
        s.auth("/livenet/redpacket/getredpacktype", r -> o("amount", money(r.user.money), "redlist", st.seedArray("withdrawAmounts")));
        s.auth("/livenet/v2/redpacket/myredpacket", r -> {
            double received = 0;
            for (JsonObject m : r.user.moneyLog) if (i(m, "addSubtract") == 1) received += d(m, "amount");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : r.user.moneyLog) {
                JsonObject x = m.deepCopy();
                x.addProperty("creationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(Long.parseLong(s(m, "createTime")))));
                list.add(x);
            }
            return o("totalmoney", money(received), "withdrawMoney", money(r.user.money), "page", page(list, r));
        });
        s.auth("/livenet/common/weixinpay/payment", r -> {
            if ("1".equals(r.opt("type"))) {
                // type 1: the shop-owner deposit (the app sends no amount; the server knows it)
                if (ApiServer.i(r.user.info, "shopGear") != 4) throw err("请先填写店主邀请码");
                return OrderApi.wxPay(st, s(r.user.info, "ownerDepositNo"));
            }
            double amount = r.reqMoney("amount");
            if (amount <= 0) throw err("参数 amount 不正确");
            r.req("type");
            return OrderApi.wxPay(st, st.nextId("P"));
        });

        // ------------------------------------------------ invites and rebates
        s.auth("/livenet/user/getinvitcode", r -> o("inviteCode", s(r.user.info, "inviteCode"),
                "shareUrl", s.baseUrl() + "invite/" + s(r.user.info, "inviteCode")));
        s.on("/livenet/apphome/getsharepng", r -> st.seedObject("sharePng"));
        s.auth("/livenet/usermo/getinvitedetail", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.User f : st.users.values()) {
                if (!r.user.uid.equals(f.inviter)) continue;
                double sum = paidTotal(f);
                list.add(o("nickName", s(f.info, "nickName"), "sumOrderPrice", money(sum), "sumAmount", money(sum * 0.05)));
            }
            return o("page", page(list, r));
        });
        s.auth("/livenet/usermo/getrebatedetail", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.User f : st.users.values()) {
                if (!r.user.uid.equals(f.inviter)) continue;
                for (JsonObject ord : f.orders) {
                    if (i(ord, "ispay") != 1) continue;
                    double price = d(ord, "ordertotalprice");
                    list.add(o("nickName", s(f.info, "nickName"), "orderPrice", money(price), "createTime", s(ord, "orderTime"),
                            "amount", money(price * 0.05), "smonth", s(ord, "orderTime").substring(0, 7)));
                }
            }
            // the month header shows the month's total
            java.util.Map<String, Double> months = new java.util.HashMap<>();
            for (JsonObject x : list) months.merge(s(x, "smonth"), d(x, "amount"), Double::sum);
            for (JsonObject x : list) x.addProperty("sumAmount", money(months.get(s(x, "smonth"))));
            return o("page", page(list, r));
        });
        s.auth("/livenet/usermo/getrebaterankinglist", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                int cnt = 0;
                double sum = 0;
                for (Store.User f : st.users.values()) if (u.uid.equals(f.inviter)) {
                    cnt++;
                    sum += paidTotal(f) * 0.05;
                }
                if (cnt > 0) list.add(o("nickName", s(u.info, "nickName"), "sumCnt", String.valueOf(cnt), "sumAmount", money(sum)));
            }
            list.sort((a, b) -> Double.compare(d(b, "sumAmount"), d(a, "sumAmount")));
            return o("page", page(list, r));
        });
        s.auth("/livenet/usermo/getrebatesum", r -> {
            int cnt = 0;
            double sum = 0;
            for (Store.User f : st.users.values()) if (r.user.uid.equals(f.inviter)) {
                cnt++;
                sum += paidTotal(f) * 0.05;
            }
            return o("sumCnt", cnt, "sumAmount", money(sum));
        });

        // ------------------------------------------------ follows and collects
        s.auth("/livenet/ware/followware", r -> {
            String kind = r.oneOf("followType", "1", "2", "3", "4");
            String id = r.req("zsuid");
            boolean cancel = "1".equals(r.req("type"));
            java.util.Set<String> set;
            int count;
            switch (kind) {
                case "1":
                    st.ware(id);
                    set = r.user.collectGoods;
                    break;
                case "2":
                    st.video(id);
                    set = r.user.collectVideos;
                    break;
                case "3":
                    st.shop(id);
                    set = r.user.followShops;
                    break;
                default:
                    JsonObject c = VideoApi.comment(st, id);
                    set = r.user.likedComments;
                    boolean had = set.contains(id);
                    if (cancel && had) set.remove(id);
                    else if (!cancel) set.add(id);
                    c.addProperty("paraseCount", Math.max(0, i(c, "paraseCount") + (set.contains(id) ? 1 : 0) - (had ? 1 : 0)));
                    return o("isfollow", set.contains(id) ? "1" : "0", "count", i(c, "paraseCount"), "msg", set.contains(id) ? "点赞成功" : "已取消");
            }
            if (cancel) set.remove(id);
            else set.add(id);
            count = 0;
            for (Store.User u : st.users.values()) {
                java.util.Set<String> other = "1".equals(kind) ? u.collectGoods : "2".equals(kind) ? u.collectVideos : u.followShops;
                if (other.contains(id)) count++;
            }
            if ("3".equals(kind)) st.stores.get(id).addProperty("followNum", count);
            if ("2".equals(kind)) st.videos.get(id).addProperty("collectcount", count);
            boolean on = set.contains(id);
            return o("isfollow", on ? "1" : "0", "count", count, "msg", on ? ("3".equals(kind) ? "关注成功" : "收藏成功") : "已取消");
        });
        s.auth("/livenet/follow/queryusershoplist", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : r.user.followShops) {
                JsonObject shop = st.stores.get(id);
                int goods = 0, videos = 0;
                for (JsonObject g : st.goods.values()) if (id.equals(s(g, "shopuid"))) goods++;
                for (JsonObject v : st.videos.values()) if (id.equals(s(v, "shopuid"))) videos++;
                list.add(o("uid", id, "shopname", s(shop, "shopName"), "goodcount", String.valueOf(goods), "videocount", String.valueOf(videos),
                        "commentPercent", "98%", "num", s(shop, "followNum"), "photoUrl", s(shop, "photoUrl")));
            }
            return o("page", page(list, r));
        });
        s.auth("/livenet/follow/getfollowshoplist", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : r.user.followShops) {
                JsonObject x = st.stores.get(id).deepCopy();
                x.addProperty("follow", 1);
                list.add(x);
            }
            return page(list, r);
        });
        s.auth("/livenet/follow/queryfansinfo", r -> {
            List<JsonObject> list = new ArrayList<>();
            String shopUid = s(r.user.info, "shopUid");
            for (Store.User f : st.users.values()) {
                if (f != r.user && (r.user.fans.contains(f.uid) || (shopUid != null && !shopUid.isEmpty() && f.followShops.contains(shopUid)))) {
                    list.add(o("nickname", s(f.info, "nickName"), "trades", s(f.info, "trades"), "archivepath", s(f.info, "archivePath")));
                }
            }
            return o("page", page(list, r));
        });
        s.auth("/livenet/v2/follow/queryfllowcustomerlist", r -> {
            Store.User who = r.opt("customeruid") == null ? r.user : st.userByUid(r.opt("customeruid"));
            if (who == null) throw err("用户不存在");
            List<JsonObject> list = new ArrayList<>();
            for (String id : who.collectGoods) list.add(ShopApi.wareView(st, r, st.goods.get(id)));
            return page(list, r);
        });
        s.auth("/livenet/follow/queryvideolist", r -> {
            Store.User who = r.opt("customeruid") == null ? r.user : st.userByUid(r.opt("customeruid"));
            if (who == null) throw err("用户不存在");
            List<JsonObject> list = new ArrayList<>();
            for (String id : who.collectVideos) list.add(VideoApi.snakeVideo(st, r, st.videos.get(id)));
            return page(list, r);
        });
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject loginAnswer(Store st, Req r, Store.User u) {
        r.newToken = st.login(u);
        r.user = u;
        return st.userInfo(u);
    }

    private static void bindInviter(Store st, Store.User u, String code) {
        Store.User inviter = st.findByField("inviteCode", code);
        if (inviter == null) throw err("邀请码不存在");
        if (inviter == u) throw err("不能绑定自己的邀请码");
        u.inviter = inviter.uid;
        inviter.fans.add(u.uid);
    }

    static String phone(String p) {
        String v = p.trim();
        if (!v.matches("1\\d{10}")) throw err("手机号格式不正确");
        return v;
    }

    /**
     * The WeChat bind screens send phone and code through the app's Des3Util (3DES-CBC, the app's
     * placeholder key and iv, Base64); plain digits pass unchanged.
     */
    static String plain(String v) {
        if (v.matches("\\d+")) return v;
        try {
            Cipher c = Cipher.getInstance("desede/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec("REPLACE_WITH_24_BYTE_KEY".getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec("IV_8BYTE".getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(v)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw err("参数格式不正确");
        }
    }

    private static JsonObject address(Req r, JsonObject a) {
        a.addProperty("consignee", r.req("consignee"));
        String phone = r.req("consigneePhone");
        if (!phone.matches("[0-9+\\- ]{6,20}")) throw err("手机号格式不正确");
        a.addProperty("consigneePhone", phone);
        a.addProperty("province", r.req("province"));
        a.addProperty("city", r.req("city"));
        a.addProperty("county", r.opt("county", ""));
        a.addProperty("address", r.req("address"));
        int check = r.reqInt("ifCheck");
        if (check != 0 && check != 1) throw err("参数 ifCheck 不正确");
        a.addProperty("ifCheck", check);
        a.addProperty("userAgent", r.opt("userAgent", "0"));
        return a;
    }

    static JsonObject findAddress(Store.User u, String uid) {
        for (JsonObject a : u.addresses) if (uid.equals(s(a, "uId"))) return a;
        throw err("地址不存在");
    }

    static JsonObject defaultAddress(Store.User u) {
        for (JsonObject a : u.addresses) if (i(a, "ifCheck") == 1) return a.deepCopy();
        return u.addresses.isEmpty() ? new JsonObject() : u.addresses.get(0).deepCopy();
    }

    /** 1 unused, 2 used, 3 expired. */
    static int couponState(JsonObject c) {
        if (i(c, "state") == 2) return 2;
        String end = s(c, "expiryDateEnd");
        if (end != null && Long.parseLong(end) < Store.now()) return 3;
        return 1;
    }

    static JsonObject orderCounts(Store.User u) {
        int[] n = new int[10];
        for (JsonObject o : u.orders) {
            int state = i(o, "orderstate");
            if (state == 7 || state == 8) n[6]++;
            else if (state >= 1 && state <= 5) n[state]++;
        }
        return o("orderstate1", n[1], "orderstate2", n[2], "orderstate3", n[3], "orderstate4", n[4],
                "orderstate5", n[5], "orderstate6", n[6]);
    }

    private static double paidTotal(Store.User u) {
        double sum = 0;
        for (JsonObject ord : u.orders) if (i(ord, "ispay") == 1) sum += d(ord, "ordertotalprice");
        return sum;
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private static int continueDays(Store.User u) {
        int n = 0;
        int k = u.signDays.contains(day(0)) ? 0 : -1;
        while (u.signDays.contains(day(k))) {
            n++;
            k--;
        }
        return n;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (int k = 0; k < a.size(); k++) list.add(a.get(k).getAsJsonObject());
        return list;
    }
}
