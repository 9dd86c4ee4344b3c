/*
 * The home screen lists all stored photos, wires the menu buttons, and adds a tapped photo to the
 * favorites.
 */
package com.calvotia.iu.livewallpaper.presentation.main

import android.os.Bundle
import app.photo.model.Photo
import com.calvotia.iu.livewallpaper.R

class HomeActivity : PhotoListActivity(R.layout.activity_home) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A button's index here, from 0 to 4, is the action number that HomeMenuClickListener
        // receives, so reordering the list changes what each button does.
        listOf(R.id.menu, R.id.disclaimer, R.id.favorite, R.id.share, R.id.more_apps).forEachIndexed { action, id ->
            findCachedViewById(id)!!.setOnClickListener(HomeMenuClickListener(action, this))
        }
        viewModel.loadPhotos()
    }

    override fun onPhotoClick(photo: Photo) {
        viewModel.addFavorite(photo)
    }
}
