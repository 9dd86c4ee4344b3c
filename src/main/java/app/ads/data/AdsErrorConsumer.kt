/*
 * On a failed ads request, persists whatever AdsConfig currently holds, then publishes an Error
 * state.
 */
package app.ads.data

import app.ui.state.UiState
import io.reactivex.functions.Consumer

class AdsErrorConsumer(private val viewModel: AdsViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.saveAdsConfig()
        viewModel.adsState.value = UiState.Error(t)
    }
}
