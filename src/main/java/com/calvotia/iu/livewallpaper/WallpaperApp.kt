/*
 * The application entry point. It plants a debug Timber logger, points AdsPrefs at the "settings"
 * preferences, and then starts Koin with the API, repositories, scheduler and view models.
 */
package com.calvotia.iu.livewallpaper

import android.app.Application
import app.ads.data.AdsViewModel
import app.ads.data.ListViewModel
import app.ads.prefs.AdsPrefs
import app.ads.repository.AdsJsonRepository
import app.core.scheduler.SchedulerProvider
import app.core.wallpaper.data.remote.api.ApiService
import app.photo.repository.PhotoRepository
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class WallpaperApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // Set before Koin and before any activity runs, so that no Pref property reaches an unset
        // lateinit.
        AdsPrefs.prefs = getSharedPreferences("settings", MODE_PRIVATE)
        startKoin {
            modules(module {
                single {
                    // The base URL comes from a string resource. Gson parses the response bodies,
                    // and the RxJava2 adapter lets ApiService methods return Single.
                    Retrofit.Builder().baseUrl(getString(R.string.base_url))
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build().create(ApiService::class.java)
                }
                single { AdsJsonRepository(get()) }
                // Photos are kept in their own "photos" preferences file, separate from the ad
                // settings.
                single { PhotoRepository(getSharedPreferences("photos", MODE_PRIVATE)) }
                single { SchedulerProvider() }
                // factory gives each injecting screen its own view model, so one screen's clear()
                // never cancels another screen's work.
                factory { AdsViewModel(get(), get()) }
                factory { ListViewModel(get(), get()) }
            })
        }
    }
}
