/*
 * Fixed category names, a page size of 20, and the API key that PhotoServer checks by default.
 */
package app.core.wallpaper.data.config

object Constants {
    val CATEGORIES = listOf("Nature", "City", "Animal")
    const val PAGE_SIZE = 20
    const val API_KEY = "live-wallpaper-key"
}
