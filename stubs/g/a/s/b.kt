// Stand-in for the reactive library's consumer under its short name.
package g.a.s

import io.reactivex.functions.Consumer

interface b<T> : Consumer<T> {
    fun d(t: T)

    override fun accept(t: T) = d(t)
}
