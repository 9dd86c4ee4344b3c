/*
 * The base for photo list screens. It inflates the subclass's layout, injects a ListViewModel, and
 * rebuilds the list on every state change. Subclasses start a load after super.onCreate and may
 * override onPhotoClick.
 */
package com.calvotia.iu.livewallpaper.presentation.main

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ads.data.ListViewModel
import app.photo.model.Photo
import app.photo.row.PhotoRowDelegate
import app.ui.state.UiState
import com.calvotia.iu.livewallpaper.R
import com.xwray.groupie.kotlinandroidextensions.RowAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// The layout's list shows ListViewModel's photos, or a message on Error.
abstract class PhotoListActivity(private val layout: Int) : Activity(), KoinComponent {
    val viewModel: ListViewModel by inject()
    private val views = HashMap<Int, View?>()

    /**
     * A Success state gets an adapter of rows; any other state gets a null adapter, so the list
     * falls back to the message view. That view gets the load-error text only on Error.
     */
    private val observer = Observer<UiState<List<Photo>>> {
        val list = findCachedViewById(R.id.list) as ListView
        list.emptyView = findCachedViewById(R.id.message)
        if (it is UiState.Error) (list.emptyView as TextView).setText(R.string.load_error)
        list.adapter = (it as? UiState.Success)?.let { s -> RowAdapter(s.data.map { p -> PhotoRowDelegate(p, ::onPhotoClick) }) }
    }

    open fun onPhotoClick(photo: Photo) {}

    /**
     * getOrPut treats a stored null as absent, so an id with no view is searched for again on each
     * call.
     */
    fun findCachedViewById(id: Int) = views.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        viewModel.state.observeForever(observer)
    }

    override fun onDestroy() {
        viewModel.state.removeObserver(observer)
        viewModel.clear()
        super.onDestroy()
    }
}
