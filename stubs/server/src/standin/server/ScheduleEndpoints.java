// Scores & schedule and match centre: the event's dates, its matches of a day (or the matches of one team tie), the
// live-video list and one match with its head-to-head and past matches. Data: schedule_dates.json (one row per event
// day and stage), schedule_details.json (an object: "matches" with one record per match, singles or doubles, with its
// participants, scores and head-to-head) and event_details.json (each event's type and details; the venue of all
// its matches).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;

import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Request;

import static standin.server.StandInServer.list;
import static standin.server.StandInServer.same;

final class ScheduleEndpoints implements StandInServer.Endpoints {

    private static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("EEE dd MMM", Locale.US);

    @Override
    public void register(StandInServer s) {
        // events_dates_url: POST {"eventId","isQualifier","documentCode"} -> {"data":{"dates":[{"actual","formatted","draw"}]}}
        s.jwtRoute("POST", "events/dates", (r, srv) -> {
            JsonArray dates = new JsonArray();
            for (JsonElement e : srv.select("schedule_dates", d -> same(d, "eventId", r.field("eventId"))
                    && same(d, "isQualifier", flag(r.field("isQualifier"))))) {
                JsonObject row = e.getAsJsonObject();
                JsonObject date = new JsonObject();
                date.addProperty("actual", StandInServer.text(row, "actual"));
                date.addProperty("formatted", LocalDate.parse(StandInServer.text(row, "actual")).format(LABEL));
                date.addProperty("draw", StandInServer.text(row, "draw"));
                dates.add(date);
            }
            JsonObject data = new JsonObject();
            data.add("dates", dates);
            return Reply.data(data);
        });

        // events_details_url: POST {"eventId","date","isQualifier"} -> the matches of that day and stage;
        // with "team_match_id" -> the matches of that team tie. Matches come grouped live/upcoming/completed,
        // each singles/doubles, with the event's type (colour) and details (sponsors).
        s.jwtRoute("POST", "events/details", (r, srv) -> {
            JsonObject event = event(srv, r.field("eventId"));
            if (event == null) return Reply.failure("No such event");
            String tie = r.field("team_match_id");
            List<JsonObject> matches = new ArrayList<>();
            for (JsonElement e : matches(srv)) {
                JsonObject m = e.getAsJsonObject();
                if (!same(m, "eventId", r.field("eventId"))) continue;
                boolean take = tie != null ? same(m, "teamMatchId", tie)
                        : !m.has("teamMatchId") && same(m, "date", r.field("date")) && same(m, "isQualifier", flag(r.field("isQualifier")));
                if (take) matches.add(m);
            }
            JsonObject data = new JsonObject();
            data.add("eventType", event.get("eventType"));
            data.add("eventDetails", event.get("eventDetails"));
            data.add("liveMatches", group(srv, matches, "Live"));
            data.add("upcomingMatches", group(srv, matches, "Upcoming"));
            data.add("completedMatches", group(srv, matches, "Completed"));
            return Reply.data(data);
        });

        // match_generate_video_url: POST {"eventIds":[..]|null} -> the live matches that have a stream, as
        // [{"EventId","EventName","SubEventCode","MatchId","StreamingUrl","Title",...}]; all events without ids.
        s.jwtRoute("POST", "matches/live-videos", (r, srv) -> {
            JsonElement ids = r.body().get("eventIds");
            JsonArray list = new JsonArray();
            for (JsonElement e : matches(srv)) {
                JsonObject m = e.getAsJsonObject();
                if (!"Live".equalsIgnoreCase(StandInServer.text(m, "status")) || StandInServer.text(m, "streamingUrl").isEmpty()) continue;
                if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0 && !listed(ids.getAsJsonArray(), m)) continue;
                JsonObject event = event(srv, StandInServer.text(m, "eventId"));
                JsonObject v = new JsonObject();
                v.addProperty("EventId", Integer.parseInt(StandInServer.text(m, "eventId")));
                v.addProperty("EventName", event == null ? "" : StandInServer.text(event.getAsJsonObject("eventDetails"), "eventName"));
                v.addProperty("SubEventCode", StandInServer.text(m, "subEventCode"));
                v.addProperty("SubEventName", StandInServer.text(m, "matchType"));
                v.addProperty("TableId", StandInServer.text(m, "table"));
                v.addProperty("MatchId", StandInServer.text(m, "matchId"));
                v.addProperty("DayDiff", "0");
                v.addProperty("Description", StandInServer.text(m, "matchTitleToRender"));
                v.addProperty("StreamingUrl", StandInServer.text(m, "streamingUrl"));
                v.add("GeoBlocks", null);
                v.add("eventType", event == null ? null : event.get("eventType"));
                v.addProperty("Thumbnail", "");
                v.addProperty("Title", StandInServer.text(m, "matchTitleToRender"));
                list.add(v);
            }
            return Reply.data(list);
        });

        // match_url: GET <eventId>/<matchId> -> {"detail","participants","scores","headToHead","previousMatches"}; a match
        // that the schedule does not hold is answered from the draws, else from the group standings
        s.jwtRoute("GET", "matches", (r, srv) -> {
            JsonObject m = held(srv, r.rest(0), r.rest(1));
            if (m == null) return Reply.failure("No such match");
            JsonObject detail = describe(srv, m, "roundTitle");
            String status = StandInServer.text(m, "status").toUpperCase(Locale.ROOT);
            detail.addProperty("status", status);
            if ("LIVE".equals(status) && m.has("streamingUrl")) detail.add("url", m.get("streamingUrl"));
            JsonArray scores = new JsonArray();
            for (JsonElement e : list(m, "scores")) {
                JsonObject sc = e.getAsJsonObject().deepCopy();
                if (StandInServer.text(sc, "irm").isEmpty()) sc.addProperty("irm", "OK");
                scores.add(sc);
            }
            JsonObject data = new JsonObject();
            data.add("detail", detail);
            data.add("participants", m.get("participants"));
            data.add("scores", scores);
            if (m.has("headToHead") && !"UPCOMING".equals(status)) data.add("headToHead", m.get("headToHead"));
            data.add("previousMatches", previous(srv, m));
            return Reply.data(data);
        });
    }

    static JsonArray matches(StandInServer srv) {
        JsonElement all = srv.object("schedule_details").get("matches");
        return all == null ? new JsonArray() : all.getAsJsonArray();
    }

    static JsonObject match(StandInServer srv, String eventId, String matchId) {
        for (JsonElement e : matches(srv)) {
            JsonObject m = e.getAsJsonObject();
            if (same(m, "eventId", eventId) && same(m, "matchId", matchId)) return m;
        }
        return null;
    }

    /** The match that the schedule holds, else the draws, else the group standings, in the schedule's shape; one that
     *  the schedule does not hold is titled by its type and round. */
    static JsonObject held(StandInServer srv, String eventId, String matchId) {
        JsonObject m = match(srv, eventId, matchId);
        if (m != null) return m;
        m = drawn(srv, eventId, matchId);
        if (m == null) m = grouped(srv, eventId, matchId);
        if (m != null) m.addProperty("matchTitleToRender", StandInServer.text(m, "matchType") + " - " + StandInServer.text(m, "roundTitle"));
        return m;
    }

    /** Every match the stores hold (the schedule's, the draws', the group standings'), once each, latest first. */
    static List<JsonObject> all(StandInServer srv) {
        Map<String, JsonObject> all = new LinkedHashMap<>();
        BiConsumer<JsonObject, JsonObject> add = (event, match) -> {
            String eventId = StandInServer.text(event, "eventId"), matchId = StandInServer.text(match, "matchId");
            all.computeIfAbsent(eventId + "/" + matchId, k -> held(srv, eventId, matchId));
        };
        for (JsonElement e : matches(srv)) add.accept(e.getAsJsonObject(), e.getAsJsonObject());
        for (JsonElement e : srv.collection("brackets")) add.accept(e.getAsJsonObject(), e.getAsJsonObject());
        for (JsonElement g : srv.collection("groups")) {
            for (JsonElement e : list(g.getAsJsonObject(), "matches")) add.accept(g.getAsJsonObject(), e.getAsJsonObject());
        }
        List<JsonObject> out = new ArrayList<>(all.values());
        out.sort(Comparator.comparing((JsonObject m) -> StandInServer.text(m, "matchDate")).reversed());
        return out;
    }

    /** A match that only the draws hold (brackets.json), in the shape of the schedule's records. */
    private static JsonObject drawn(StandInServer srv, String eventId, String matchId) {
        for (JsonElement e : srv.select("brackets", b -> same(b, "eventId", eventId) && same(b, "matchId", matchId))) {
            JsonObject b = e.getAsJsonObject();
            JsonObject m = new JsonObject();
            m.addProperty("eventId", eventId);
            m.addProperty("matchId", matchId);
            m.addProperty("status", status(StandInServer.text(b, "matchStatus")));
            m.addProperty("doubles", list(b, "participants").size() > 2);
            m.add("subEventCode", b.get("subEvent"));
            for (JsonElement sub : srv.select("bracket_subevents", o -> same(o, "eventId", eventId)
                    && same(o, "subEventCode", StandInServer.text(b, "subEvent")))) {
                m.add("matchType", sub.getAsJsonObject().get("eventType"));
            }
            for (String f : new String[]{"roundTitle", "matchDate", "table", "participants", "scores"}) m.add(f, b.get(f));
            return m;
        }
        return null;
    }

    /** A match that only the group standings hold (groups.json), in the shape of the schedule's records: each side is
     *  its standings entry (teamId), its players ranked as in the rankings. */
    private static JsonObject grouped(StandInServer srv, String eventId, String matchId) {
        for (JsonElement g : srv.select("groups", o -> same(o, "eventId", eventId))) {
            for (JsonElement e : list(g.getAsJsonObject(), "matches")) {
                JsonObject gm = e.getAsJsonObject();
                if (!same(gm, "matchId", matchId)) continue;
                JsonObject m = new JsonObject();
                m.addProperty("eventId", eventId);
                m.addProperty("matchId", matchId);
                m.addProperty("status", status(StandInServer.text(gm, "status")));
                m.addProperty("doubles", list(gm, "participants").size() > 2);
                m.add("subEventCode", gm.get("subEventCode"));
                for (JsonElement sub : srv.select("group_subevents", o -> same(o, "eventId", eventId)
                        && same(o, "subEventCode", StandInServer.text(gm, "subEventCode")))) {
                    m.add("matchType", sub.getAsJsonObject().get("label"));
                }
                m.add("roundTitle", g.getAsJsonObject().get("groupFullName"));
                m.addProperty("matchDate", StandInServer.text(gm, "startData") + "T" + StandInServer.text(gm, "startTime") + ":00.000");
                m.add("table", gm.get("table"));
                JsonArray participants = new JsonArray();
                for (JsonElement p : list(gm, "participants")) {
                    JsonObject in = p.getAsJsonObject();
                    JsonObject out = new JsonObject();
                    out.add("id", in.get("teamId"));
                    out.add("playerId", in.get("playerId"));
                    out.add("name", in.get("givenName"));
                    out.add("playerFamilyName", in.get("familyName"));
                    out.add("countryCode", in.get("countryCode"));
                    JsonObject ranked = srv.find("rankings", "id", StandInServer.text(in, "playerId"));
                    out.addProperty("rank", ranked == null ? "" : StandInServer.text(ranked, "currentRank"));
                    int place = 1;
                    for (JsonElement q : participants) if (same(q.getAsJsonObject(), "id", StandInServer.text(in, "teamId"))) place++;
                    out.addProperty("place", place);
                    participants.add(out);
                }
                m.add("participants", participants);
                JsonArray scores = new JsonArray();
                for (JsonElement sc : list(gm, "scores")) {
                    JsonObject in = sc.getAsJsonObject();
                    JsonObject out = new JsonObject();
                    out.add("id", in.get("teamId"));
                    out.addProperty("order", scores.size() + 1);
                    out.add("gamesWon", in.get("gamesWon"));
                    out.add("scoreList", in.get("scoreList"));
                    scores.add(out);
                }
                m.add("scores", scores);
                return m;
            }
        }
        return null;
    }

    /** A stored status ("completed", "live", "scheduled") as the schedule's records have it. */
    private static String status(String stored) {
        return "scheduled".equalsIgnoreCase(stored) ? "Upcoming" : stored;
    }

    private static JsonObject event(StandInServer srv, String eventId) {
        return srv.find("event_details", "eventId", eventId);
    }

    private static boolean listed(JsonArray ids, JsonObject m) {
        for (JsonElement id : ids) {
            if (!id.isJsonNull() && same(m, "eventId", id.getAsString())) return true;
        }
        return false;
    }

    private static String flag(String value) {
        return String.valueOf(Boolean.parseBoolean(value));
    }

    /** The matches of one status as {"singles":[Single],"doubles":[Double]}: one match with one detail each. */
    private static JsonObject group(StandInServer srv, List<JsonObject> matches, String status) {
        JsonArray singles = new JsonArray();
        JsonArray doubles = new JsonArray();
        for (JsonObject m : matches) {
            if (!status.equalsIgnoreCase(StandInServer.text(m, "status"))) continue;
            boolean pairs = m.has("doubles") && m.get("doubles").getAsBoolean();
            JsonObject detail = detail(srv, m);
            for (String f : new String[]{"matchId", "subEventCode", "matchDate", "matchEndDate", "status"}) {
                detail.addProperty(f, StandInServer.text(m, f));
            }
            detail.addProperty("subEventIndex", "1");
            detail.addProperty("tableNum", StandInServer.text(m, "table"));
            detail.addProperty("isCancelled", false);
            // doubles: the player is "participantId", the pair "id"
            if (pairs) {
                for (JsonElement p : list(detail, "participants")) p.getAsJsonObject().add("participantId", p.getAsJsonObject().get("playerId"));
            }
            JsonArray details = new JsonArray();
            details.add(detail);
            JsonObject item = new JsonObject();
            item.addProperty("matchTitle", StandInServer.text(m, "matchType"));
            item.addProperty("matchDate", StandInServer.text(m, "matchDate"));
            if (!pairs) item.addProperty("matchId", StandInServer.text(m, "matchId"));
            item.add("matchDetails", details);
            (pairs ? doubles : singles).add(item);
        }
        JsonObject o = new JsonObject();
        o.add("singles", singles);
        o.add("doubles", doubles);
        return o;
    }

    /** One match as a list row has it: its type, round, title, table, the event's venue, the scores (a missing irm
     *  reads as OK) and the participants. */
    static JsonObject detail(StandInServer srv, JsonObject m) {
        JsonObject detail = new JsonObject();
        for (String f : new String[]{"matchType", "roundTitle", "matchTitleToRender", "table"}) {
            detail.addProperty(f, StandInServer.text(m, f));
        }
        JsonObject venue = eventDetails(srv, m);
        detail.addProperty("location", StandInServer.text(venue, "venueName"));
        detail.addProperty("city", StandInServer.text(venue, "city"));
        detail.addProperty("country", StandInServer.text(venue, "country"));
        JsonArray scores = new JsonArray();
        for (JsonElement e : list(m, "scores")) {
            JsonObject sc = e.getAsJsonObject();
            JsonObject score = new JsonObject();
            score.add("id", sc.get("id"));
            score.add("order", sc.get("order"));
            score.add("gamesWon", sc.get("gamesWon"));
            score.add("scoreList", sc.get("scoreList"));
            score.addProperty("irm", StandInServer.text(sc, "irm").isEmpty() ? "OK" : StandInServer.text(sc, "irm"));
            scores.add(score);
        }
        detail.add("scores", scores);
        detail.add("participants", list(m, "participants").deepCopy());
        return detail;
    }

    /** The match's event details (eventName, venueName, city, country): one venue for all the matches of an event. */
    static JsonObject eventDetails(StandInServer srv, JsonObject m) {
        JsonObject event = event(srv, StandInServer.text(m, "eventId"));
        return event == null ? new JsonObject() : event.getAsJsonObject("eventDetails");
    }

    /** The match's event name, sub-event, round (under the reply's key for it), table, venue and title. */
    private static JsonObject describe(StandInServer srv, JsonObject m, String roundKey) {
        JsonObject event = eventDetails(srv, m);
        JsonObject d = new JsonObject();
        d.addProperty("name", StandInServer.text(event, "eventName"));
        d.addProperty("subEvent", StandInServer.text(m, "matchType"));
        d.addProperty("subEventCode", StandInServer.text(m, "subEventCode"));
        d.addProperty(roundKey, StandInServer.text(m, "roundTitle"));
        d.addProperty("table", StandInServer.text(m, "table"));
        d.addProperty("venue", StandInServer.text(event, "venueName"));
        d.addProperty("city", StandInServer.text(event, "city"));
        d.addProperty("country", StandInServer.text(event, "country"));
        d.addProperty("matchTitleToRender", StandInServer.text(m, "matchTitleToRender"));
        return d;
    }

    /** Completed matches of the same kind (singles/doubles) in which one of this match's players took part. */
    private static JsonArray previous(StandInServer srv, JsonObject m) {
        List<String> players = new ArrayList<>();
        for (JsonElement p : list(m, "participants")) players.add(StandInServer.text(p.getAsJsonObject(), "playerId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : matches(srv)) {
            JsonObject other = e.getAsJsonObject();
            if (other == m || !"Completed".equalsIgnoreCase(StandInServer.text(other, "status"))
                    || !StandInServer.text(other, "doubles").equals(StandInServer.text(m, "doubles"))) continue;
            boolean shared = false;
            for (JsonElement p : list(other, "participants")) {
                shared |= players.contains(StandInServer.text(p.getAsJsonObject(), "playerId"));
            }
            if (!shared) continue;
            JsonObject past = new JsonObject();
            past.add("details", describe(srv, other, "round"));
            past.add("participants", other.get("participants"));
            past.add("scores", other.get("scores"));
            out.add(past);
        }
        return out;
    }
}
