/*
 * Same effect as ListErrorConsumer: sets ListViewModel.state to an Error wrapping the throwable.
 */
package app.ads.data

import app.ui.state.UiState
import io.reactivex.functions.Consumer

class ListFailureConsumer(private val viewModel: ListViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.state.value = UiState.Error(t)
    }
}
