/*
 * Receives Firebase Cloud Messaging pushes and posts each one as a system notification.
 * onMessageReceived picks the path: a message with no data payload is shown from its notification
 * title and body through showNotification, and any other message is shown from its "title", "body"
 * and "type" data keys through showDataNotification. On Android O and later, both paths register a
 * channel before building, because NotificationCompat.Builder posts to the channel id it is given.
 * Only the data path adds a tap action, which opens MainActivity.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.redleaf.funny.whatsappstickers.R
import com.zalnelio.vadivelu.whatsapp.stickers.activity.MainActivity
import java.util.Random

class NotificationService : FirebaseMessagingService() {
    /**
     * The token is passed only to super; it is neither stored nor sent anywhere here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // An empty data map sends the message to the notification-only path.
        if (remoteMessage.data.isEmpty()) {
            showNotification(remoteMessage.notification!!.title, remoteMessage.notification!!.body)
        } else {
            showDataNotification(remoteMessage.data)
        }
    }

    private fun showNotification(title: String?, msg: String?) {
        val notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The data path falls back to this same id when "type" is missing. Whichever path creates
        // the channel first fixes its importance, because the platform does not change the
        // importance of an existing channel.
        val channelId = "com.zalnelio.vadivelu.whatsapp.stickers"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_DEFAULT)

            channel.apply {

                description = "New Stickers"
                enableLights(true)
                lightColor = Color.BLUE
                // The pattern waits 0 ms, vibrates for 1000 ms, pauses for 500 ms, then vibrates
                // for another 1000 ms.
                vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            }

            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(this, channelId)

        builder
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(msg)
                .setContentInfo("Info")

        // A random id per post means new notifications are added beside earlier ones and do not
        // replace them.
        val notificationId = Random().nextInt()

        // No content intent is set, so this notification has no tap action.
        notificationManager.notify(notificationId, builder.build())
    }

    private fun showDataNotification(data: Map<String, String>) {
        // A missing key leaves the title or text null, and the builder is still called with that
        // value.
        var title = data["title"]
        val text = data["body"]
        val type = data["type"]
        // A message without a type goes to the channel of plain notifications.
        val channelId = type ?: "com.zalnelio.vadivelu.whatsapp.stickers"
        val intent = Intent(this, MainActivity::class.java)
        val notificationId = Random().nextInt()
        val notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_HIGH)

            channel.apply {
                description = "New Stickers"
                enableLights(true)
                lightColor = Color.BLUE
                // A single vibration of 1000 ms after no delay.
                vibrationPattern = longArrayOf(0, 1000)

            }

            notificationManager.createNotificationChannel(channel)
        }
        // CLEAR_TASK with NEW_TASK starts MainActivity in a fresh task, dropping any activities
        // already in that task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        // addNextIntentWithParentStack adds MainActivity's declared parent activities below it.
        // Request code 0 with FLAG_UPDATE_CURRENT makes every data notification reuse one
        // PendingIntent.
        val pendingIntent = TaskStackBuilder.create(applicationContext).addNextIntentWithParentStack(intent).getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(this, channelId)
        builder
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setContentInfo(type)

        notificationManager.notify(notificationId, builder.build())
    }
}
