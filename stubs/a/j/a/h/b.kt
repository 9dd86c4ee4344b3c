// Stand-in for the list library's row item: binds one row of a RowAdapter.
package a.j.a.h

abstract class b {
    abstract fun d(viewHolder: a_2, pos: Int)

    abstract fun e(): Int
}
