/*
 * Ad settings held only in memory for the process; every id starts empty, the interstitial
 * interval at 3 and listAds at a non-empty default.
 */
package app.ads.config

object AdsConfig {
    var pubId = ""
    var appId = ""
    var admobBannerId = ""
    var admobInterstitialId = ""
    var admobNativeId = ""
    var admobHpk1 = ""
    var admobHpk2 = ""
    var admobHpk3 = ""
    var admobHpk4 = ""
    var admobHpk5 = ""
    var fanBannerId = ""
    var fanInterstitialId = ""
    var fanNativeId = ""
    var interstitialInterval = 3
    var startappAppId = ""
    var listAds = "admob"
}
