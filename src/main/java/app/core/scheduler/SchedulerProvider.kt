/*
 * Supplies RxJava's io scheduler for blocking work and Android's main thread for UI callbacks.
 */
package app.core.scheduler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider {
    fun io() = Schedulers.io()

    fun ui() = AndroidSchedulers.mainThread()
}
