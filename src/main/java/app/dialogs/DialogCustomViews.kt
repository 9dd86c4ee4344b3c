/*
 * Sets a dialog's content to the given view. When that view is null, it inflates layoutRes with no
 * parent and uses that instead.
 */
package app.dialogs

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View

object DialogCustomViews {
    // The layout flags are not used.
    @JvmStatic
    fun customView(
        dialog: Dialog, layoutRes: Int, view: View?, scrollable: Boolean, noVerticalPadding: Boolean,
        horizontalPadding: Boolean, dialogWrapContent: Boolean, defaultsMask: Int
    ) = dialog.setContentView(view ?: LayoutInflater.from(dialog.context).inflate(layoutRes, null))
}
