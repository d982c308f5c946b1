package stubserver;

import com.google.gson.JsonObject;

import static stubserver.ApiServer.d;
import static stubserver.ApiServer.i;
import static stubserver.ApiServer.s;
import static stubserver.OrderApi.firstWare;

/**
 * Tests alone mark something paid: the billing stand-ins always answer unpaid, so a test that needs
 * a paid order plays the payment gateway's notify at the server stand-in with this.
 */
public final class Payments {

    private Payments() {
    }

    /**
     * Confirms the payment of an order's trade number (or order uid), a lucky-bag order or an owner
     * deposit number. Answers whether something was waiting for that payment.
     */
    public static boolean confirm(ApiServer server, String tradeNo) {
        synchronized (server.store) {
            return confirm(server.store, tradeNo);
        }
    }

    private static boolean confirm(Store st, String tradeNo) {
        for (Store.User u : st.users.values()) {
            for (JsonObject ord : u.orders) {
                if (!tradeNo.equals(s(ord, "tradeNo")) && !tradeNo.equals(s(ord, "orderUid"))) continue;
                if (i(ord, "orderstate") != 1) return false;
                ord.addProperty("orderstate", 2);
                ord.addProperty("ispay", 1);
                ord.addProperty("pay_time", Store.nowText());
                ord.addProperty("trade_no", tradeNo);
                JsonObject g = st.goods.get(s(firstWare(ord), "wareId"));
                if (g != null) g.addProperty("salesvolume", String.valueOf(i(g, "salesvolume") + i(ord, "number")));
                return true;
            }
            if (tradeNo.startsWith("DP-" + u.uid + "-")) {
                return u.deposits.add(tradeNo.substring(("DP-" + u.uid + "-").length()));
            }
            if (tradeNo.equals(s(u.info, "ownerDepositNo")) && i(u.info, "shopGear") == 4) {
                u.info.addProperty("shopGear", 1);
                u.info.addProperty("role", s(u.info, "role") + ",3");
                u.info.addProperty("shopUid", "");
                return true;
            }
            for (JsonObject b : u.luckyBags) {
                if (tradeNo.equals(s(b, "orderId")) && i(b, "paid") == 0) {
                    b.addProperty("paid", 1);
                    double part = Math.min(u.money, d(b, "balancePart"));
                    if (part > 0) st.addMoney(u, -part, 4, "发福袋");
                    return true;
                }
            }
        }
        return false;
    }
}
