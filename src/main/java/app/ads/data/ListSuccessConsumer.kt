/*
 * Behaves like ListResultConsumer: any delivered photo list, even an empty one, becomes a Success
 * in ListViewModel.state.
 */
package app.ads.data

import app.photo.model.Photo
import app.ui.state.UiState
import io.reactivex.functions.Consumer

class ListSuccessConsumer(private val viewModel: ListViewModel) : Consumer<List<Photo>> {
    override fun accept(t: List<Photo>) {
        viewModel.state.value = UiState.Success(t)
    }
}
