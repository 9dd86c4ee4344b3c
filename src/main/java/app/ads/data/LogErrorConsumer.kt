/*
 * Error handler that only logs the throwable through Timber and leaves all state untouched.
 */
package app.ads.data

import io.reactivex.functions.Consumer
import timber.log.Timber

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
