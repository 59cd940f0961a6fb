// Part of the stand-in server: the videos area (Videos tab, all videos of a category, the players, favourite videos).
// Store: "videos" (one item per video, with its category and categoryId), "favorite_videos" ({user_adid, videoID}).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class VideosEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer s) {
        // VideosViewModel.callVideosListService: GET videoFeedLatest[?categoryid=&eventid=&matchid=&searchtext=]
        // -> {success, message, data:[{category, categoryId, videosList:[...]}]}, one section per category.
        s.jwtRoute("GET", "videos/feed", (r, srv) -> {
            String category = r.query.get("categoryid");
            String event = r.query.get("eventid");
            String match = r.query.get("matchid");
            String search = r.query.get("searchtext");
            Map<String, JsonObject> sections = new LinkedHashMap<>();
            for (JsonElement e : srv.select("videos", v ->
                    matches(category, StandInServer.text(v, "categoryId"))
                            && matches(event, StandInServer.text(v, "eventId"))
                            && matches(match, StandInServer.text(v, "matchId"))
                            && (search == null || search.isEmpty()
                            || StandInServer.text(v, "title").toLowerCase().contains(search.toLowerCase())))) {
                JsonObject v = e.getAsJsonObject();
                JsonObject section = sections.computeIfAbsent(StandInServer.text(v, "categoryId"), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("category", StandInServer.text(v, "category"));
                    o.addProperty("categoryId", k);
                    o.add("videosList", new JsonArray());
                    return o;
                });
                section.getAsJsonArray("videosList").add(video(v, srv));
            }
            JsonArray data = new JsonArray();
            sections.values().forEach(data::add);
            return StandInServer.Reply.data(data);
        });
        // VideosViewModel.callVideoDetail: GET deeplink_getvideo/<id> -> {success, message, data:[section with the video]}
        s.jwtRoute("GET", "videos/deeplink", (r, srv) -> {
            JsonArray data = new JsonArray();
            JsonObject v = srv.find("videos", "id", r.rest(0));
            if (v != null) {
                JsonObject section = new JsonObject();
                section.addProperty("category", StandInServer.text(v, "category"));
                section.addProperty("categoryId", StandInServer.text(v, "categoryId"));
                JsonArray list = new JsonArray();
                list.add(video(v, srv));
                section.add("videosList", list);
                data.add(section);
            }
            return StandInServer.Reply.data(data);
        });
        // callGetFavoriteVideosList: GET azure_get_favorite_videos_list<AD_ID> -> [FavoriteVideosListResponse]
        s.route("GET", "users/favorite-videos", (r, srv) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : srv.select("favorite_videos", f -> StandInServer.text(f, "user_adid").equals(r.rest(0)))) {
                JsonObject v = srv.find("videos", "id", StandInServer.text(e.getAsJsonObject(), "videoID"));
                if (v != null) out.add(favorite(v, srv));
            }
            return StandInServer.Reply.of(out);
        });
        // callAddOrUpdateFavoriteVideo: PUT azure_add_remove_favorite_video<bool>&user_adid=<AD_ID>&videoID=<id>
        // -> {statusMessage, resp}
        s.route("PUT", "users/favorite-videos/update", (r, srv) -> {
            String user = r.query.get("user_adid");
            String id = r.query.get("videoID");
            boolean add = "true".equalsIgnoreCase(r.query.get("isFavourite"));
            JsonObject reply = new JsonObject();
            if (user == null || user.isEmpty() || "null".equals(user) || srv.find("videos", "id", id) == null) {
                reply.addProperty("statusMessage", "Unknown user or video");
                reply.addProperty("resp", false);
                return StandInServer.Reply.of(reply);
            }
            JsonArray favorites = srv.collection("favorite_videos");
            JsonElement present = null;
            for (JsonElement e : favorites) {
                JsonObject f = e.getAsJsonObject();
                if (StandInServer.text(f, "user_adid").equals(user) && StandInServer.text(f, "videoID").equals(id)) present = e;
            }
            if (add && present == null) {
                JsonObject f = new JsonObject();
                f.addProperty("user_adid", user);
                f.addProperty("videoID", Integer.parseInt(id));
                favorites.add(f);
            } else if (!add && present != null) {
                favorites.remove(present);
            }
            reply.addProperty("statusMessage", add ? "Added to favourites" : "Removed from favourites");
            reply.addProperty("resp", true);
            return StandInServer.Reply.of(reply);
        });
        // the thumbnails named by the videos: a plain placeholder image per file name
        s.route("GET", "videos/thumbnails", (r, srv) ->
                StandInServer.Reply.bytes("image/png", Images.solid(String.valueOf(r.rest(0)))));
    }

    /** No selection, or the value equals the selection. */
    private static boolean matches(String selection, String value) {
        return selection == null || selection.isEmpty() || selection.equalsIgnoreCase(value);
    }

    /** A video as the feed gives it: media and thumbnails stored relative to this server made absolute. */
    private static JsonObject video(JsonObject stored, StandInServer srv) {
        JsonObject v = stored.deepCopy();
        v.remove("category");
        v.remove("categoryId");
        v.addProperty("slug", absolute(StandInServer.text(v, "slug"), srv));
        JsonObject image = v.getAsJsonObject("defaultImage");
        if (image != null) image.addProperty("slug", absolute(StandInServer.text(image, "slug"), srv));
        JsonObject live = v.getAsJsonObject("liveVideosData");
        if (live != null) {
            live.addProperty("Thumbnail", absolute(StandInServer.text(live, "Thumbnail"), srv));
            live.addProperty("StreamingUrl", absolute(StandInServer.text(live, "StreamingUrl"), srv));
        }
        return v;
    }

    private static String absolute(String path, StandInServer srv) {
        return path.isEmpty() || path.contains("://") ? path : srv.host() + StandInServer.PREFIX + path;
    }

    /** A favourite as the favourites list gives it (FavoriteVideosListResponse). */
    private static JsonObject favorite(JsonObject stored, StandInServer srv) {
        JsonObject v = video(stored, srv);
        JsonObject f = new JsonObject();
        f.addProperty("id", v.get("id").getAsInt());
        f.addProperty("video_Type_ID", 1);
        f.add("video_Type", null);
        f.addProperty("video_Category_ID", Integer.parseInt(StandInServer.text(stored, "categoryId")));
        f.addProperty("category_Name", StandInServer.text(stored, "category"));
        f.addProperty("title", StandInServer.text(v, "title"));
        f.addProperty("description", StandInServer.text(v, "teaser"));
        f.addProperty("lang_ID", 1);
        f.addProperty("isFavourite", true);
        f.addProperty("video_URL", StandInServer.text(v, "slug"));
        f.addProperty("thumbnail", StandInServer.text(v.getAsJsonObject("defaultImage"), "slug"));
        f.addProperty("created_at", StandInServer.text(v, "createdAt"));
        f.addProperty("published_at", StandInServer.text(v, "createdAt"));
        f.addProperty("status", "published");
        f.addProperty("playbacktime", StandInServer.text(v, "playbacktime"));
        JsonArray events = new JsonArray();
        if (!StandInServer.text(v, "eventId").isEmpty()) {
            JsonObject event = new JsonObject();
            event.addProperty("eventId", Integer.parseInt(StandInServer.text(v, "eventId")));
            events.add(event);
        }
        f.add("eventsData", events);
        return f;
    }
}
