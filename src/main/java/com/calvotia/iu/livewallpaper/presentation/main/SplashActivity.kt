/*
 * The launch screen asks AdsViewModel for the ad settings. On the first state that is not Loading,
 * whether success or error, it opens HomeActivity and finishes, so a failed request never blocks
 * the app.
 */
package com.calvotia.iu.livewallpaper.presentation.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.ads.data.AdsViewModel
import app.ui.state.UiState
import com.calvotia.iu.livewallpaper.data.remote.response.AdsJsonResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SplashActivity : Activity(), KoinComponent {
    val viewModel: AdsViewModel by inject()

    private val observer = Observer<UiState<AdsJsonResponse>> {
        if (it !is UiState.Loading) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.adsState.observeForever(observer)
        viewModel.loadAdsJson()
    }

    override fun onDestroy() {
        // observeForever is not tied to the lifecycle, so without this removal the observer would
        // keep the activity reachable.
        viewModel.adsState.removeObserver(observer)
        viewModel.clear()
        super.onDestroy()
    }
}
