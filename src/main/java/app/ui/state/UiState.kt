/*
 * Sealed UI result type: a loading flag, a success value, or a failure throwable.
 */
package app.ui.state

sealed class UiState<T> {
    data class Loading<T>(val isLoading: Boolean = true) : UiState<T>()

    data class Success<T>(val data: T) : UiState<T>()

    data class Error<T>(val throwable: Throwable) : UiState<T>()
}
