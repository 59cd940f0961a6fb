// Stand-in endpoints of the event entries (EntriesViewModel, EntriesTeamsViewModel, EventsViewModel's entries):
// the categories of an event split into the main and the qualifying draw, the entries of one category, the
// teams of a team category and the players of one team. Data: entries.json (one item per category and draw of
// an individual event, with its entries) and team_entries.json (one item per category and draw of a team
// event, with its teams and their players).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Request;

final class EntriesEndpoints implements StandInServer.Endpoints {

    private static final String[] CATEGORY_FIELDS = {"eventId", "documentCode", "subEventCode", "eventType", "categoryCode", "isQualifier"};

    @Override
    public void register(StandInServer s) {
        // entries/subevents {"eventId"} -> {"MAIN":[category…], "QUAL":[category…]} over individual and team categories.
        s.jwtRoute("POST", "entries/subevents", (r, srv) -> {
            JsonArray main = new JsonArray();
            JsonArray qual = new JsonArray();
            for (String name : new String[]{"entries", "team_entries"}) {
                for (JsonElement e : srv.select(name, c -> StandInServer.text(c, "eventId").equals(r.field("eventId")))) {
                    JsonObject category = new JsonObject();
                    for (String f : CATEGORY_FIELDS) category.add(f, e.getAsJsonObject().get(f));
                    (qualifier(e.getAsJsonObject()) ? qual : main).add(category);
                }
            }
            JsonObject data = new JsonObject();
            data.add("MAIN", main);
            data.add("QUAL", qual);
            return Reply.data(data);
        });
        // entries/participants {eventId, isQualifier, subEventCode, categoryCode, isDataAvailableForBothDraws}:
        // the entries of the category in the asked draw, or in both draws when both are asked for.
        s.jwtRoute("POST", "entries/participants", (r, srv) -> {
            JsonArray players = new JsonArray();
            JsonArray categories = categories(srv, "entries", r);
            for (JsonElement e : categories) players.addAll(rows(e.getAsJsonObject(), "entries", "playersData"));
            return Reply.data(event(r, categories, "players", players));
        });
        // events/entries {eventId, isQualifier, documentCode}: every category of the event in that draw, each with its entries.
        s.jwtRoute("POST", "events/entries", (r, srv) -> {
            JsonArray subEvents = new JsonArray();
            for (JsonElement e : srv.select("entries", c -> StandInServer.text(c, "eventId").equals(r.field("eventId"))
                    && qualifier(c) == Boolean.parseBoolean(r.field("isQualifier")))) {
                subEvents.add(subEvent(e.getAsJsonObject(), "players", rows(e.getAsJsonObject(), "entries", "playersData")));
            }
            return Reply.data(event(r.field("eventId"), subEvents));
        });
        // entries/teams: the teams of a team category, each row one team.
        s.jwtRoute("POST", "entries/teams", (r, srv) -> {
            JsonArray teams = new JsonArray();
            JsonArray categories = categories(srv, "team_entries", r);
            for (JsonElement e : categories) {
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("teams")) {
                    JsonObject team = t.getAsJsonObject().deepCopy();
                    team.remove("players");
                    team.addProperty("isQualifier", qualifier(e.getAsJsonObject()));
                    JsonArray teamsData = new JsonArray();
                    teamsData.add(team);
                    JsonObject row = new JsonObject();
                    row.add("teamsData", teamsData);
                    teams.add(row);
                }
            }
            return Reply.data(event(r, categories, "teams", teams));
        });
        // entries/teams/players: the body of entries/teams plus "teamID"; one row per player of that team.
        s.jwtRoute("POST", "entries/teams/players", (r, srv) -> {
            JsonArray players = new JsonArray();
            JsonArray categories = categories(srv, "team_entries", r);
            for (JsonElement e : categories) {
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("teams")) {
                    if (!StandInServer.text(t.getAsJsonObject(), "teamId").equals(r.field("teamID"))) continue;
                    JsonObject team = t.getAsJsonObject().deepCopy();
                    team.addProperty("isQualifier", qualifier(e.getAsJsonObject()));
                    players.addAll(rows(team, "players", "playersData"));
                }
            }
            return Reply.data(event(r, categories, "players", players));
        });
    }

    private static boolean qualifier(JsonObject category) {
        return Boolean.parseBoolean(StandInServer.text(category, "isQualifier"));
    }

    /** The categories of the request's event, sub-event and category code, in its draw or in both. */
    private static JsonArray categories(StandInServer srv, String name, Request r) {
        boolean both = Boolean.parseBoolean(r.field("isDataAvailableForBothDraws"));
        boolean qualifier = Boolean.parseBoolean(r.field("isQualifier"));
        return srv.select(name, c -> StandInServer.text(c, "eventId").equals(r.field("eventId"))
                && StandInServer.text(c, "subEventCode").equals(r.field("subEventCode"))
                && StandInServer.text(c, "categoryCode").equals(r.field("categoryCode"))
                && (both || qualifier(c) == qualifier));
    }

    /** Each entry of the list (an object with a "players"-like array) as {"<key>":[player…]}, marked with the draw. */
    private static JsonArray rows(JsonObject holder, String list, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement entry : holder.getAsJsonArray(list)) {
            JsonArray members = new JsonArray();
            JsonObject e = entry.getAsJsonObject();
            JsonArray players = e.has("players") ? e.getAsJsonArray("players") : null;
            for (JsonElement p : players == null ? single(e) : players) {
                JsonObject player = p.getAsJsonObject().deepCopy();
                if (e.has("order") && !player.has("order")) player.add("order", e.get("order"));
                player.addProperty("isQualifier", qualifier(holder));
                members.add(player);
            }
            JsonObject row = new JsonObject();
            row.add(key, members);
            out.add(row);
        }
        return out;
    }

    private static JsonArray single(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject subEvent(JsonObject category, String key, JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("wildCards", new JsonArray());
        data.add(key, rows);
        JsonObject subEvent = new JsonObject();
        subEvent.add("key", category.get("eventType"));
        subEvent.add("code", category.get("subEventCode"));
        subEvent.add("data", data);
        return subEvent;
    }

    /** {eventId, subEvents:[one sub-event of the request's category holding the rows]}. */
    private static JsonObject event(Request r, JsonArray categories, String key, JsonArray rows) {
        JsonObject category = categories.size() > 0 ? categories.get(0).getAsJsonObject() : new JsonObject();
        JsonArray subEvents = new JsonArray();
        subEvents.add(subEvent(category, key, rows));
        return event(r.field("eventId"), subEvents);
    }

    private static JsonObject event(String eventId, JsonArray subEvents) {
        JsonObject data = new JsonObject();
        data.addProperty("eventId", eventId);
        data.add("subEvents", subEvents);
        return data;
    }
}
