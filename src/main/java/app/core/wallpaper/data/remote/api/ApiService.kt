/*
 * The Retrofit interface for the backend. It fetches the settings JSON, a photo count for a
 * category, and a list of photos for a key and query; each comes back as a one-shot Single.
 */
package app.core.wallpaper.data.remote.api

import app.photo.model.Photo
import com.calvotia.iu.livewallpaper.data.remote.response.AdsJsonResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    @GET("settings")
    fun getAdsJson(): Single<AdsJsonResponse>

    @GET("count")
    fun getPhotoCount(@Query("category") category: String): Single<Int>

    @GET("photo")
    fun getPhoto(@Query("key") key: String, @Query("q") q: String): Single<List<Photo>>
}
