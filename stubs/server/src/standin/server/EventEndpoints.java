// Part of the stand-in server: the event hub (event by id for the deep link, sponsors, schedule dates, event details)
// and the notification inbox with its tracking.
//
// Data files (stubs/server/data):
//   event_dates.json    [ {"eventId": "2751", "isQualifier": false,
//                          "dates": [ {"actual": "{{today-1}}", "formatted": "", "draw": "Main Draw"}, ... ]}, ... ]
//                       One entry per event and stage (isQualifier true = the qualifier stage). POST events_dates_url
//                       {eventId, isQualifier, documentCode} answers {data: {dates: [...]}} of the entry of that
//                       event and stage ("formatted" is made from "actual" when empty, e.g. "Mon, 14 Dec"); an event
//                       without an entry has no dates.
//   event_details.json  [ {"eventId": "2751", "eventType": {...}, "eventDetails": {...},
//                          "matches": { "{{today}}": { "liveMatches": {"singles": [Single], "doubles": [Double]},
//                                                      "upcomingMatches": {...}, "completedMatches": {...} } } }, ... ]
//                       One entry per event. POST events_details_url {eventId, date, isQualifier} answers
//                       {data: {eventType, eventDetails, liveMatches, upcomingMatches, completedMatches}}: the
//                       event's type and details with the matches of that date ("matches" keyed by the date the app
//                       sends, yyyy-MM-dd; a date without matches answers the six lists empty). Single, Double and
//                       their matchDetails are the shapes of the app's eventdetailsdto classes.
//   sponsors.json       [ {"eventId": "2751", "logo": "https://...", "sponsorType": "Title Partner", "url": "https://..."} ]
//   inbox.json          [ {"title", "message", "createdAt": "{{today}}T08:00:00.000Z", "link"?} ], answered newest first
//   events              the events list's collection (EventsData items): the deep link answers the one with the id.
// Tracking posts are kept in the collection "notification_tracks".
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class EventEndpoints implements StandInServer.Endpoints {

    private static final DateTimeFormatter FORMATTED = DateTimeFormatter.ofPattern("EEE, d MMM", Locale.ENGLISH);
    private static final String[] BUCKETS = {"liveMatches", "upcomingMatches", "completedMatches"};

    @Override
    public void register(StandInServer s) {
        s.jwtRoute("GET", "events/deeplink", (r, srv) -> {
            JsonObject event = srv.find("events", "eventId", r.rest(0));
            return event == null ? StandInServer.Reply.failure("Event not found") : StandInServer.Reply.data(event);
        });
        s.jwtRoute("GET", "events/sponsors", (r, srv) ->
                StandInServer.Reply.data(srv.select("sponsors", o -> StandInServer.text(o, "eventId").equals(r.rest(0)))));
        s.jwtRoute("POST", "events/dates", (r, srv) -> {
            String eventId = r.field("eventId");
            boolean qualifier = Boolean.parseBoolean(r.field("isQualifier"));
            JsonArray dates = new JsonArray();
            for (JsonElement e : srv.select("event_dates", o -> StandInServer.text(o, "eventId").equals(eventId)
                    && Boolean.parseBoolean(StandInServer.text(o, "isQualifier")) == qualifier)) {
                for (JsonElement d : e.getAsJsonObject().getAsJsonArray("dates")) {
                    JsonObject date = d.getAsJsonObject().deepCopy();
                    if (StandInServer.text(date, "formatted").isEmpty()) {
                        date.addProperty("formatted", LocalDate.parse(StandInServer.text(date, "actual")).format(FORMATTED));
                    }
                    dates.add(date);
                }
            }
            JsonObject data = new JsonObject();
            data.add("dates", dates);
            return StandInServer.Reply.data(data);
        });
        s.jwtRoute("POST", "events/details", (r, srv) -> {
            JsonObject event = srv.find("event_details", "eventId", r.field("eventId"));
            if (event == null) return StandInServer.Reply.failure("Event not found");
            JsonObject data = new JsonObject();
            data.add("eventType", event.get("eventType"));
            data.add("eventDetails", event.get("eventDetails"));
            JsonObject matches = event.has("matches") ? event.getAsJsonObject("matches") : new JsonObject();
            String date = r.field("date");
            JsonObject ofDate = date != null && matches.has(date) ? matches.getAsJsonObject(date) : new JsonObject();
            for (String bucket : BUCKETS) {
                JsonObject lists = ofDate.has(bucket) ? ofDate.getAsJsonObject(bucket).deepCopy() : new JsonObject();
                if (!lists.has("singles")) lists.add("singles", new JsonArray());
                if (!lists.has("doubles")) lists.add("doubles", new JsonArray());
                data.add(bucket, lists);
            }
            return StandInServer.Reply.data(data);
        });

        s.jwtRoute("GET", "notifications/inbox", (r, srv) -> {
            List<JsonElement> items = new ArrayList<>();
            srv.collection("inbox").forEach(items::add);
            items.sort((a, b) -> StandInServer.text(b.getAsJsonObject(), "createdAt")
                    .compareTo(StandInServer.text(a.getAsJsonObject(), "createdAt")));
            JsonArray out = new JsonArray();
            items.forEach(out::add);
            return StandInServer.Reply.data(out);
        });
        s.jwtRoute("POST", "notifications/track", (r, srv) -> {
            String guid = r.field("messageGuid");
            if (guid == null || guid.isEmpty()) return StandInServer.Reply.failure("messageGuid missing");
            JsonObject track = new JsonObject();
            track.addProperty("messageGuid", guid);
            track.addProperty("userId", r.field("userId"));
            srv.collection("notification_tracks").add(track);
            return StandInServer.Reply.of(StandInServer.Reply.ok());
        });
    }
}
