// Stand-in for the push library's service; the push host hands each message to e().
package com.google.firebase.messaging

import a.g.d.u.b
import android.app.Service
import android.content.Intent

abstract class FirebaseMessagingService : Service() {
    open fun e(remoteMessage: b) {}

    override fun onBind(intent: Intent?) = null
}
