/*
 * Adapts a ListViewModel to the plain function type, so it can be passed as an error callback.
 */
package app.ads.data

// Forwards errors to ListViewModel.onError
class ErrorHandlerReference(private val viewModel: ListViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.onError(p1)
    }
}
