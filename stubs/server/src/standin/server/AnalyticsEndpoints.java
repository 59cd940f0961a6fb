// Stand-in endpoints of the analytics libraries: the PJD project settings, events, users and transactions (Retrofit,
// project id in the "projectId" header; success is HTTP 200 with "status":200 in the body), the Tix session upload
// and the ACM container (Volley). Each keeps what it receives in the store: analytics_event_batches,
// analytics_users, analytics_transactions, tix_uploads, acm_fetches. Data: analytics_projects.json (the projects
// and their settings), analytics_acm.json (the containers).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AnalyticsEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer s) {
        // GET analytics/project-settings: the settings of the project named by the header.
        s.route("GET", "analytics/project-settings", (r, srv) -> {
            JsonObject project = srv.find("analytics_projects", "projectId", r.header("projectId"));
            if (project == null) return unknownProject();
            JsonObject body = new JsonObject();
            body.addProperty("message", "");
            body.add("data", project.get("settings"));
            return status(200, body);
        });
        // POST analytics/events {"events":[…],"fingerprint",…}: one batch of the project's events.
        s.route("POST", "analytics/events", (r, srv) -> {
            if (srv.find("analytics_projects", "projectId", r.header("projectId")) == null) return unknownProject();
            JsonObject batch = r.body();
            if (!batch.has("events") || !batch.get("events").isJsonArray()) return error("events missing");
            batch.addProperty("projectId", r.header("projectId"));
            srv.collection("analytics_event_batches").add(batch);
            return status(200, null);
        });
        // POST analytics/users/identify {"id","email"}: whether the project knows the user.
        s.route("POST", "analytics/users/identify", (r, srv) -> {
            if (srv.find("analytics_projects", "projectId", r.header("projectId")) == null) return unknownProject();
            JsonObject data = new JsonObject();
            data.addProperty("isIdentified", user(srv, r.header("projectId"), r.field("id")) != null);
            JsonObject body = new JsonObject();
            body.addProperty("message", "");
            body.add("data", data);
            return status(200, body);
        });
        // POST analytics/users/add {profile}: a new user of the project.
        s.route("POST", "analytics/users/add", (r, srv) -> {
            if (srv.find("analytics_projects", "projectId", r.header("projectId")) == null) return unknownProject();
            JsonObject profile = r.body();
            if (StandInServer.text(profile, "id").isEmpty()) return error("id missing");
            if (user(srv, r.header("projectId"), r.field("id")) != null) return error("user exists");
            profile.addProperty("projectId", r.header("projectId"));
            srv.collection("analytics_users").add(profile);
            return status(200, null);
        });
        // PUT analytics/users/update/{id} {profile without id}: the stored user takes the fields sent.
        s.route("PUT", "analytics/users/update", (r, srv) -> {
            JsonObject user = user(srv, r.header("projectId"), r.rest(0));
            if (user == null) return error("unknown user");
            r.body().entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
            return status(200, null);
        });
        // POST analytics/transactions {type,tax,total,user_id,products,…}: one transaction of the project.
        s.route("POST", "analytics/transactions", (r, srv) -> {
            if (srv.find("analytics_projects", "projectId", r.header("projectId")) == null) return unknownProject();
            JsonObject transaction = r.body();
            transaction.addProperty("projectId", r.header("projectId"));
            srv.collection("analytics_transactions").add(transaction);
            return status(200, null);
        });
        // POST analytics/tix/upload {"appUserId","recordTimestamp","events":[…]} with headers trackerId,
        // Authorization, x-appversion: the completed sessions of a device.
        s.route("POST", "analytics/tix/upload", (r, srv) -> {
            JsonObject upload = r.body();
            upload.addProperty("trackerId", r.header("trackerId"));
            upload.addProperty("authorization", r.header("Authorization"));
            upload.addProperty("appVersion", r.header("x-appversion"));
            srv.collection("tix_uploads").add(upload);
            JsonObject o = new JsonObject();
            o.addProperty("success", "true");
            return StandInServer.Reply.of(o);
        });
        // POST analytics/acm/container {"containerID","containerVersion"}: the container's version and its values,
        // or "data":{} when the client already holds that version.
        s.route("POST", "analytics/acm/container", (r, srv) -> {
            JsonObject fetch = r.body();
            fetch.addProperty("authorization", r.header("Authorization"));
            srv.collection("acm_fetches").add(fetch);
            JsonObject container = srv.find("analytics_acm", "containerID", r.field("containerID"));
            if (container == null) return StandInServer.Reply.status(404);
            String version = StandInServer.text(container, "version");
            JsonObject o = new JsonObject();
            o.addProperty("version", version);
            o.add("data", version.equals(r.field("containerVersion")) ? new JsonObject() : container.get("data"));
            return StandInServer.Reply.of(o);
        });
    }

    /** The stored user of the project with the id, or null. */
    private static JsonObject user(StandInServer srv, String projectId, String id) {
        for (JsonElement e : srv.collection("analytics_users")) {
            JsonObject u = e.getAsJsonObject();
            if (StandInServer.text(u, "projectId").equals(projectId) && StandInServer.text(u, "id").equals(id)) return u;
        }
        return null;
    }

    /** {"status":status,"body":body}: the shape PJNetworkUtility accepts. */
    private static StandInServer.Reply status(int status, JsonObject body) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (body != null) o.add("body", body);
        return StandInServer.Reply.of(o);
    }

    /** An error as the SDK reads it: {"status":400,"error":message,"body":{"error":message}}. */
    private static StandInServer.Reply error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        JsonObject o = new JsonObject();
        o.addProperty("status", 400);
        o.addProperty("error", message);
        o.add("body", body);
        return StandInServer.Reply.of(o);
    }

    private static StandInServer.Reply unknownProject() {
        return error("unknown project");
    }
}
