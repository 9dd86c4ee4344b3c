/*
 * Collects a view model's subscriptions, so that one clear() disposes them all.
 */
package app.base

import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel {
    val disposables = CompositeDisposable()

    fun clear() = disposables.clear()
}
