// Stand-in endpoints of the Events and Players tabs: the events list, the draw categories of an event, the ranking
// categories, the rankings list and the player search. Data: events.json, event_categories.json,
// players_categories.json, rankings.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class EventsPlayersEndpoints implements StandInServer.Endpoints {

    private static final DateTimeFormatter MONTH_YEAR = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter DAY_MONTH = DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH);
    private static final DateTimeFormatter DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);

    @Override
    public void register(StandInServer s) {
        // POST events/list/{pageSize}/{pageNumber} {"timeOfRequest"}: the events by start date, one page of them;
        // the month header and the date text are derived from the stored start and end dates.
        s.jwtRoute("POST", "events/list", (r, srv) -> {
            List<JsonObject> events = new ArrayList<>();
            for (JsonElement e : srv.collection("events")) events.add(e.getAsJsonObject().deepCopy());
            events.sort(Comparator.comparing(e -> StandInServer.text(e, "eventStartDate")));
            JsonArray all = new JsonArray();
            for (JsonObject e : events) {
                String start = StandInServer.text(e, "eventStartDate");
                String end = StandInServer.text(e, "eventEndDate");
                if (start.length() >= 10) {
                    LocalDate from = LocalDate.parse(start.substring(0, 10));
                    e.addProperty("eventStartMonthYear", from.format(MONTH_YEAR));
                    if (end.length() >= 10) {
                        LocalDate to = LocalDate.parse(end.substring(0, 10));
                        e.addProperty("eventDate", from.format(from.getYear() == to.getYear() ? DAY_MONTH : DAY_MONTH_YEAR)
                                + " - " + to.format(DAY_MONTH_YEAR));
                    }
                }
                all.add(e);
            }
            return StandInServer.Reply.data(StandInServer.page(all, r.rest(0), r.rest(1)));
        });
        // POST events/categories {"eventId","isQualifier","documentCode"}: the draw categories of the event's main
        // or qualifying stage.
        s.jwtRoute("POST", "events/categories", (r, srv) -> {
            String eventId = r.field("eventId");
            boolean qualifier = Boolean.parseBoolean(r.field("isQualifier"));
            return StandInServer.Reply.data(srv.select("event_categories", c ->
                    StandInServer.text(c, "eventId").equals(eventId)
                            && Boolean.parseBoolean(StandInServer.text(c, "isQualifier")) == qualifier));
        });
        // POST players/categories {}: the ranking categories.
        s.jwtRoute("POST", "players/categories", (r, srv) -> StandInServer.Reply.data(srv.collection("players_categories")));
        // POST players/list/{pageSize}/{pageNumber} {"timeOfRequest","filter":<category code>}: the ranking rows of the
        // category by rank, one page of them, with the date of the newest ranking.
        s.jwtRoute("POST", "players/list", (r, srv) -> {
            String code = r.field("filter");
            List<JsonObject> rows = new ArrayList<>();
            String updated = "";
            for (JsonElement e : srv.select("rankings", p -> StandInServer.same(p, "subEventCode", code))) {
                JsonObject row = e.getAsJsonObject();
                rows.add(row);
                if (StandInServer.text(row, "updatedAt").compareTo(updated) > 0) updated = StandInServer.text(row, "updatedAt");
            }
            rows.sort(Comparator.comparingInt(p -> StandInServer.parse(StandInServer.text(p, "currentRank"), Integer.MAX_VALUE)));
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            JsonObject data = new JsonObject();
            data.addProperty("lastUpdatedAt", updated.isEmpty() ? null : updated);
            data.add("data", StandInServer.page(all, r.rest(0), r.rest(1)));
            return StandInServer.Reply.data(data);
        });
        // POST players/search {"category","text","subEvent"}: the players of the ranked rows (of the sub-event, when
        // given) whose name contains the text, each player once per sub-event.
        s.jwtRoute("POST", "players/search", (r, srv) -> {
            String text = r.field("text") == null ? "" : r.field("text").toLowerCase(Locale.ROOT);
            String subEvent = r.field("subEvent");
            JsonArray hits = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonElement e : srv.collection("rankings")) {
                JsonObject row = e.getAsJsonObject();
                String rowSubEvent = StandInServer.text(row, "subEventCode");
                if (subEvent != null && !subEvent.isEmpty() && !subEvent.equalsIgnoreCase(rowSubEvent)) continue;
                if (!row.has("data")) continue;
                for (JsonElement pe : row.getAsJsonArray("data")) {
                    JsonObject player = pe.getAsJsonObject();
                    String name = StandInServer.text(player, "playerName");
                    String id = StandInServer.text(player, "ittfId");
                    if (text.isEmpty() || !name.toLowerCase(Locale.ROOT).contains(text) || !seen.add(id + "/" + rowSubEvent)) continue;
                    JsonObject hit = new JsonObject();
                    hit.addProperty("playerId", id);
                    hit.addProperty("name", name);
                    hit.addProperty("playerGivenName", StandInServer.text(player, "playerGivenName"));
                    hit.addProperty("playerFamilyName", StandInServer.text(player, "playerFamilyName"));
                    hit.addProperty("countryCode", StandInServer.text(player, "countryCode"));
                    hit.addProperty("categoryCode", StandInServer.text(row, "categoryCode"));
                    hit.addProperty("subEvent", rowSubEvent);
                    hits.add(hit);
                }
            }
            return StandInServer.Reply.data(hits);
        });
    }
}
