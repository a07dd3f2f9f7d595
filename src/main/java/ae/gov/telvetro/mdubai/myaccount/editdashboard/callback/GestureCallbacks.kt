package ae.gov.telvetro.mdubai.myaccount.editdashboard.callback

import androidx.recyclerview.widget.RecyclerView

/**
 * The edit-dashboard list's gestures: a drag started on a row's handle, and a row moved from one
 * position to another (true when the move was made).
 */
interface GestureCallbacks {

    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)

    fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean
}
