// Stand-in endpoints of the draws area: the sub-events of an event's draws and the brackets (individual and team).
// Data: bracket_subevents.json (one item per sub-event: eventId, documentCode, subEventCode, eventType, categoryCode,
// isQualifier) and brackets.json (one item per bracket match: eventId, subEvent, ageCategory, stage "Main Draw" or
// "Qualifying Draw", isQualifier, round, roundTitle, order, and the match fields the app reads: matchId, matchStatus,
// matchDate, table, participants, scores).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DrawsEndpoints implements StandInServer.Endpoints {

    private static final String[] MATCH_FIELDS = {"matchId", "matchStatus", "matchDate", "table",
            "previousMatchId1", "previousMatchId2", "participants", "scores"};

    @Override
    public void register(StandInServer s) {
        // POST {"eventId"} -> {"data":{"MAIN":[sub-event…],"QUAL":[sub-event…]}}
        s.jwtRoute("POST", "brackets/subevents", (r, srv) -> {
            String eventId = r.field("eventId");
            JsonObject data = new JsonObject();
            data.add("MAIN", srv.select("bracket_subevents", o -> o.get("eventId").getAsString().equals(eventId)
                    && !o.get("isQualifier").getAsBoolean()));
            data.add("QUAL", srv.select("bracket_subevents", o -> o.get("eventId").getAsString().equals(eventId)
                    && o.get("isQualifier").getAsBoolean()));
            return StandInServer.Reply.data(data);
        });
        // POST {"eventId","ageCategory","isQualifier","subEvent":[code]} -> {"data":[{"type":stage,"drawsData":[
        // {"subEvent","eventData":[{"round","roundTitle","order","matchData":[match…]}]}]}]}; the qualifying stage of
        // an individual event comes only with isQualifier true (a team event's group stage is not a qualifier).
        s.jwtRoute("POST", "brackets", (r, srv) -> {
            JsonObject body = r.body();
            String eventId = r.field("eventId");
            String category = r.field("ageCategory");
            boolean qualifier = Boolean.parseBoolean(r.field("isQualifier"));
            List<String> codes = new ArrayList<>();
            for (JsonElement e : StandInServer.list(body, "subEvent")) codes.add(e.getAsString());
            JsonArray matches = srv.select("brackets", o -> StandInServer.text(o, "eventId").equals(eventId)
                    && codes.contains(StandInServer.text(o, "subEvent"))
                    && StandInServer.same(o, "ageCategory", category)
                    && (qualifier || !o.get("isQualifier").getAsBoolean()));
            // stage -> sub-event -> round -> matches, rounds in their order
            Map<String, Map<String, Map<String, JsonObject>>> stages = new LinkedHashMap<>();
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement e : matches) sorted.add(e.getAsJsonObject());
            sorted.sort(Comparator.comparingInt(o -> o.get("order").getAsInt()));
            for (JsonObject m : sorted) {
                Map<String, JsonObject> rounds = stages
                        .computeIfAbsent(StandInServer.text(m, "stage"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(StandInServer.text(m, "subEvent"), k -> new LinkedHashMap<>());
                JsonObject round = rounds.computeIfAbsent(StandInServer.text(m, "round"), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("round", k);
                    o.add("roundTitle", m.get("roundTitle"));
                    o.add("order", m.get("order"));
                    o.add("matchData", new JsonArray());
                    return o;
                });
                JsonObject match = new JsonObject();
                for (String f : MATCH_FIELDS) match.add(f, m.get(f));
                round.getAsJsonArray("matchData").add(match);
            }
            JsonArray data = new JsonArray();
            stages.forEach((stage, subEvents) -> {
                JsonObject item = new JsonObject();
                item.addProperty("type", stage);
                JsonArray drawsData = new JsonArray();
                subEvents.forEach((code, rounds) -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("subEvent", code);
                    JsonArray eventData = new JsonArray();
                    rounds.values().forEach(eventData::add);
                    d.add("eventData", eventData);
                    drawsData.add(d);
                });
                item.add("drawsData", drawsData);
                data.add(item);
            });
            return StandInServer.Reply.data(data);
        });
    }
}
