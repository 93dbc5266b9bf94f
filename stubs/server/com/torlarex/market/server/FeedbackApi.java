// Stands in for the shop's backend, which cannot be had: the customer's feedback with its images
// and the system messages.
package com.torlarex.market.server;

import static com.torlarex.market.server.MarketServer.auth;
import static com.torlarex.market.server.MarketServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class FeedbackApi {

    static void register() {
        auth("feedback/summitFeedback", (r, c) -> {
            JsonObject f = new JsonObject();
            f.addProperty("feedbackId", Store.nextId());
            f.add("customerId", c.get("alias"));
            f.addProperty("anonymousFlag", r.integer("anonymousFlag"));
            f.addProperty("opinionsContent", r.str("opinionsContent"));
            f.add("feedbackContent", null);
            JsonArray images = new JsonArray();
            // One image per field, optionsImage1File to optionsImage3File.
            for (int i = 1; i <= 3; i++) {
                List<MarketServer.Part> l = r.files("optionsImage" + i + "File");
                if (!l.isEmpty()) images.add(MarketServer.saveFile(l.get(0)));
            }
            f.add("images", images);
            f.addProperty("createTime", Store.now());
            Store.list("feedbacks").add(f);
            return ok(null);
        });
        auth("feedback/getFeedbackList", (r, c) -> ok(newestFirst(Store.mine("feedbacks", c))));
        auth("systemMessage/getSystemMessageList", (r, c) -> ok(Store.page(newestFirst(Store.all("messages").stream()
                .filter(m -> Store.str(m, "customerId") == null || Store.str(m, "customerId").equals(Store.str(c, "alias")))
                .collect(Collectors.toList())), r.integer("current"), r.integer("size"))));
    }

    /** The list by creation time, newest first; of equal times the later added comes first. */
    static List<JsonObject> newestFirst(List<JsonObject> l) {
        Collections.reverse(l);
        l.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "createTime")).reversed());
        return l;
    }
}
