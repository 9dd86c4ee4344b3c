/*
 * Saves a fetched list into the PhotoRepository that it looks up from Koin on each call, so Koin
 * must already be started.
 */
package app.core.wallpaper.data.consumer

import app.photo.model.Photo
import app.photo.repository.PhotoRepository
import io.reactivex.functions.Consumer
import org.koin.core.context.GlobalContext

object PhotoResultConsumer : Consumer<List<Photo>> {
    override fun accept(t: List<Photo>) {
        GlobalContext.get().get<PhotoRepository>().save(t)
    }
}
