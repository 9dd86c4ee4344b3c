/*
 * Wraps a delivered photo list, empty ones included, in UiState.Success and assigns it to
 * ListViewModel.state.
 */
package app.ads.data

import app.photo.model.Photo
import app.ui.state.UiState
import io.reactivex.functions.Consumer

class ListResultConsumer(private val viewModel: ListViewModel) : Consumer<List<Photo>> {
    override fun accept(t: List<Photo>) {
        viewModel.state.value = UiState.Success(t)
    }
}
