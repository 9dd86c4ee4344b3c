package app.photo.row

import a.j.a.h.a_2
import a.j.a.h.b
import app.photo.model.Photo
import android.widget.ImageView
import com.calvotia.iu.livewallpaper.R

class PhotoRowDelegate(
    private val photo: Photo,
    private val onPhotoClick: (Photo) -> Unit
) : b() {

    override fun d(viewHolder: a_2, pos: Int) {

        val v = viewHolder.itemView

        val img = v.findViewById<ImageView>(R.id.photo)

        // With an empty url nothing is loaded into the image view, but the click listener below is
        // still set.
        if (photo.url.isNotEmpty()) {
            val gambar = photo.url
            // This matches ".gif" anywhere in the url, so "a.gif?w=1" also gets the gif
            // placeholder.
            var ext = if (gambar.contains(".gif"))
                R.drawable.placeholder_gif
            else
                R.drawable.placeholder_image

            // Load the photo with a placeholder matching its type
            a.e.a.b.d(img.context)
                .l(gambar)
                .i(ext)
                .w(img)
        }

        v.setOnClickListener {
            // This reports the photo given at construction and ignores pos.
            this.onPhotoClick(this.photo)
        }
    }

    override fun e(): Int {
        return R.layout.item_row_photo
    }
}
