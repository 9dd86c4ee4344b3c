/*
 * Passes the settings request straight to ApiService, adding nothing.
 */
package app.ads.repository

import app.core.wallpaper.data.remote.api.ApiService

class AdsJsonRepository(private val apiService: ApiService) {
    fun getAdsJson() = apiService.getAdsJson()
}
