/*
 * Groupie item that shows one Photo in item_row_photo and reports taps on it. bind picks a
 * placeholder from the URL, passes the context, URL, placeholder and ImageView through a loader
 * chain, and sets a click listener that hands the photo to onPhotoClick.
 */
package app.photo.row

import app.photo.model.Photo
import android.widget.ImageView
import com.calvotia.iu.livewallpaper.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class PhotoRowDelegate(
    private val photo: Photo,
    private val onPhotoClick: (Photo) -> Unit
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        val v = viewHolder.itemView

        val img = v.findViewById<ImageView>(R.id.photo)

        // An empty URL skips loading entirely and leaves the ImageView as it was.
        if (photo.url.isNotEmpty()) {
            // This is a substring test, so a URL such as .../a.gif?w=200 also gets the gif
            // placeholder.
            val placeholder = if (photo.url.contains(".gif"))
                R.drawable.placeholder_gif
            else
                R.drawable.placeholder_image

            // Load the photo with a placeholder matching its type
            a.e.a.b.d(img.context)
                .l(photo.url)
                .i(placeholder)
                .w(img)
        }

        v.setOnClickListener {
            // This reports the photo given at construction and ignores position.
            this.onPhotoClick(this.photo)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_row_photo
    }
}
