package com.ixnetor.standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.ixnetor.standin.server.ApiServer.empty;
import static com.ixnetor.standin.server.ApiServer.fail;
import static com.ixnetor.standin.server.ApiServer.obj;
import static com.ixnetor.standin.server.ApiServer.ok;

/**
 * The API stand-in's gem store: the recharge offers an operator seeds (seedRechargeOffer), each
 * bought with money; its orders are opened elsewhere and stay unpaid, as no payment is stood in for.
 */
class PayRoutes {

    static void install(ApiServer api) {
        // the offers with one price each (any country); the client's md5 the same: its list is the newest
        AccountRoutes.open(api, "/setting/recharge.html", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Object[] o : api.rechargeOffers) {
                data.add(obj("pid", o[0], "diamond", o[1], "isdouble", 0, "addnum", o[2],
                        "price", Arrays.asList(obj("price", o[3], "rid", o[0], "country", ""))));
            }
            String md5 = LiveRoutes.md5(String.valueOf(data));
            return data.isEmpty() ? empty() : md5.equals(r.s("md5")) ? fail(LiveRoutes.NEWEST_DATA, "") : ok("md5", md5, "data", data);
        });
    }
}
