// Stand-in for the list library's row view holder.
package a.j.a.h

import android.view.View

class a_2(val itemView: View)
