/*
 * Builds the sheet's content in code each time the dialog creates its view, reading the actions,
 * listener and title that newInstance put into fields. Those fields must therefore be set before
 * the sheet is shown. onCreate picks the top-rounded bottom-sheet style before any view exists.
 * Each row keeps its index in the actions list, and that index is what the listener receives.
 */
package ae.gov.belvatro.journeyflow.component.optionbutton

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.customviews.popupui.RecyclerItemClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The options of an option button as a bottom sheet: a row (icon and text) per action and an
 * optional title. A tap on a row hands its position to the listener once and closes the sheet.
 */
class BottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The order of this list fixes the position each row reports. An empty list gives a sheet
     * holding only the title, or nothing at all.
     */
    private var actions: ArrayList<ButtonSheetActionModel> = ArrayList()
    private var onItemClickListener: RecyclerItemClickListener.OnItemClickListener? = null
    private var title: String? = null
    /**
     * One flag is shared by every row of a sheet. After the first tap, any later tap on the same
     * row or another one only dismisses.
     */
    private var isClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits here and not in
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.Journey_BottomSheet_TopRound)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        title?.let {
            val titleView = TextView(inflater.context)
            titleView.text = it
            // The padding is in raw pixels (left 48, top 32, right 48, bottom 16), so it does not
            // scale with screen density.
            titleView.setPadding(48, 32, 48, 16)
            list.addView(titleView)
        }
        actions.forEachIndexed { position, action ->
            val row = inflater.inflate(R.layout.layout_bottom_sheet_row, list, false)
            row.findViewById<TextView>(R.id.textView).text = action.text
            // The text appearance is applied first and the colour after it, so a set textColor
            // wins over the appearance's own colour.
            action.textAppearance?.let { row.findViewById<TextView>(R.id.textView).setTextAppearance(it) }
            action.textColor?.let { row.findViewById<TextView>(R.id.textView).setTextColor(it) }
            val icon = row.findViewById<ImageView>(R.id.imageView)
            // Only a positive drawable id is used. A null or 0 icon leaves the icon view as the
            // row layout inflates it.
            action.icon?.takeIf { it > 0 }?.let {
                icon.setImageResource(it)
                icon.visibility = View.VISIBLE
            }
            // position is captured per row, so a tap on the third action reports 2.
            row.setOnClickListener { view ->
                if (!isClicked) {
                    isClicked = true
                    onItemClickListener?.onItemClick(view, position)
                }
                // The sheet closes on every tap, including taps made after the click was already
                // passed on.
                dismiss()
            }
            list.addView(row)
        }
        return list
    }

    companion object {
        /**
         * The caller's list is stored as given, not copied, so changes made to it later appear the
         * next time the view is built.
         */
        fun newInstance(
            actions: ArrayList<ButtonSheetActionModel>,
            onItemClickListener: RecyclerItemClickListener.OnItemClickListener?,
            title: String? = null
        ): BottomSheetFragment {
            val fragment = BottomSheetFragment()
            fragment.actions = actions
            fragment.onItemClickListener = onItemClickListener
            fragment.title = title
            return fragment
        }
    }
}
