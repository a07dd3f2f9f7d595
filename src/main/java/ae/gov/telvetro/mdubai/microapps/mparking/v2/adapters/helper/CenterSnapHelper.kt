package ae.gov.telvetro.mdubai.microapps.mparking.v2.adapters.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list's rows to its centre, and brings a row there on demand (scrollTo).
 */
class CenterSnapHelper : LinearSnapHelper() {

    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Centres the row at position; animate scrolls there smoothly. A position outside the list is
     * ignored.
     */
    fun scrollTo(position: Int, animate: Boolean) {
        val list = recyclerView ?: return
        val count = list.adapter?.itemCount ?: 0
        if (position < 0 || position >= count) return
        val manager = list.layoutManager as? LinearLayoutManager ?: return
        val row = manager.findViewByPosition(position)
        if (row != null) {
            val distance = calculateDistanceToFinalSnap(manager, row) ?: return
            if (animate) list.smoothScrollBy(distance[0], distance[1]) else list.scrollBy(distance[0], distance[1])
        } else if (animate) {
            list.smoothScrollToPosition(position)
        } else {
            manager.scrollToPositionWithOffset(position, list.width / 2)
        }
    }
}
