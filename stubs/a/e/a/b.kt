// Stand-in for the image loader: the placeholder, then the url's image, decoded off the main thread.
package a.e.a

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.net.URL
import kotlin.concurrent.thread

class b {
    private var url = ""
    private var placeholder = 0

    fun l(url: String) = apply { this.url = url }

    fun i(placeholder: Int) = apply { this.placeholder = placeholder }

    fun w(view: ImageView) {
        view.setImageResource(placeholder)
        thread {
            val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
            if (bitmap != null) view.post { view.setImageBitmap(bitmap) }
        }
    }

    companion object {
        @JvmStatic
        fun d(context: Context) = b()
    }
}
