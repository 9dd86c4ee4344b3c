/*
 * Loads the remote ads configuration and exposes the outcome as LiveData. loadAdsJson subscribes
 * to the repository on the io scheduler and delivers on the ui scheduler to AdsResponseConsumer or
 * AdsErrorConsumer. Both consumers call saveAdsConfig and then set adsState, so saveAdsConfig runs
 * on success and on failure alike.
 */
package app.ads.data

import androidx.lifecycle.MutableLiveData
import app.ads.config.AdsConfig
import app.ads.prefs.AdsPrefs
import app.ads.repository.AdsJsonRepository
import app.base.BaseViewModel
import app.core.scheduler.SchedulerProvider
import app.ui.state.UiState
import com.calvotia.iu.livewallpaper.data.remote.response.AdsJsonResponse

class AdsViewModel(
    private val adsJsonRepository: AdsJsonRepository,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    /**
     * Created on first access; nothing here ever posts a Loading state.
     */
    val adsState by lazy {
        MutableLiveData<UiState<AdsJsonResponse>>()
    }

    fun loadAdsJson() {
        // Each call adds a new subscription to the inherited disposables and does not cancel
        // earlier ones; the consumers assign adsState.value directly, which LiveData allows only
        // on the main thread, so results are delivered through schedulerProvider.ui().
        disposables.add(adsJsonRepository.getAdsJson()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(AdsResponseConsumer(this), AdsErrorConsumer(this)))
    }

    // Copies the current ad settings from AdsConfig into AdsPrefs
    fun saveAdsConfig() {
        // Each field is copied explicitly, so a field added to AdsConfig needs a matching line
        // here or it will not reach AdsPrefs.
        AdsPrefs.pubId = AdsConfig.pubId
        AdsPrefs.appId = AdsConfig.appId
        AdsPrefs.admobBannerId = AdsConfig.admobBannerId
        AdsPrefs.admobInterstitialId = AdsConfig.admobInterstitialId
        AdsPrefs.admobNativeId = AdsConfig.admobNativeId
        AdsPrefs.admobHpk1 = AdsConfig.admobHpk1
        AdsPrefs.admobHpk2 = AdsConfig.admobHpk2
        AdsPrefs.admobHpk3 = AdsConfig.admobHpk3
        AdsPrefs.admobHpk4 = AdsConfig.admobHpk4
        AdsPrefs.admobHpk5 = AdsConfig.admobHpk5
        AdsPrefs.fanBannerId = AdsConfig.fanBannerId
        AdsPrefs.fanInterstitialId = AdsConfig.fanInterstitialId
        AdsPrefs.fanNativeId = AdsConfig.fanNativeId
        AdsPrefs.interstitialInterval = AdsConfig.interstitialInterval
        AdsPrefs.startappAppId = AdsConfig.startappAppId
        AdsPrefs.listAds = AdsConfig.listAds
    }
}
