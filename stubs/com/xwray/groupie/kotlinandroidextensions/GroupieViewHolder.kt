// Stand-in for the list library's row view holder.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

class GroupieViewHolder(val itemView: View)
