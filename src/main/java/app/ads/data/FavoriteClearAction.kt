/*
 * Completion Action that logs through Timber only if a tree is planted, then always invokes
 * onComplete.
 */
package app.ads.data

import io.reactivex.functions.Action
import timber.log.Timber

class FavoriteClearAction(private val onComplete: (() -> Unit)) : Action {
    override fun run() {
        if (Timber.treeCount() > 0) {
            Timber.d("delete fav success")
        }
        onComplete()
    }
}
