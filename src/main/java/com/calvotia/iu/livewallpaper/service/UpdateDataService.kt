/*
 * Refreshes photo data in the background as a foreground service. onCreate posts a persistent
 * notification through startForeground. onHandleIntent then requests a photo count for each
 * category, and PhotoPageHandler turns each count into a request for that category's last page,
 * whose results go to PhotoResultConsumer or PhotoErrorConsumer. Every subscription, including the
 * nested page requests, is collected in one CompositeDisposable that onDestroy disposes.
 */
package com.calvotia.iu.livewallpaper.service

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import app.core.wallpaper.data.config.Constants
import app.core.wallpaper.data.consumer.PhotoErrorConsumer
import app.core.wallpaper.data.consumer.PhotoResultConsumer
import app.core.wallpaper.data.remote.api.ApiService

import com.calvotia.iu.livewallpaper.R
import com.calvotia.iu.livewallpaper.presentation.main.SplashActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.Random

import kotlin.math.ceil

import org.koin.android.ext.android.getKoin

import timber.log.Timber

class UpdateDataService : IntentService("UpdateDataService") {
    /**
     * PhotoPageHandler also adds its page requests here, so onDestroy disposes them along with the
     * count requests.
     */
    val disposables = CompositeDisposable()
    /**
     * ApiServiceLoader resolves the service from Koin on first access, which happens in
     * onHandleIntent.
     */
    val apiService: ApiService by lazy(ApiServiceLoader(this))

    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        val notificationIntent = Intent(this, SplashActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        val channelId = getString(R.string.update_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // our notification builder
        val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
            setSmallIcon(R.drawable.logo)
            setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.logo))
            setContentTitle(getString(R.string.app_name))
            setContentText(getString(R.string.update_photo))
            // With auto-cancel off, tapping the notification opens the splash screen but leaves
            // the notification in place.
            setAutoCancel(false)
            setSound(defaultSoundUri)
            setContentIntent(pendingIntent)
        }
        // if is above android Oreo
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Since android Oreo notification channel is needed.
            val channel = NotificationChannel(
                channelId,
                getString(R.string.update_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        val notificationId = Random().nextInt(60000)
        // Calling startForeground in onCreate meets the startForegroundService requirement raised
        // by the messaging service on API 26+.
        startForeground(notificationId, notificationBuilder.build())
    }

    override fun onDestroy() {
        // Disposing before super cancels any outstanding count or page subscriptions.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        // Each category is lowercased and gets its own count request, handled by a separate
        // PhotoPageHandler.
        Constants.CATEGORIES.forEach {
            val category = it.toLowerCase()
            disposables.add(apiService.getPhotoCount(category).subscribe(PhotoPageHandler(category, this), ErrorLogger))
        }
    }

    // Resolves the API service from the dependency container.
    private class ApiServiceLoader(private val callbacks: ComponentCallbacks) : () -> ApiService {
        override fun invoke(): ApiService {
            // Passing null for the qualifier and the parameters asks Koin for the unqualified
            // ApiService definition.
            return callbacks.getKoin().get(ApiService::class, null, null)
        }
    }

    /**
     * Receives one category's photo count and issues a request for that category's last page,
     * using the service's shared ApiService and disposables.
     */
    private class PhotoPageHandler(private val category: String,
                                   private val service: UpdateDataService) : Consumer<Int> {
        override fun accept(count: Int) {
            // p is the last page, count / PAGE_SIZE rounded up: 45 with PAGE_SIZE 20 gives 3, 40
            // gives 2.
            val p = ceil(count / Constants.PAGE_SIZE.toDouble()).toInt()
            // The query joins the category and the page number with no separator, so "cats" with
            // page 3 becomes "cats3", and a count of 0 gives page 0.
            val q = category + p
            service.disposables.add(service.apiService
                    .getPhoto(Constants.API_KEY, q)
                    .subscribe(PhotoResultConsumer, PhotoErrorConsumer))
        }
    }

    /**
     * Logs failures of the count requests with Timber, and nothing is retried, so a failed
     * category is skipped for this run.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
