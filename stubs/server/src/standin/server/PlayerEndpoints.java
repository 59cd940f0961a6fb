// Stand-in endpoints of the player profile (PlayerProfileViewModel) and of the favourite players (HomeViewModel:
// the candidates to choose from, and the update that adds or removes one player for a user). Data:
// player_profiles.json (singles profiles by "ittfId", a ranked player without one built from his rankings row;
// doubles pairs by "pairId" with "subEventCode" and their two "players", whose details come from their singles
// profiles, else from the pair's rankings row; each profile's lastMatch, nextMatch and recentMatches
// {"singles","doubles"} name matches by {"eventId","matchId"}), rankings.json (the rank and points of each player
// and pair) and favorite_candidates.json. The favourites of each user live in the collection user_favorite_players
// ({"adId","ittfid","fullName","gender","nationality"}), which the sign-in area's list endpoint reads.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.StandInServer.Reply;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PlayerEndpoints implements StandInServer.Endpoints {

    /** The most favourite players one user may have. */
    static final int FAVORITES_LIMIT = 10;

    @Override
    public void register(StandInServer s) {
        // players/profile/{id} or players/profile/{id}/{subEventCode}/{categoryCode}: a doubles sub-event code
        // answers the pair the player belongs to, anything else the player's own profile; each with the rank and points
        // of its rankings row.
        s.jwtRoute("GET", "players/profile", (r, srv) -> {
            String id = r.rest(0);
            JsonObject pair = null;
            for (JsonElement e : srv.select("player_profiles", p -> p.has("pairId")
                    && StandInServer.text(p, "subEventCode").equals(r.rest(1))
                    && (StandInServer.text(p, "pairId").equals(id) || p.getAsJsonArray("players").toString().contains("\"" + id + "\"")))) {
                pair = e.getAsJsonObject();
            }
            if (pair == null) {
                // his own rankings row, else (a doubles player only) his pair's
                JsonObject row = srv.find("rankings", "id", id);
                for (JsonElement ranking : srv.collection("rankings")) {
                    if (row == null && named(ranking.getAsJsonObject(), id) != null) row = ranking.getAsJsonObject();
                }
                JsonObject profile = srv.find("player_profiles", "ittfId", id);
                if (profile == null && row != null) profile = unstored(row, id, srv);
                return profile == null ? Reply.failure("Player not found")
                        : Reply.data(withMatches(withAge(ranked(profile.deepCopy(), row)), id, srv));
            }
            JsonObject profile = pair.deepCopy();
            JsonObject row = srv.find("rankings", "id", StandInServer.text(pair, "pairId"));
            JsonArray details = new JsonArray();
            for (JsonElement p : pair.getAsJsonArray("players")) {
                JsonObject single = srv.find("player_profiles", "ittfId", p.getAsString());
                if (single != null) {
                    details.add(single.getAsJsonArray("playerDetails").get(0).deepCopy());
                    continue;
                }
                // a player without a profile of his own: as the pair's rankings row names him
                JsonObject named = row == null ? null : named(row, p.getAsString());
                if (named != null) details.add(named.deepCopy());
            }
            profile.add("playerDetails", details);
            return Reply.data(withMatches(withAge(ranked(profile, row)), StandInServer.text(pair, "pairId"), srv));
        });
        // players/favorites/candidates/{pageSize}/{pageNumber} {"timeOfRequest"}: the players to choose favourites from.
        s.jwtRoute("POST", "players/favorites/candidates", (r, srv) ->
                Reply.data(StandInServer.page(srv.collection("favorite_candidates"), r.rest(0), r.rest(1))));
        // users/favorite-players/update?isFavorite=<the player is already a favourite>&user_adid=&playerID=:
        // a favourite is removed, any other player added (up to the limit).
        s.route("PUT", "users/favorite-players/update", (r, srv) -> {
            String adId = r.query.get("user_adid");
            String playerId = r.query.get("playerID");
            JsonArray favorites = srv.collection("user_favorite_players");
            JsonObject existing = null;
            int count = 0;
            for (JsonElement e : favorites) {
                if (!StandInServer.text(e.getAsJsonObject(), "adId").equals(adId)) continue;
                count++;
                if (StandInServer.text(e.getAsJsonObject(), "ittfid").equals(playerId)) existing = e.getAsJsonObject();
            }
            if (Boolean.parseBoolean(r.query.get("isFavorite"))) {
                if (existing != null) favorites.remove(existing);
                return Reply.of(response(true, "Player removed from your favourites."));
            }
            if (existing != null) return Reply.of(response(true, "Player is already one of your favourites."));
            JsonObject candidate = srv.find("favorite_candidates", "id", playerId);
            if (candidate == null) return Reply.of(response(false, "Player not found."));
            if (count >= FAVORITES_LIMIT) {
                return Reply.of(response(false, "You can follow at most " + FAVORITES_LIMIT + " favourite players."));
            }
            JsonObject favorite = new JsonObject();
            favorite.addProperty("adId", adId);
            favorite.addProperty("ittfid", playerId);
            favorite.add("fullName", candidate.get("name"));
            favorite.addProperty("gender", "WS".equals(StandInServer.text(candidate, "subEvent")) ? "F" : "M");
            favorite.add("nationality", candidate.get("countryCode"));
            favorites.add(favorite);
            return Reply.of(response(true, "Player added to your favourites."));
        });
    }

    /** A ranked player that player_profiles does not hold: his details in his rankings row, and as his last, next and
     *  recent matches those of the match stores (ScheduleEndpoints.all) in which he plays. */
    private static JsonObject unstored(JsonObject row, String id, StandInServer srv) {
        JsonObject details = named(row, id).deepCopy();
        details.addProperty("id", id);
        details.addProperty("participantId", id);
        JsonArray playerDetails = new JsonArray();
        playerDetails.add(details);
        JsonObject recent = new JsonObject();
        recent.add("singles", new JsonArray());
        recent.add("doubles", new JsonArray());
        JsonObject profile = new JsonObject();
        profile.addProperty("ittfId", id);
        profile.add("playerDetails", playerDetails);
        profile.add("recentMatches", recent);
        // latest first: the first completed match is the last one, the last one not completed the next
        for (JsonObject m : ScheduleEndpoints.all(srv)) {
            boolean plays = false;
            for (JsonElement p : StandInServer.list(m, "participants")) plays |= StandInServer.same(p.getAsJsonObject(), "playerId", id);
            if (!plays) continue;
            JsonObject ref = new JsonObject();
            ref.add("eventId", m.get("eventId"));
            ref.add("matchId", m.get("matchId"));
            if (!"Completed".equalsIgnoreCase(StandInServer.text(m, "status"))) {
                profile.add("nextMatch", ref);
                continue;
            }
            if (!profile.has("lastMatch")) profile.add("lastMatch", ref);
            recent.getAsJsonArray(StandInServer.text(m, "doubles").equals("true") ? "doubles" : "singles").add(ref);
        }
        return profile;
    }

    /** The player that a rankings row names by his id ("data"), or null. */
    private static JsonObject named(JsonObject row, String id) {
        for (JsonElement d : StandInServer.list(row, "data")) {
            if (StandInServer.same(d.getAsJsonObject(), "ittfId", id)) return d.getAsJsonObject();
        }
        return null;
    }

    /** The rank and points of the player's or pair's rankings row (rankings.json, by its id; none: as they are) on each player. */
    private static JsonObject ranked(JsonObject profile, JsonObject row) {
        for (JsonElement e : row == null ? new JsonArray() : profile.getAsJsonArray("playerDetails")) {
            e.getAsJsonObject().add("rank", row.get("currentRank"));
            e.getAsJsonObject().add("points", row.get("points"));
        }
        return profile;
    }

    /** The profile's last, next and recent matches, stored as {"eventId","matchId"}, with the content the match stores
     *  hold (ScheduleEndpoints.held); the profile's side is the participant that its id (a player's or a pair's) names. */
    private static JsonObject withMatches(JsonObject profile, String id, StandInServer srv) {
        for (String key : new String[]{"lastMatch", "nextMatch"}) {
            JsonObject m = held(profile.get(key), srv);
            if (m == null) {
                profile.add(key, null);
                continue;
            }
            String side = "";
            for (JsonElement p : StandInServer.list(m, "participants")) {
                JsonObject o = p.getAsJsonObject();
                if (StandInServer.same(o, "playerId", id) || StandInServer.same(o, "id", id)) side = StandInServer.text(o, "id");
            }
            List<String> opponents = new ArrayList<>();
            for (JsonElement p : StandInServer.list(m, "participants")) {
                if (!StandInServer.same(p.getAsJsonObject(), "id", side)) opponents.add(StandInServer.text(p.getAsJsonObject(), "name"));
            }
            JsonObject match = new JsonObject();
            match.add("matchId", m.get("matchId"));
            match.add("eventId", m.get("eventId"));
            match.addProperty("date", StandInServer.text(m, "matchDate").substring(0, 10));
            match.addProperty("title", StandInServer.text(ScheduleEndpoints.eventDetails(srv, m), "eventName"));
            match.addProperty("verses", "vs " + String.join("/", opponents));
            if (key.equals("lastMatch")) {
                String own = "", other = "";
                for (JsonElement e : StandInServer.list(m, "scores")) {
                    JsonObject sc = e.getAsJsonObject();
                    if (StandInServer.same(sc, "id", side)) own = StandInServer.text(sc, "gamesWon");
                    else other = StandInServer.text(sc, "gamesWon");
                }
                match.addProperty("isWinner", StandInServer.parse(own, 0) > StandInServer.parse(other, 0));
                match.addProperty("isDraw", false);
                match.addProperty("isPostponed", false);
                match.addProperty("points", own + "-" + other);
            }
            profile.add(key, match);
        }
        JsonObject recent = new JsonObject();
        for (String kind : new String[]{"singles", "doubles"}) {
            // one item per event, its matches in the stored order
            Map<String, JsonObject> events = new LinkedHashMap<>();
            for (JsonElement ref : StandInServer.list(profile.getAsJsonObject("recentMatches"), kind)) {
                JsonObject m = held(ref, srv);
                if (m == null) continue;
                events.computeIfAbsent(StandInServer.text(m, "eventId"), k -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("matchTitle", StandInServer.text(ScheduleEndpoints.eventDetails(srv, m), "eventName"));
                    item.add("matchDetails", new JsonArray());
                    return item;
                }).getAsJsonArray("matchDetails").add(ScheduleEndpoints.detail(srv, m));
            }
            JsonArray items = new JsonArray();
            events.values().forEach(items::add);
            recent.add(kind, items);
        }
        profile.add("recentMatches", recent);
        return profile;
    }

    private static JsonObject held(JsonElement ref, StandInServer srv) {
        if (ref == null || !ref.isJsonObject()) return null;
        return ScheduleEndpoints.held(srv, StandInServer.text(ref.getAsJsonObject(), "eventId"), StandInServer.text(ref.getAsJsonObject(), "matchId"));
    }

    /** Each player's age in years from the date of birth (when known), as of today. */
    private static JsonObject withAge(JsonObject profile) {
        for (JsonElement e : profile.getAsJsonArray("playerDetails")) {
            JsonObject d = e.getAsJsonObject();
            if (StandInServer.text(d, "dob").isEmpty()) continue;
            LocalDate dob = LocalDate.parse(StandInServer.text(d, "dob"));
            d.addProperty("age", String.valueOf(Period.between(dob, LocalDate.now(ZoneOffset.UTC)).getYears()));
        }
        return profile;
    }

    private static JsonObject response(boolean resp, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("resp", resp);
        o.addProperty("statusMessage", message);
        return o;
    }
}
