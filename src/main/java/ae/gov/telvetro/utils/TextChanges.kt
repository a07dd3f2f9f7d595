package ae.gov.telvetro.utils

import android.widget.TextView

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The view's text on each change, mapped by map (for example to reformat it), as a flow that
 * watches the view while it is collected.
 */
fun <T> TextView.textChanges(map: (String) -> T): Flow<T> = callbackFlow {
    val watcher = object : MTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(map(s?.toString() ?: ""))
        }
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}
