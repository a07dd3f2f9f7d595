/*
 * Collects rows, a title and a click listener through a chained Builder. Constructing
 * BottomSheetActionBuilder shows a BottomSheetFragment on the activity's support fragment manager,
 * so calling build() is what shows the sheet. Creating an instance directly shows it as well.
 */
package ae.gov.telvetro.mdubai.customviews.bottomsheet

import ae.gov.belvatro.journeyflow.customviews.popupui.RecyclerItemClickListener

import androidx.fragment.app.FragmentActivity

class BottomSheetActionBuilder(
    val activity: FragmentActivity,
    val actions: ArrayList<BottomSheetAction>?,
    val actionType: BottomSheetType? = BottomSheetType.BOTTOM_SHEET,
    val onClick: RecyclerItemClickListener.OnItemClickListener? = null,
    val title: String? = null
) {
    data class Builder(
        val activity: FragmentActivity
    ) {
        private var onClick: RecyclerItemClickListener.OnItemClickListener? = null
        private var title: String? = null
        private var actionType: BottomSheetType = BottomSheetType.BOTTOM_SHEET
        private val actions: ArrayList<BottomSheetAction> = ArrayList()

        init {
            actions.clear()
        }

        fun addAction(action: BottomSheetAction) = apply { actions.add(action) }
        fun actionType(actionType: BottomSheetType) = apply { this.actionType = actionType }
        fun onItemClick(onClick: RecyclerItemClickListener.OnItemClickListener) =
            apply { this.onClick = onClick }

        /**
         * Appends to any rows added earlier, so addAction and addActions calls build up one list
         * in call order.
         */
        fun addActions(actions: ArrayList<BottomSheetAction>) = apply { this.actions.addAll(actions) }
        fun addTitle(title: String) = apply { this.title = title }
        fun build() = BottomSheetActionBuilder(activity, actions, actionType, onClick, title)
    }

    /**
     * Runs during construction, so the sheet is shown before build() returns; the activity's
     * fragment manager must be able to accept a transaction at that moment.
     */
    init {
        val fragment = BottomSheetFragment.newInstance(actions, onClick, title)
        fragment.show(activity.supportFragmentManager, fragment.tag)
    }


}
