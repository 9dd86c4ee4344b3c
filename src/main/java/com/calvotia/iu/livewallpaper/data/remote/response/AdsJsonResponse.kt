/*
 * The settings payload that Gson builds; its field names must match the JSON keys as spelled.
 * Every constructor parameter has a default, so a no-arg constructor exists, and keys missing from
 * the JSON keep the empty or zero values.
 */
package com.calvotia.iu.livewallpaper.data.remote.response

// Gson fills the fields from the settings JSON.
class AdsJsonResponse(val initJumlahPhoto: Int = 0) {
    val username = ""
    val album = ""
    val pubId = ""
    val appId = ""
    val admobBannerId = ""
    val admobInterstitialId = ""
    val admobNativeId = ""
    val admobHpk1 = ""
    val admobHpk2 = ""
    val admobHpk3 = ""
    val admobHpk4 = ""
    val admobHpk5 = ""
    val fanBannerId = ""
    val fanInterstitialId = ""
    val fanNativeId = ""
    val interstitialInverval = 0
    val startappAppId = ""
    val listAds = ""
}
