/*
 * The username is kept in AdsPrefs' preferences through Pref, while album and initialPhotoCount
 * live only in memory.
 */
package app.photo.config

import app.ads.prefs.Pref

object PhotoConfig {
    var username by Pref("")
        private set
    var album = ""
    var initialPhotoCount = 10

    fun saveUsername(username: String) {
        this.username = username
    }
}
