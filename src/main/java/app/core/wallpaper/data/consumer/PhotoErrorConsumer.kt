/*
 * Logs any error from a photo stream through Timber and otherwise swallows it.
 */
package app.core.wallpaper.data.consumer

import io.reactivex.functions.Consumer
import timber.log.Timber

object PhotoErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
