// Stand-in for the support library's notification builder; hands on to Notification.Builder.
package f.i.e

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

class i_2(context: Context, channelId: String) {
    private val builder = Notification.Builder(context, channelId)

    @JvmField
    val u = Notification()

    var f_4: PendingIntent? = null

    fun f(largeIcon: Bitmap?) = builder.setLargeIcon(largeIcon)

    fun e(title: CharSequence?) = builder.setContentTitle(title)

    fun d(text: CharSequence?) = builder.setContentText(text)

    fun c(autoCancel: Boolean) = builder.setAutoCancel(autoCancel)

    fun g(sound: Uri?) = builder.setSound(sound)

    fun a(): Notification = builder.setSmallIcon(u.icon).setContentIntent(f_4).build()
}
