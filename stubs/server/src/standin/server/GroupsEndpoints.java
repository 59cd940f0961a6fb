// Stand-in endpoints of the group standings area. Data: group_subevents.json (the categories of an event's group
// stage: eventId, ageCategory, categoryCode, teamAPI, subEventCode, label), groups.json (one item per group: eventId,
// eventName, subEventCode, ageCategory, categoryCode, type (the group code), groupFullName, participants (standings),
// matches); the rubbers of a tie are the schedule's matches of that tie (schedule_details.json, teamMatchId).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static standin.server.StandInServer.list;
import static standin.server.StandInServer.same;

final class GroupsEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer s) {
        // GET <eventId> -> {"data":[sub-event…]}
        s.jwtRoute("GET", "groups/subevents", (r, srv) ->
                StandInServer.Reply.data(srv.select("group_subevents", o -> same(o, "eventId", r.rest(0)))));
        // the standings of a category: the groups without their matches
        s.jwtRoute("POST", "groups/teams", (r, srv) -> groups(srv, r, category(r, false), false));
        s.jwtRoute("POST", "groups/list", (r, srv) -> groups(srv, r, category(r, true), false));
        s.jwtRoute("POST", "groups/teams/standings", (r, srv) -> groups(srv, r, category(r, true), false));
        // one group (by groupCode; every group of the category without one) with its matches
        s.jwtRoute("POST", "groups/details", (r, srv) -> groups(srv, r, category(r, true)
                .and(o -> r.field("groupCode") == null || same(o, "type", r.field("groupCode"))), true));
        s.jwtRoute("POST", "groups/team-matches", (r, srv) -> groups(srv, r, category(r, false)
                .and(o -> same(o, "type", r.field("groupCode"))), true));
        // POST {"eventId","teamMatchId"} -> {"data":{"teamMatch":match,"groupName","individualMatches":[…]}}: a tie of
        // the groups with its rubbers, which are the schedule's matches of that tie (teamMatchId)
        s.jwtRoute("POST", "groups/team-submatches", (r, srv) -> {
            String teamMatchId = r.field("teamMatchId");
            for (JsonElement e : srv.select("groups", o -> same(o, "eventId", r.field("eventId")))) {
                JsonObject g = e.getAsJsonObject();
                for (JsonElement m : list(g, "matches")) {
                    if (!same(m.getAsJsonObject(), "matchId", teamMatchId)) continue;
                    JsonArray rubbers = new JsonArray();
                    for (JsonElement x : ScheduleEndpoints.matches(srv)) {
                        JsonObject rubber = x.getAsJsonObject();
                        if (same(rubber, "eventId", r.field("eventId")) && same(rubber, "teamMatchId", teamMatchId)) {
                            rubbers.add(rubber(g, rubber, rubbers.size() + 1));
                        }
                    }
                    if (rubbers.size() == 0) break;
                    JsonObject data = new JsonObject();
                    data.add("teamMatch", m);
                    data.add("groupName", g.get("groupFullName"));
                    data.add("individualMatches", rubbers);
                    return StandInServer.Reply.data(data);
                }
            }
            return StandInServer.Reply.failure("no team match " + teamMatchId);
        });
    }

    /** A rubber of the schedule as a group's tie lists it: "Match n", each player and score under the id of the
     *  group's team of the player's country, titled by the two teams' names. */
    private static JsonObject rubber(JsonObject group, JsonObject m, int number) {
        Map<String, String> teams = new HashMap<>();
        List<String> names = new ArrayList<>();
        JsonArray participants = new JsonArray();
        for (JsonElement e : list(m, "participants")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject team = null;
            for (JsonElement t : list(group, "participants")) {
                if (same(t.getAsJsonObject(), "countryCode", StandInServer.text(in, "countryCode"))) team = t.getAsJsonObject();
            }
            String teamId = team == null ? StandInServer.text(in, "countryCode") : StandInServer.text(team, "teamId");
            if (team != null && !names.contains(StandInServer.text(team, "teamName"))) names.add(StandInServer.text(team, "teamName"));
            teams.put(StandInServer.text(in, "id"), teamId);
            JsonObject out = new JsonObject();
            out.addProperty("id", teamId);
            out.add("place", in.get("place"));
            out.add("playerGivenName", in.get("name"));
            out.add("playerFamilyName", in.get("playerFamilyName"));
            out.add("countryCode", in.get("countryCode"));
            out.add("playerId", in.get("playerId"));
            participants.add(out);
        }
        JsonArray scores = new JsonArray();
        for (JsonElement e : list(m, "scores")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("id", teams.get(StandInServer.text(in, "id")));
            out.add("sortOrder", in.get("order"));
            out.add("irm", in.get("irm"));
            out.add("gamesWon", in.get("gamesWon"));
            out.add("scoreList", in.get("scoreList"));
            scores.add(out);
        }
        JsonObject details = new JsonObject();
        details.add("matchId", m.get("matchId"));
        details.addProperty("matchNum", "Match " + number);
        details.addProperty("status", StandInServer.text(m, "status").toLowerCase(Locale.ROOT));
        details.add("individualSubEventCode", m.get("subEventCode"));
        details.add("scores", scores);
        details.add("participants", participants);
        JsonObject item = new JsonObject();
        item.addProperty("matchTitle", String.join(" v ", names));
        item.add("matchDetails", details);
        return item;
    }

    /** The groups of the request's event and sub-event, and of its age category and category code when asked. */
    private static Predicate<JsonObject> category(StandInServer.Request r, boolean byCategory) {
        return o -> same(o, "eventId", r.field("eventId")) && same(o, "subEventCode", r.field("subEventCode"))
                && (!byCategory || same(o, "ageCategory", r.field("ageCategory")) && same(o, "categoryCode", r.field("categoryCode")));
    }

    /** {"data":{"EVENT":{"eventName","groups":[{"type","groupFullName","participants"[,"matches"]}]}}}; none: a failure. */
    private static StandInServer.Reply groups(StandInServer srv, StandInServer.Request r, Predicate<JsonObject> which,
                                              boolean withMatches) {
        JsonArray found = srv.select("groups", which);
        if (found.size() == 0) return StandInServer.Reply.failure("no groups");
        JsonObject event = new JsonObject();
        event.add("eventName", found.get(0).getAsJsonObject().get("eventName"));
        JsonArray groups = new JsonArray();
        for (JsonElement e : found) {
            JsonObject g = e.getAsJsonObject();
            JsonObject group = new JsonObject();
            group.add("type", g.get("type"));
            group.add("groupFullName", g.get("groupFullName"));
            group.add("participants", g.get("participants"));
            if (withMatches) group.add("matches", g.get("matches"));
            groups.add(group);
        }
        event.add("groups", groups);
        JsonObject data = new JsonObject();
        data.add("EVENT", event);
        return StandInServer.Reply.data(data);
    }
}
