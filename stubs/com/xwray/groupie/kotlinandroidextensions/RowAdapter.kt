// Stand-in for the list library's adapter: shows a list of Item rows in a ListView.
package com.xwray.groupie.kotlinandroidextensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

class RowAdapter(private val rows: List<Item>) : BaseAdapter() {
    override fun getCount() = rows.size

    override fun getItem(position: Int) = rows[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = rows[position]
        val view = LayoutInflater.from(parent.context).inflate(row.getLayout(), parent, false)
        row.bind(GroupieViewHolder(view), position)
        return view
    }
}
