// Stand-in endpoints of the group standings area. Data: group_subevents.json (the categories of an event's group
// stage: eventId, ageCategory, categoryCode, teamAPI, subEventCode, label), groups.json (one item per group: eventId,
// eventName, subEventCode, ageCategory, categoryCode, type (the group code), groupFullName, participants (standings),
// matches) and group_team_submatches.json (the rubbers of a team match: eventId, teamMatchId, individualMatches).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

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
        // POST {"eventId","teamMatchId"} -> {"data":{"teamMatch":match,"groupName","individualMatches":[…]}}
        s.jwtRoute("POST", "groups/team-submatches", (r, srv) -> {
            String teamMatchId = r.field("teamMatchId");
            JsonObject rubbers = null;
            for (JsonElement e : srv.select("group_team_submatches", o -> same(o, "eventId", r.field("eventId"))
                    && same(o, "teamMatchId", teamMatchId))) rubbers = e.getAsJsonObject();
            for (JsonElement g : srv.select("groups", o -> same(o, "eventId", r.field("eventId")))) {
                for (JsonElement m : g.getAsJsonObject().getAsJsonArray("matches")) {
                    if (rubbers != null && same(m.getAsJsonObject(), "matchId", teamMatchId)) {
                        JsonObject data = new JsonObject();
                        data.add("teamMatch", m);
                        data.add("groupName", g.getAsJsonObject().get("groupFullName"));
                        data.add("individualMatches", rubbers.get("individualMatches"));
                        return StandInServer.Reply.data(data);
                    }
                }
            }
            return StandInServer.Reply.failure("no team match " + teamMatchId);
        });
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
