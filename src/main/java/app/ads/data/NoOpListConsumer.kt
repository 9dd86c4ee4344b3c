/*
 * Success handler that ignores every photo list delivered to it.
 */
package app.ads.data

import app.photo.model.Photo
import io.reactivex.functions.Consumer

object NoOpListConsumer : Consumer<List<Photo>> {
    override fun accept(t: List<Photo>) {
    }
}
