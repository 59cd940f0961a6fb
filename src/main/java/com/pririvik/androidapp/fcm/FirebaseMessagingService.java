/*
 * Turns each incoming push into a system notification. onMessageReceived copies the data payload
 * into a JSONObject and reads an optional subtitle and urlToOpen, then passes them with the
 * notification part to showNotification. showNotification builds a tap action that either views
 * the URL or opens the splash screen, styles the text, makes sure the channel exists, and posts
 * the notification under a time-based id. The urlToOpen and notificationUrl fields are overwritten
 * by each message.
 */
package com.pririvik.androidapp.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.pririvik.androidapp.R;
import com.pririvik.androidapp.activities.WTTSplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Shows a notification for each incoming push that has a notification part. A urlToOpen entry in the data payload makes a tap
 * open that URL; otherwise a tap opens the splash screen.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * Set from the latest message's data; null when that message has no urlToOpen key.
     */
    public String urlToOpen;
    public String notificationUrl;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        String message = remoteMessage.getFrom();

        JSONObject jsonObject;

        Log.d("MSG", "onMessageReceived: " + remoteMessage.getData());


        // Copying the map into a JSONObject gives has and getString lookups; values stay strings.
        jsonObject = new JSONObject();
        Map<String, String> data = remoteMessage.getData();
        Iterator<String> iterator = data.keySet().iterator();

        while (iterator.hasNext()) {
            String stringKey = iterator.next();

            try {
                jsonObject.put(stringKey, remoteMessage.getData().get(stringKey));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        try {
            // A message without a subtitle gets an empty summary line rather than null.
            String subTitle = jsonObject.has("subtitle") ? jsonObject.getString("subtitle") : "";

            urlToOpen = jsonObject.has("urlToOpen") ? jsonObject.getString("urlToOpen") : null;

            showNotification(remoteMessage.getNotification(), urlToOpen, subTitle);

        } catch (JSONException e) {

            e.printStackTrace();
            Log.d("Firebase", "Exception in notification");
            // An empty URL falls into the splash-screen branch of showNotification.
            showNotification(remoteMessage.getNotification(), "", "");
        }


    }

    public final void showNotification(RemoteMessage.Notification notification, String urlToOpen, String subtitle) {

        // Data-only messages have no notification part, so nothing is shown for them.
        if (notification == null) {
            return;
        }

        PendingIntent pendingIntent;

        // The id comes from the clock's low 32 bits, so pushes that arrive at different times get
        // different ids and don't replace each other.
        int i = (int) System.currentTimeMillis();
        int notificationId = Math.abs(i);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (urlToOpen != null && !urlToOpen.isEmpty()) {

            if (urlToOpen.contains("http://") || urlToOpen.contains("https://")) {
                notificationUrl = urlToOpen;
            } else {
                notificationUrl = "http://" + urlToOpen;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationUrl));
            // Android 12 (API 31) requires each PendingIntent to declare its mutability, so
            // FLAG_IMMUTABLE is added there.
            if (Build.VERSION.SDK_INT >= 31) {

                pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

            } else {
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
        } else {

            Intent intent = new Intent(this, WTTSplashActivity.class);
            // CLEAR_TOP finishes activities above an existing splash instance so the tap lands on
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


            if (Build.VERSION.SDK_INT >= 31) {
                // FLAG_ONE_SHOT lets this pending intent fire just once.
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            }
        }


        String channelId = getString(R.string.notification_channel_general);

        Uri defaultNotificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        // The expanded view shows the title and full body, with the subtitle as the summary line.
        style.setBigContentTitle(notification.getTitle());
        style.setSummaryText(subtitle);
        style.bigText(notification.getBody());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setAutoCancel(true)
                .setSound(defaultNotificationSoundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setStyle(style)
                .setContentText(notification.getBody())
                .setContentIntent(pendingIntent);

        // Channels exist from Android 8 (API 26); creating a channel id that already exists adds
        // no duplicate, so it runs on each notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "General Channel", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notificationId, builder.build());


    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
    }
}
