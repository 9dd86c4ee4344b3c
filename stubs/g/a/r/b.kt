// Stand-in for the reactive library's disposable container; hands on to CompositeDisposable.
package g.a.r

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class b {
    private val disposables = CompositeDisposable()

    fun c(disposable: Disposable) = disposables.add(disposable)

    fun d() = disposables.dispose()
}
