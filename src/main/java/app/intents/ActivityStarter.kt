/*
 * Starts an activity with string extras, one extra per pair. A later pair with the same key
 * overwrites an earlier one.
 */
package app.intents

import android.app.Activity
import android.content.Context
import android.content.Intent

object ActivityStarter {
    @JvmStatic
    fun start(context: Context, activity: Class<out Activity>, extras: Array<Pair<String, String>>) {
        val intent = Intent(context, activity)
        extras.forEach { intent.putExtra(it.first, it.second) }
        context.startActivity(intent)
    }
}
