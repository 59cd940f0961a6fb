// Part of the stand-in server: the AppSync subscription endpoint the AppSync stand-in connects to (its protocol is at
// the top of stubs/libs/com/amazonaws/mobileconnectors/appsync/AWSAppSyncClient.java) and a way to publish updates.
//
//   GET  appsync/subscribe?operation=OnCreateMatchUpdates&eventId=2629&matchId=101
//        200, Content-Type application/x-ndjson, a body kept open: one line {"data":{"onCreateMatchUpdates":{...}}}
//        per update published for that match (a variable left out matches every value), a blank keep-alive line
//        every second. Another operation: 400.
//
//   POST appsync/publish   (no JWT; a tool for tests and for playing with a running app)
//        body: the update as the subscription delivers it, __typename optional everywhere, e.g.
//          {"eventId":"2629","matchId":"101","matchStatus":"Live","isLoading":false,"updateServe":true,
//           "isMatchStats":true,
//           "score":[{"id":"1001","gamesWon":3,"order":1,"isServing":true,"scoreList":[11,9,5,11]},
//                    {"id":"1002","gamesWon":1,"order":2,"isServing":false,"scoreList":[7,11,11,3]}],
//           "headToHead":[{"id":"1001","totalPoints":"36", ...}, ...]}
//        eventId and matchId are required (400 without them). The update goes to every open subscription of that
//        match, and changes the match in the store: in scorebug (the entry with that eventDetails.eventId and
//        matchDetails.matchId) matchStatus becomes matchDetails.status (lower case) and each score's gamesWon becomes
//        the gameWon of the score whose teamId equals the score's id; in schedule_details (the match of that event
//        and id) the status, games, score list, serve and head-to-head take the update's values.
//        Reply: {"success":true,"message":"","delivered":<number of subscriptions reached>}.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static standin.server.StandInServer.list;

final class AppSyncEndpoints implements StandInServer.Endpoints {

    private static final String OPERATION = "OnCreateMatchUpdates";

    /** The open subscriptions (their lines to write) and the variables each was opened with. */
    private final Map<BlockingQueue<String>, Map<String, String>> subscribers = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer s) {
        s.route("GET", "appsync/subscribe", (r, srv) -> {
            if (!OPERATION.equals(r.query.get("operation"))) return StandInServer.Reply.status(400);
            BlockingQueue<String> lines = new LinkedBlockingQueue<>();
            subscribers.put(lines, r.query);
            return StandInServer.Reply.stream("application/x-ndjson", out -> {
                try {
                    stream(lines, out);
                } finally {
                    subscribers.remove(lines);
                }
            });
        });
        s.route("POST", "appsync/publish", (r, srv) -> {
            JsonObject update = r.body();
            String eventId = StandInServer.text(update, "eventId");
            String matchId = StandInServer.text(update, "matchId");
            if (eventId.isEmpty() || matchId.isEmpty()) return StandInServer.Reply.status(400);
            typed(update, "MatchUpdate");
            typedAll(update.get("score"), "Score");
            typedAll(update.get("headToHead"), "HeadToHead");
            store(srv, eventId, matchId, update);
            storeSchedule(srv, update);
            JsonObject data = new JsonObject();
            data.add("onCreateMatchUpdates", update);
            JsonObject line = new JsonObject();
            line.add("data", data);
            String text = StandInServer.GSON.toJson(line);
            int delivered = 0;
            for (Map.Entry<BlockingQueue<String>, Map<String, String>> sub : subscribers.entrySet()) {
                if (matches(sub.getValue(), "eventId", eventId) && matches(sub.getValue(), "matchId", matchId)) {
                    sub.getKey().add(text);
                    delivered++;
                }
            }
            JsonObject o = StandInServer.Reply.ok();
            o.addProperty("delivered", delivered);
            return StandInServer.Reply.of(o);
        });
    }

    /** Writes each published line as it comes, and a blank line each second so that a closed client is noticed. */
    private static void stream(BlockingQueue<String> lines, OutputStream out) throws IOException {
        try {
            while (true) {
                String line = lines.poll(1, TimeUnit.SECONDS);
                out.write(((line == null ? "" : line) + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (InterruptedException stop) {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean matches(Map<String, String> variables, String name, String value) {
        String wanted = variables.get(name);
        return wanted == null || wanted.equals(value);
    }

    private static void typed(JsonObject o, String typename) {
        if (!o.has("__typename")) o.addProperty("__typename", typename);
    }

    private static void typedAll(JsonElement list, String typename) {
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) if (e.isJsonObject()) typed(e.getAsJsonObject(), typename);
        }
    }

    /** The published state becomes the match's state in the score strip. */
    private static void store(StandInServer srv, String eventId, String matchId, JsonObject update) {
        for (JsonElement e : srv.collection("scorebug")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject match = entry.getAsJsonObject("matchDetails");
            if (!eventId.equals(StandInServer.text(entry.getAsJsonObject("eventDetails"), "eventId"))
                    || !matchId.equals(StandInServer.text(match, "matchId"))) continue;
            if (!StandInServer.text(update, "matchStatus").isEmpty()) {
                match.addProperty("status", StandInServer.text(update, "matchStatus").toLowerCase());
            }
            JsonElement scores = update.get("score");
            if (scores == null || !scores.isJsonArray() || !entry.has("scores")) continue;
            for (JsonElement sc : scores.getAsJsonArray()) {
                for (JsonElement stored : entry.getAsJsonArray("scores")) {
                    JsonObject team = stored.getAsJsonObject();
                    if (StandInServer.text(team, "teamId").equals(StandInServer.text(sc.getAsJsonObject(), "id"))
                            && sc.getAsJsonObject().has("gamesWon")) {
                        team.addProperty("gameWon", StandInServer.text(sc.getAsJsonObject(), "gamesWon"));
                    }
                }
            }
        }
    }

    /** The update as the match's new state in the schedule and the match centre, so that a reload shows it. */
    private static void storeSchedule(StandInServer srv, JsonObject update) {
        JsonObject match = ScheduleEndpoints.match(srv, StandInServer.text(update, "eventId"), StandInServer.text(update, "matchId"));
        if (match == null) return;
        if (update.has("matchStatus") && !update.get("matchStatus").isJsonNull()) {
            String status = update.get("matchStatus").getAsString();
            match.addProperty("status", status.substring(0, 1).toUpperCase() + status.substring(1).toLowerCase());
        }
        boolean serve = update.has("updateServe") && update.get("updateServe").getAsBoolean();
        for (JsonElement e : list(update, "score")) {
            JsonObject score = byId(match.getAsJsonArray("scores"), StandInServer.text(e.getAsJsonObject(), "id"));
            if (score == null) continue;
            JsonObject in = e.getAsJsonObject();
            if (in.has("gamesWon")) score.addProperty("gamesWon", StandInServer.text(in, "gamesWon"));
            if (in.has("scoreList")) score.add("scoreList", in.get("scoreList"));
            if (serve && in.has("isServing")) score.add("isServing", in.get("isServing"));
        }
        if (update.has("isMatchStats") && update.get("isMatchStats").getAsBoolean() && match.has("headToHead")) {
            for (JsonElement e : list(update, "headToHead")) {
                JsonObject stats = byId(match.getAsJsonArray("headToHead"), StandInServer.text(e.getAsJsonObject(), "id"));
                if (stats == null) continue;
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    if (!f.getValue().isJsonNull() && !"__typename".equals(f.getKey())) stats.add(f.getKey(), f.getValue());
                }
            }
        }
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (id.equals(StandInServer.text(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }
}
