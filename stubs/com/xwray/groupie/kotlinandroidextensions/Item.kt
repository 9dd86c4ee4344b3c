// Stand-in for the list library's row item: binds one row of a RowAdapter.
package com.xwray.groupie.kotlinandroidextensions

abstract class Item {
    abstract fun bind(viewHolder: GroupieViewHolder, position: Int)

    abstract fun getLayout(): Int
}
