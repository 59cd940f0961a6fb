// Part of the stand-in server: the accounts of the app's users (sign-in, sign-up, profile, edit profile, profile
// picture, delete account), the push token of the device and the favourite players of a user.
// Store: "users" (users.json; the profile object the app parses plus "password" and "photo"),
// "verification_codes" ({email, code}), "avatars" ({name, adId, image: Base64 PNG}),
// "user_favorite_players" (user_favorite_players.json: {adId, ittfid, fullName, gender, nationality}),
// "push_tokens" ({jwt, pnToken}: the push token of the device holding that JWT).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Request;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

final class AccountEndpoints implements StandInServer.Endpoints {

    /** The profile fields the app reads (and edits); the sign-up body names them with a capital letter. */
    private static final String[] PROFILE = {"email", "userId", "aD_ID", "firstName", "lastName", "nameFormat",
            "gender", "birthDate", "nationality", "secondNationality", "residingCountry", "postalCode", "telCode",
            "telCodeCountry", "phone", "enable_push_notifications"};

    @Override
    public void register(StandInServer s) {
        // azure_get_profile_by_email + "/" + email -> profile object, 404 for an unknown address
        s.route("GET", "users/by-email", (r, srv) -> profile(srv.find("users", "email", r.rest(0))));
        // azure_get_profile + "/" + userId + "/Details" -> profile object
        s.route("GET", "users", (r, srv) -> "Details".equals(r.rest(1))
                ? profile(srv.find("users", "userId", r.rest(0))) : Reply.status(404));
        // get_profile_pic_url + aD_ID -> {"photo"}
        s.route("GET", "users/picture", (r, srv) -> {
            JsonObject user = srv.find("users", "aD_ID", r.rest(0));
            return user == null ? Reply.status(404) : photo(user);
        });
        // add_profile_pic_url + aD_ID + "&photo_path=" + url (POST {}) -> the photo stored on the profile
        s.route("POST", "users/picture/add", (r, srv) -> {
            JsonObject user = srv.find("users", "aD_ID", r.query.get("adId"));
            if (user == null) return Reply.status(404);
            user.addProperty("photo", r.query.getOrDefault("photo_path", ""));
            return photo(user);
        });
        // pjd_add_profile_pic_url (JWT): {"avatar": Base64 PNG, "adb2cUserId"} -> {"success", "avatarUrl"}
        s.jwtRoute("POST", "profile/avatar", (r, srv) -> {
            String avatar = r.field("avatar"), adId = r.field("adb2cUserId");
            if (avatar == null || avatar.isEmpty() || srv.find("users", "aD_ID", adId) == null) {
                return Reply.failure("avatar or user missing");
            }
            JsonObject image = new JsonObject();
            image.addProperty("name", adId + "-" + (srv.collection("avatars").size() + 1) + ".png");
            image.addProperty("adId", adId);
            image.addProperty("image", avatar);
            srv.collection("avatars").add(image);
            JsonObject o = Reply.ok();
            o.addProperty("avatarUrl", srv.host() + StandInServer.PREFIX + "profile/avatar/" + StandInServer.text(image, "name"));
            return Reply.of(o);
        });
        // the uploaded avatars, as the URLs above name them
        s.route("GET", "profile/avatar", (r, srv) -> {
            JsonObject image = srv.find("avatars", "name", r.rest(0));
            return image == null ? Reply.status(404)
                    : Reply.bytes("image/png", Base64.getMimeDecoder().decode(StandInServer.text(image, "image")));
        });
        // pj_get_additional_info_url (the user's bearer token): the attributes of the signed-in user
        s.route("GET", "profile/attributes", (r, srv) -> {
            JsonObject user = srv.find("users", "email", bearerEmail(r));
            if (user == null) return Reply.failure("user unknown");
            JsonObject o = Reply.ok();
            o.addProperty("publicCountryOfResidence", StandInServer.text(user, "residingCountry"));
            o.addProperty("imageBlobURL", StandInServer.text(user, "photo"));
            return Reply.of(o);
        });
        // pj_delete_account_url (the user's bearer token): the account is gone already (azure_delete_account)
        s.route("GET", "profile/delete", (r, srv) -> String.valueOf(r.header("Authorization")).startsWith("Bearer ")
                ? Reply.of(Reply.ok()) : Reply.status(401));
        // device_update_pn (JWT): {"pnToken": token, or null/absent to clear it} kept for the JWT (the device) that sent it
        s.jwtRoute("POST", "devices/push-token", (r, srv) -> {
            JsonObject kept = srv.find("push_tokens", "jwt", r.header("Authorization"));
            if (kept == null) {
                kept = new JsonObject();
                kept.addProperty("jwt", r.header("Authorization"));
                srv.collection("push_tokens").add(kept);
            }
            JsonElement token = r.body().get("pnToken");
            kept.add("pnToken", token == null ? JsonNull.INSTANCE : token);
            return Reply.of(Reply.ok());
        });
        // azure_generate_code {"Email"} -> a new 6-digit code kept for the address, or -1 for a registered address
        s.route("POST", "users/verification-code", (r, srv) -> {
            String email = r.field("Email");
            if (email == null || email.isEmpty()) return Reply.status(400);
            if (srv.find("users", "email", email) != null) return Reply.of(new JsonPrimitive(-1));
            int code = ThreadLocalRandom.current().nextInt(100000, 1000000);
            JsonObject kept = srv.find("verification_codes", "email", email);
            if (kept == null) {
                kept = new JsonObject();
                kept.addProperty("email", email);
                srv.collection("verification_codes").add(kept);
            }
            kept.addProperty("code", code);
            return Reply.of(new JsonPrimitive(code));
        });
        // azure_create_user {"NameFormat", "Gender", ..., "Email", "Password", ...} -> {"userId"}
        s.route("POST", "users/create", (r, srv) -> {
            JsonObject body = r.body();
            String email = r.field("Email");
            if (email == null || email.isEmpty() || srv.find("users", "email", email) != null) return Reply.status(409);
            JsonObject user = new JsonObject();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                String key = e.getKey();
                user.add(key.contains("_") ? key : Character.toLowerCase(key.charAt(0)) + key.substring(1), e.getValue());
            }
            int n = srv.collection("users").size() + 1;
            while (srv.find("users", "userId", String.format("u-%04d", n)) != null) n++;
            user.addProperty("userId", String.format("u-%04d", n));
            user.addProperty("aD_ID", String.format("ad-%04d", n));
            user.addProperty("photo", "");
            srv.collection("users").add(user);
            JsonObject o = new JsonObject();
            o.addProperty("userId", String.format("u-%04d", n));
            return Reply.of(o);
        });
        // azure_edit_profile {"email", "nameFormat", ..., "userId", "aD_ID"} -> true; every field sent is stored
        s.route("POST", "users/edit", (r, srv) -> {
            JsonObject user = srv.find("users", "userId", r.field("userId"));
            if (user == null) return Reply.status(404);
            for (Map.Entry<String, JsonElement> e : r.body().entrySet()) {
                if (!e.getKey().equals("userId") && !e.getKey().equals("aD_ID")) user.add(e.getKey(), e.getValue());
            }
            return Reply.of(new JsonPrimitive(true));
        });
        // azure_delete_account + aD_ID -> 1 when the user was removed, 0 otherwise
        s.route("DELETE", "users/delete", (r, srv) -> {
            JsonObject user = srv.find("users", "aD_ID", r.rest(0));
            if (user == null) return Reply.of(new JsonPrimitive(0));
            srv.collection("users").remove(user);
            return Reply.of(new JsonPrimitive(1));
        });
        // get_updated_favorite_players_list + aD_ID -> the user's favourite players
        s.route("GET", "users/favorite-players", (r, srv) ->
                Reply.of(srv.select("user_favorite_players", p -> r.rest(0) != null && r.rest(0).equals(StandInServer.text(p, "adId")))));
    }

    /** The profile object of a user as the app parses it (strings, the push flag a boolean), 404 when unknown. */
    private static Reply profile(JsonObject user) {
        if (user == null) return Reply.status(404);
        JsonObject o = new JsonObject();
        for (String field : PROFILE) {
            JsonElement e = user.get(field);
            if (e != null && !e.isJsonNull()) o.add(field, e);
        }
        return Reply.of(o);
    }

    private static Reply photo(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("photo", StandInServer.text(user, "photo"));
        return Reply.of(o);
    }

    /** The e-mail of the ID-token claims in "Authorization: Bearer <token>" (an unsigned JWT of the MSAL stand-in). */
    private static String bearerEmail(Request r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String[] parts = auth.substring(7).split("\\.");
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray emails = claims.getAsJsonArray("emails");
            return emails == null || emails.size() == 0 ? null : emails.get(0).getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
