package app.ads.data

import io.reactivex.functions.Consumer

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The error is only passed on, and no UI state changes.
        o.a.a_2.d.c(t)
    }
}
