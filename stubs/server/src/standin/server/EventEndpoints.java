// Part of the stand-in server: the event hub (event by id for the deep link, sponsors; its dates and details are
// ScheduleEndpoints') and the notification inbox with its tracking.
//
// Data files (stubs/server/data):
//   sponsors.json       [ {"eventId": "2629", "logo": "https://...", "sponsorType": "Title Partner", "url": "https://..."} ]
//   inbox.json          [ {"title", "message", "createdAt": "{{today}}T08:00:00.000Z", "link"?} ], answered newest first
//   events              the events list's collection (EventsData items): the deep link answers the one with the id.
// Tracking posts are kept in the collection "notification_tracks".
package standin.server;

import com.google.gson.JsonObject;

final class EventEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer s) {
        s.jwtRoute("GET", "events/deeplink", (r, srv) -> {
            JsonObject event = srv.find("events", "eventId", r.rest(0));
            return event == null ? StandInServer.Reply.failure("Event not found") : StandInServer.Reply.data(event);
        });
        s.jwtRoute("GET", "events/sponsors", (r, srv) ->
                StandInServer.Reply.data(srv.select("sponsors", o -> StandInServer.text(o, "eventId").equals(r.rest(0)))));

        s.jwtRoute("GET", "notifications/inbox", (r, srv) -> StandInServer.Reply.data(StandInServer.sorted(srv.collection("inbox"),
                (a, b) -> StandInServer.text(b, "createdAt").compareTo(StandInServer.text(a, "createdAt")))));
        s.jwtRoute("POST", "notifications/track", (r, srv) -> {
            String guid = r.field("messageGuid");
            if (guid == null || guid.isEmpty()) return StandInServer.Reply.failure("messageGuid missing");
            JsonObject track = new JsonObject();
            track.addProperty("messageGuid", guid);
            track.addProperty("userId", r.field("userId"));
            srv.collection("notification_tracks").add(track);
            return StandInServer.Reply.of(StandInServer.Reply.ok());
        });
    }
}
