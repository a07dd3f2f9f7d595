package ae.gov.telvetro.utils

import android.widget.TextView

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The view's text on each change, as a flow that watches the view while it is collected.
 * onChange runs first on each change, before the text is emitted (for example to reformat it).
 */
fun TextView.textChanges(onChange: (CharSequence?) -> Unit): Flow<CharSequence?> = callbackFlow {
    val watcher = object : MTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChange(s)
            trySend(s)
        }
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}
