/*
 * Shows a bottom sheet of options as soon as an instance is constructed. Callers collect actions,
 * a title and a click listener in the nested Builder. build() then passes them to the constructor,
 * whose init block creates a BottomSheetFragment and shows it through the activity's support
 * fragment manager.
 */
package ae.gov.belvatro.journeyflow.component.optionbutton

import ae.gov.belvatro.journeyflow.customviews.popupui.RecyclerItemClickListener
import ae.gov.telvetro.mdubai.customviews.bottomsheet.BottomSheetType

import androidx.appcompat.app.AppCompatActivity

class ButtonSheetActionModelBuilder(
    val activity: AppCompatActivity,
    val actions: ArrayList<ButtonSheetActionModel>,
    val actionType: BottomSheetType = BottomSheetType.BOTTOM_SHEET,
    val onClick: RecyclerItemClickListener.OnItemClickListener? = null,
    val title: String? = null
) {
    /**
     * Constructing an instance displays the sheet as a side effect, so each build() call opens a
     * new sheet.
     */
    init {
        val fragment = BottomSheetFragment.newInstance(actions = actions,
            onItemClickListener = onClick, title = title)
        fragment.show(activity.supportFragmentManager, fragment.tag)
    }

    /**
     * Collects settings through chained apply calls that return the same Builder. addAction and
     * addActions append in order, so duplicates are kept.
     */
    data class Builder(val activity: AppCompatActivity) {
        private val actions = ArrayList<ButtonSheetActionModel>()
        private var actionType: BottomSheetType = BottomSheetType.BOTTOM_SHEET
        private var onClick: RecyclerItemClickListener.OnItemClickListener? = null
        private var title : String? = null
        init {
            actions.clear()
        }

        fun addAction(action: ButtonSheetActionModel) = apply {
            actions.add(action)
        }
        fun addTitle(title: String) = apply {
            this.title = title
        }
        fun actionType(actionType: BottomSheetType) : Builder =  apply {
            this.actionType = actionType
        }

        fun onItemClick(onClick: RecyclerItemClickListener.OnItemClickListener): Builder = apply {
            this.onClick = onClick
        }
        fun addActions(actions : ArrayList<ButtonSheetActionModel>) : Builder = apply {
            this.actions.addAll(actions)
        }
        fun build() = ButtonSheetActionModelBuilder(activity, actions,actionType,onClick,title)
    }
}
