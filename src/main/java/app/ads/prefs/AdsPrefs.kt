/*
 * Keeps the ad settings in SharedPreferences. Each property reads and writes the key of its own
 * name through the Pref delegate, so the values outlast the process.
 */
package app.ads.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object AdsPrefs {
    /**
     * Must be assigned before any Pref property is read or written, here or in PhotoConfig.
     * WallpaperApp.onCreate sets it first, or the lateinit access throws.
     */
    lateinit var prefs: SharedPreferences

    var pubId by Pref("")
    var appId by Pref("")
    var admobBannerId by Pref("")
    var admobInterstitialId by Pref("")
    var admobNativeId by Pref("")
    var admobHpk1 by Pref("")
    var admobHpk2 by Pref("")
    var admobHpk3 by Pref("")
    var admobHpk4 by Pref("")
    var admobHpk5 by Pref("")
    var fanBannerId by Pref("")
    var fanInterstitialId by Pref("")
    var fanNativeId by Pref("")
    var interstitialInterval by Pref(0)
    var startappAppId by Pref("")
    var listAds by Pref("")
}

// A String or Int kept under its property's name.
class Pref<T>(private val default: T) : ReadWriteProperty<Any, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>) =
        AdsPrefs.prefs.all[property.name] as T? ?: default

    /**
     * An Int is written with putInt and any other value as its string form. apply() saves in the
     * background.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = AdsPrefs.prefs.edit()
        .apply { if (value is Int) putInt(property.name, value) else putString(property.name, "$value") }.apply()
}
