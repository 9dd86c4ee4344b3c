/*
 * Publishes any received Throwable to ListViewModel.state as UiState.Error, replacing the previous
 * state.
 */
package app.ads.data

import app.ui.state.UiState
import io.reactivex.functions.Consumer

class ListErrorConsumer(private val viewModel: ListViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.state.value = UiState.Error(t)
    }
}
