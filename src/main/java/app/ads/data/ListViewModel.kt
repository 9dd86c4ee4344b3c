/*
 * Runs PhotoRepository reads and writes on the io scheduler and delivers each outcome on the main
 * thread to the consumers passed in. Every subscription joins the inherited disposables, so
 * BaseViewModel.clear() cancels whatever is still running. Screens observe the lazily made state,
 * and onError puts UiState.Error into it.
 */
package app.ads.data

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.core.scheduler.SchedulerProvider
import app.photo.model.Photo
import app.photo.repository.PhotoRepository
import app.ui.state.UiState
import io.reactivex.Single
import io.reactivex.functions.Consumer

class ListViewModel(
    private val photoRepository: PhotoRepository,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    val state by lazy {
        MutableLiveData<UiState<List<Photo>>>()
    }

    fun onError(t: Throwable) {
        state.value = UiState.Error(t)
    }

    fun loadPhotos() = load(photoRepository.photos(), ListResultConsumer(this), ListErrorConsumer(this))

    fun loadFavorites() = load(photoRepository.favorites(), ListSuccessConsumer(this), ListFailureConsumer(this))

    fun addFavorite(photo: Photo) = load(photoRepository.addFavorite(photo), NoOpListConsumer, LogErrorConsumer)

    fun clearFavorites(onComplete: () -> Unit) {
        disposables.add(photoRepository.clearFavorites()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(FavoriteClearAction(onComplete), ErrorHandlerReference(this)))
    }

    /**
     * Shared by the three Single-returning operations. Without observeOn, the consumers would run
     * on an io thread, and any that set state.value, as onError does, would fail there, since
     * LiveData.setValue checks for the main thread.
     */
    private fun load(photos: Single<List<Photo>>, onSuccess: Consumer<List<Photo>>, onError: Consumer<Throwable>) {
        disposables.add(photos
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(onSuccess, onError))
    }
}
