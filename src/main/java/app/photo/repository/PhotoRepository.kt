/*
 * Stores two photo lists, "photos" and "favorites", as Gson JSON arrays in SharedPreferences. The
 * public methods that return Single or Completable touch storage only when subscribed, so the
 * caller picks the thread.
 */
package app.photo.repository

import android.content.SharedPreferences
import app.photo.model.Photo
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single

class PhotoRepository(private val prefs: SharedPreferences) {
    private val gson = Gson()

    /**
     * Appends the new photos to the stored list and drops repeats, keeping the first order: stored
     * [a, b] plus [b, c] is saved as [a, b, c].
     */
    fun save(photos: List<Photo>) = write("photos", (read("photos") + photos).distinct())

    fun photos() = Single.fromCallable { read("photos") }

    fun favorites() = Single.fromCallable { read("favorites") }

    fun addFavorite(photo: Photo) = Single.fromCallable { (read("favorites") + photo).distinct().also { write("favorites", it) } }

    fun clearFavorites() = Completable.fromAction { write("favorites", emptyList()) }

    private fun read(key: String) = gson.fromJson(prefs.getString(key, "[]"), Array<Photo>::class.java).toList()

    /**
     * commit() writes synchronously and returns whether it succeeded.
     */
    private fun write(key: String, photos: List<Photo>) = prefs.edit().putString(key, gson.toJson(photos)).commit()
}
