package e8

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object MainHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun get(): Handler = handler
}

/** Runs the block on the main thread: at once when already there, else posted. */
fun runOnUIThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else MainHandler.get().post(block)
}

/** Shows this text as a short toast. */
fun String.show(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}
