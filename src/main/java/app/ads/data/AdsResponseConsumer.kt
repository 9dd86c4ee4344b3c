/*
 * Applies a fetched ads response by copying its fields into PhotoConfig and AdsConfig, persisting
 * AdsConfig through the view model, then publishing Success. The copying must come before
 * saveAdsConfig, because that method reads from AdsConfig.
 */
package app.ads.data

import app.ads.config.AdsConfig
import app.photo.config.PhotoConfig
import app.ui.state.UiState
import com.calvotia.iu.livewallpaper.data.remote.response.AdsJsonResponse
import io.reactivex.functions.Consumer

class AdsResponseConsumer(private val viewModel: AdsViewModel) : Consumer<AdsJsonResponse> {
    override fun accept(it: AdsJsonResponse) {
        PhotoConfig.saveUsername(it.username)
        PhotoConfig.album = it.album
        AdsConfig.pubId = it.pubId
        AdsConfig.appId = it.appId
        AdsConfig.admobBannerId = it.admobBannerId
        AdsConfig.admobInterstitialId = it.admobInterstitialId
        AdsConfig.admobNativeId = it.admobNativeId
        AdsConfig.admobHpk1 = it.admobHpk1
        AdsConfig.admobHpk2 = it.admobHpk2
        AdsConfig.admobHpk3 = it.admobHpk3
        AdsConfig.admobHpk4 = it.admobHpk4
        AdsConfig.admobHpk5 = it.admobHpk5
        AdsConfig.fanBannerId = it.fanBannerId
        AdsConfig.fanInterstitialId = it.fanInterstitialId
        AdsConfig.fanNativeId = it.fanNativeId
        AdsConfig.interstitialInterval = it.interstitialInverval
        AdsConfig.startappAppId = it.startappAppId
        AdsConfig.listAds = it.listAds

        viewModel.saveAdsConfig()


        // Zero counts as absent, so 0 keeps the earlier initialPhotoCount while 12 sets it to 12;
        // saveAdsConfig does not persist this value.
        if (it.initJumlahPhoto != 0) {
            PhotoConfig.initialPhotoCount = it.initJumlahPhoto
        }

        // Set last, so observers reacting to Success already see the updated PhotoConfig and
        // AdsConfig.
        viewModel.adsState.value = UiState.Success(it)
    }
}
