// Part of the stand-in server: the Latest tab's endpoints (score strip, aggregated news feed, article detail; the
// live-video list of today's events is ScheduleEndpoints'). Data: scorebug.json (score-strip entries in the reply's
// shape), feed.json (feed items {type, id, date, data}).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class LatestEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer s) {
        // score_bug_feed_url: POST {"date":"yyyy-MM-dd"} -> the score-strip entries whose match is on that day.
        s.jwtRoute("POST", "matches/scorebug", (r, srv) -> {
            String date = r.field("date");
            if (date == null || date.isEmpty()) return StandInServer.Reply.failure("date missing");
            return StandInServer.Reply.data(srv.select("scorebug",
                    m -> StandInServer.text(m.getAsJsonObject("matchDetails"), "matchDate").startsWith(date)));
        });
        // aggregatedFeed/{pageSize}/{pageNumber}: POST {"timeOfRequest"[,"filter":"video"]} -> that page of the feed,
        // newest first; the video filter keeps the items whose type names a video.
        s.jwtRoute("POST", "feed/aggregated", (r, srv) -> {
            boolean video = "video".equalsIgnoreCase(r.field("filter"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : srv.select("feed", i -> !video || StandInServer.text(i, "type").contains("VIDEO"))) {
                items.add(e.getAsJsonObject());
            }
            items.sort((a, b) -> StandInServer.text(b, "date").compareTo(StandInServer.text(a, "date")));
            JsonArray all = new JsonArray();
            items.forEach(all::add);
            return StandInServer.Reply.data(StandInServer.page(all, r.rest(0), r.rest(1)));
        });
        // news_feed_detail[_v3]/{webId}: GET -> {"type","body","creationStamp","data"} of the feed item with that webId.
        StandInServer.Handler article = (r, srv) -> {
            String webId = r.rest(0);
            for (JsonElement e : srv.collection("feed")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject data = item.getAsJsonObject("data");
                if (webId != null && webId.equals(StandInServer.text(data, "webId"))) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("type", StandInServer.text(item, "type"));
                    detail.addProperty("body", StandInServer.text(data, "body"));
                    detail.addProperty("creationStamp", StandInServer.text(item, "date"));
                    detail.add("data", data);
                    return StandInServer.Reply.data(detail);
                }
            }
            return StandInServer.Reply.failure("no article " + webId);
        };
        s.jwtRoute("GET", "feed/news", article);
        s.jwtRoute("GET", "feed/news/v3", article);
    }
}
