// Stand-in for the dialog library's dialog; behavior and the defaults mask are not used.
package a.a.a

import android.app.Dialog
import android.content.Context

class DisclaimerDialog(context: Context, behavior: Any?, defaultsMask: Int) : Dialog(context)
