/*
 * The favorites screen loads the saved favorites on creation. Its clear button calls
 * clearFavorites with loadFavorites as the onComplete callback.
 */
package com.calvotia.iu.livewallpaper.presentation.main

import android.os.Bundle
import com.calvotia.iu.livewallpaper.R

class FavoriteActivity : PhotoListActivity(R.layout.activity_favorite) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findCachedViewById(R.id.clear)!!.setOnClickListener { viewModel.clearFavorites(viewModel::loadFavorites) }
        viewModel.loadFavorites()
    }
}
