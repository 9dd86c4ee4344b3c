// Stand-in for the logging library's facade under its short name; hands on to Timber.
package o.a

import timber.log.Timber

object a_2 {
    @JvmStatic
    fun b() = Timber.treeCount()

    object d {
        fun a(t: Throwable?, message: String) = Timber.d(t, message)

        fun c(t: Throwable) = Timber.e(t)
    }
}
