// The server side of the AppSync stand-in (protocol: stubs/libs/com/amazonaws/mobileconnectors/appsync/AWSAppSyncClient.java).
//   GET  appsync/subscribe?operation=OnCreateMatchUpdates&eventId=E&matchId=M   streams newline-delimited GraphQL
//        responses ({"data":{"onCreateMatchUpdates":{...}}}) to that subscriber; a blank line every second keeps
//        it open and finds out when the app has cancelled.
//   POST appsync/publish  {"eventId","matchId","matchStatus","updateServe","isMatchStats","score":[{"id","gamesWon",
//        "scoreList","isServing",..}],"headToHead":[{"id","totalPoints",..,"game"}]}  writes the update into the
//        match of the store (schedule_details.json: status, games, serve, head-to-head) and sends it to every
//        subscriber of that match -> {"success":true,"subscribers":n}.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer.Reply;

final class AppSyncEndpoints implements StandInServer.Endpoints {

    /** One open subscription: its operation's variables and the lines waiting to be sent. */
    private static final class Subscriber {
        final Map<String, String> variables;
        final BlockingQueue<String> lines = new LinkedBlockingQueue<>();

        Subscriber(Map<String, String> variables) {
            this.variables = variables;
        }
    }

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    @Override
    public void register(StandInServer s) {
        s.route("GET", "appsync/subscribe", (r, srv) -> {
            Subscriber subscriber = new Subscriber(r.query);
            subscribers.add(subscriber);
            return Reply.stream("application/x-ndjson", out -> {
                try {
                    while (true) {
                        String line = subscriber.lines.poll(1, TimeUnit.SECONDS);
                        out.write(((line == null ? "" : line) + "\n").getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    subscribers.remove(subscriber);
                }
            });
        });

        s.route("POST", "appsync/publish", (r, srv) -> {
            JsonObject update = r.body();
            if (StandInServer.text(update, "eventId").isEmpty() || StandInServer.text(update, "matchId").isEmpty()) {
                return Reply.failure("eventId and matchId are required");
            }
            store(srv, update);
            JsonObject message = new JsonObject();
            message.addProperty("__typename", "MatchUpdate");
            for (Map.Entry<String, JsonElement> e : update.entrySet()) message.add(e.getKey(), e.getValue());
            typed(message, "score", "Score");
            typed(message, "headToHead", "HeadToHead");
            JsonObject data = new JsonObject();
            data.add("onCreateMatchUpdates", message);
            JsonObject line = new JsonObject();
            line.add("data", data);
            int sent = 0;
            for (Subscriber sub : subscribers) {
                if (StandInServer.text(update, "eventId").equals(sub.variables.get("eventId"))
                        && StandInServer.text(update, "matchId").equals(sub.variables.get("matchId"))) {
                    sub.lines.add(line.toString());
                    sent++;
                }
            }
            JsonObject reply = Reply.ok();
            reply.addProperty("subscribers", sent);
            return Reply.of(reply);
        });
    }

    private static void typed(JsonObject message, String list, String typename) {
        if (!message.has(list) || !message.get(list).isJsonArray()) return;
        for (JsonElement e : message.getAsJsonArray(list)) {
            if (e.isJsonObject() && !e.getAsJsonObject().has("__typename")) e.getAsJsonObject().addProperty("__typename", typename);
        }
    }

    /** The update as the match's new state in the store, so that a reload shows it. */
    private static void store(StandInServer srv, JsonObject update) {
        JsonObject match = ScheduleEndpoints.match(srv, StandInServer.text(update, "eventId"), StandInServer.text(update, "matchId"));
        if (match == null) return;
        if (update.has("matchStatus") && !update.get("matchStatus").isJsonNull()) {
            String status = update.get("matchStatus").getAsString();
            match.addProperty("status", status.substring(0, 1).toUpperCase() + status.substring(1).toLowerCase());
        }
        boolean serve = update.has("updateServe") && update.get("updateServe").getAsBoolean();
        for (JsonElement e : array(update, "score")) {
            JsonObject score = byId(match.getAsJsonArray("scores"), StandInServer.text(e.getAsJsonObject(), "id"));
            if (score == null) continue;
            JsonObject in = e.getAsJsonObject();
            if (in.has("gamesWon")) score.addProperty("gamesWon", StandInServer.text(in, "gamesWon"));
            if (in.has("scoreList")) score.add("scoreList", in.get("scoreList"));
            if (serve && in.has("isServing")) score.add("isServing", in.get("isServing"));
        }
        if (update.has("isMatchStats") && update.get("isMatchStats").getAsBoolean() && match.has("headToHead")) {
            for (JsonElement e : array(update, "headToHead")) {
                JsonObject stats = byId(match.getAsJsonArray("headToHead"), StandInServer.text(e.getAsJsonObject(), "id"));
                if (stats == null) continue;
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    if (!f.getValue().isJsonNull() && !"__typename".equals(f.getKey())) stats.add(f.getKey(), f.getValue());
                }
            }
        }
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (id.equals(StandInServer.text(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }
}
