/*
 * A photo is only its url, and data-class equality on the url lets distinct() drop repeats.
 */
package app.photo.model

data class Photo(val url: String = "")
