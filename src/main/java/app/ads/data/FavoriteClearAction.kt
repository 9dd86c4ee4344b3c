package app.ads.data

import io.reactivex.functions.Action

class FavoriteClearAction(private val onComplete: (() -> Unit)) : Action {
    override fun run() {
        // This logs only on a positive result; onComplete runs either way.
        if (o.a.a_2.b() > 0) {
            o.a.a_2.d.a(null, "delete fav success")
        }
        onComplete()
    }
}
