package app.intents

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.extras.ExtraPair

object ActivityStarter {
    @JvmStatic
    fun start(context: Context, activity: Class<out Activity>, extras: Array<ExtraPair>) {
        val intent = Intent(context, activity)
        extras.forEach { intent.putExtra(it.key, it.value) }
        context.startActivity(intent)
    }
}
