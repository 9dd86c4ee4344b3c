package app.core.wallpaper.data.consumer

import io.reactivex.functions.Consumer

object PhotoErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        o.a.a_2.d.c(t)
    }
}
