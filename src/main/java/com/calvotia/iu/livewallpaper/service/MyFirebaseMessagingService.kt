/*
 * Handles incoming push messages: it rebuilds the message's data map from the raw bundle when none
 * is set, may start UpdateDataService, and then posts a notification when the message has a title
 * or body. On Android 8.0 and above, the app channel is created before each notify call so the
 * notification has a channel to post to. Tapping the notification opens either the URL from the
 * "moreapp" entry or SplashActivity.
 */
package com.calvotia.iu.livewallpaper.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calvotia.iu.livewallpaper.R
import com.calvotia.iu.livewallpaper.presentation.main.SplashActivity

import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {
    // this function called when any notification receives
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // build and cache the data map from the message bundle if it is not there yet
        if (remoteMessage.data == null) {
            // Only String values are copied, and keys starting with "google." or "gcm." and the
            // from, message_type and collapse_key entries are skipped, so the map keeps just the
            // sender's own payload.
            val map = ArrayMap<String, String>()
            val bundle = remoteMessage.bundle
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                if (value is String) {
                    if (key.startsWith("google.") || key.startsWith("gcm.") || key == "from" || key == "message_type" || key == "collapse_key") {
                        continue
                    }
                    map.put(key, value)
                }
            }
            remoteMessage.data = map
        }
        val data = remoteMessage.data
        // toString on a missing entry gives "null", so a message without "update" simply fails the
        // "yes" check.
        val update = data["update"].toString()
        if (update == "yes") {
            val serviceIntent = Intent(this, UpdateDataService::class.java)
            // A service started with startForegroundService must call startForeground soon, and
            // UpdateDataService does this in its onCreate.
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }
        }
        val title = data["title"].orEmpty()
        val body = data["body"].orEmpty()
        // A message with neither title nor body can still start the update but shows nothing.
        if (title.isEmpty() && body.isEmpty()) return
        val url = data["moreapp"] ?: ""
        // A non-empty "moreapp" value is opened with ACTION_VIEW, so the system chooses the
        // handler for that URI.
        val notificationIntent = if (url.isNotEmpty()) {
            Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse(url) }
        } else {
            Intent(this, SplashActivity::class.java)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means intents that match (same action, data and
        // component) share one PendingIntent, and its contents are replaced by the newest one.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val channelId = getString(R.string.app_notification_channel_id)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // our notification builder
        val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
            setLargeIcon(BitmapFactory.decodeResource(this@MyFirebaseMessagingService.resources, R.drawable.logo))
            setSmallIcon(R.drawable.logo)
            setContentTitle(title)
            setContentText(body)
            setAutoCancel(true)
            setSound(soundUri)
            setContentIntent(pendingIntent)
        }
        // if is above android Oreo
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Since android Oreo notification channel is needed.
            val channel = NotificationChannel(channelId, getString(R.string.app_notification_channel_name), NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }

        // A random id in 0..59999 keeps successive notifications from usually replacing each
        // other, and a repeated id overwrites the earlier one.
        val notificationId = Random().nextInt(60000)
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
