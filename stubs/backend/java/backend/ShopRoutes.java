// Part of the backend stand-in (see Backend.java): what the shop tab calls on the server. The shop, cart,
// goods and order screens fill their lists from sample data in the app; the shop tab's banner reads the
// advertisements of its position (adPosition 3) from the "advertisements" collection, the same endpoint the
// home, online-learning and school-application screens read for their positions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ShopRoutes implements Backend.Routes {

    static final String ADVERTISING = "/api/study/homepage/home/advertisingcontent";

    @Override
    public void register(Backend b) {
        // one answer for every position: a group loaded before this one may have registered it already
        if (b.routes.containsKey(ADVERTISING)) {
            return;
        }
        b.route(ADVERTISING, r -> {
            int position = r.integer("adPosition", 0);
            JsonArray items = new JsonArray();
            for (JsonElement e : b.table("advertisements")) {
                JsonObject ad = e.getAsJsonObject();
                if (ad.get("adPosition").getAsInt() == position) {
                    items.add(ad);
                }
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return Backend.ok(data);
        });
    }
}
