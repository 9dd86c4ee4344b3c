package app.ids

import com.calvotia.iu.livewallpaper.R

object ViewIds {
    const val drawer_layout = R.id.drawer_layout
}
