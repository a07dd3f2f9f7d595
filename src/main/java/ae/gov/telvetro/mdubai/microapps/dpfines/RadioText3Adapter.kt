/*
 * Shows a list of checkable IRadioText3 rows in a RecyclerView, with an optional footer row of
 * text at the end. Tapping a row or its checkbox changes the item's own checked state. The adapter
 * then passes the enabled, checked items and the full list to listItemSelector.onItemsSelected.
 * Tapping the info container instead reports the row position through onItemClick. With selectAll
 * set, any toggle checks or clears every row together and rebinds the whole list.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines

import ae.gov.telvetro.mdubai.appbase.ui.body2
import ae.gov.telvetro.mdubai.appbase.ui.body2Semibold
import ae.gov.telvetro.mdubai.appbase.ui.controlPrimaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.secondaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.subtitle1
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.ListItemSelector
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.IRadioText3
import ae.gov.telvetro.utils.DecimalFormatFactory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R

/**
 * Selection state lives in the items themselves through setChecked, so the adapter keeps no
 * separate record of checked rows.
 */
class RadioText3Adapter(

    private val items: List<IRadioText3>,
    val controller: BillOptionsController,
    private val listItemSelector: ListItemSelector<IRadioText3>?,
    val alertColor: Int? = R.color.red_status,
    val selectAll: Boolean = false,
    val footer: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    val FOOTER = 2
    val VIEW = 1

    override fun getItemCount(): Int {
        // The footer counts only when it is non-null and non-empty; for example, 3 items with
        // footer "x" give 4 rows, and an empty footer gives 3.
        if (footer != null && footer.length > 0) {
            return items.size + 1
        } else {
            return items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer always takes index items.size, so row indices 0 to size-1 map straight onto
        // items.
        if (footer != null && footer.length > 0 && position == items.size) {
            return FOOTER
        } else {
            return VIEW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == FOOTER) {
            val comp = inflater.inflate(R.layout.bill_footer_view, parent, false)

            return FooterViewHolder(comp)
        } else {
            val comp = inflater.inflate(R.layout.dpfines_ticket_row, parent, false)

            val viewHolder = AdapterViewHolder(comp)

            // The tint is set once per holder at creation, not per bind. The indicator layout must
            // have a background, since the !! throws without one.
            alertColor?.let {
                val wrapDrawable = DrawableCompat.wrap(viewHolder.textViewIndicator.background!!)
                DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(parent.context, it))
            }

            // adapterPosition is read at click time, so the position reported is the holder's
            // current one.
            viewHolder.detailView.setOnClickListener {
                listItemSelector?.onItemClick(
                    viewHolder.adapterPosition
                )
            }

            checkBoxListener(viewHolder.checkbox,viewHolder)

            return viewHolder
        }
    }

    private fun checkBoxListener(
        checkBox: CheckBox,
        viewHolder: AdapterViewHolder
    ) {
        // In selectAll mode the checkbox's new state goes to every row; otherwise only this row's
        // item changes before the checked items are reported.
        checkBox.setOnClickListener {
            val checked = (it as CheckBox).isChecked
            if(selectAll){
                selectAll(checked)
            }else {
                items[viewHolder.adapterPosition].setChecked(checked)
                val filtered = items.filter {
                    it.isChecked()
                }
                updateBillsSelection(filtered)
            }
        }
    }

    /**
     * A shared no-decimals price format passed to every item's getCaption.
     */
    private val sPriceDecimalFormat = DecimalFormatFactory.getPriceDecimalFormat(DecimalFormatFactory.DECIMAL_FORMAT_STYLE.NO_DECIMALS)!!

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            holder.textView.text = footer
        } else if (holder is AdapterViewHolder) {
            val item = items[position]

            val ctx = holder.v.context

            with(holder.textViewCaption) {
                text = item.getCaption(ctx,sPriceDecimalFormat)
            }

            with(holder.textViewTitle) {
                text = item.getTitle(ctx)
            }

            with(holder.textViewDetail) {
                text = item.getDescription(ctx)
            }

            with(holder.textViewIndicator) {
                // The alert indicator and textViewDetailView are mutually exclusive: when one is
                // visible, the other is gone.
                visibility = if (item.showAlertIcon()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            with(holder.textViewDetailView) {
                visibility = if (!item.showAlertIcon()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // Setting isChecked in code does not fire the click listener, so rebinding never
            // reports a selection.
            with(holder.checkbox){
                isEnabled = item.isEnable()
                isChecked = item.isChecked()
            }

            holder.v.setOnClickListener {

                if(selectAll){
                    // toggles all rows based on the state of the first one
                    selectAll(if(items.isNotEmpty()) !items.first().isChecked() else true)
                }else {
                    // Taps on disabled rows are ignored. The checkbox is updated in place rather
                    // than by rebinding the row.
                    if (items[holder.adapterPosition].isEnable()) {
                        items[holder.adapterPosition].setChecked(!items[holder.adapterPosition].isChecked())
                        it.findViewById<CheckBox>(ae.gov.telvetro.R.id.checkbox).isChecked =
                            items[holder.adapterPosition].isChecked()
                        val filtered = items.filter {
                            it.isChecked()
                        }
                        updateBillsSelection(filtered)
                    }
                }
            }

            // The background depends on position so the rows read as one card. With 3 items, row 0
            // gets the top shape, row 1 the plain color and row 2 the bottom shape; a single item
            // gets the full card. The footer is not in items, so it never changes isEnd.
            val isTop = position == 0
            val isEnd = position == items.size - 1

            val backgroundColor = with(if (items.size == 1) {
                R.drawable.cardview_primary_background
            } else {
                if (isTop) {
                    R.drawable.cardview_primary_background_semi_top
                } else if (isEnd) {
                    R.drawable.cardview_primary_background_semi_bottom
                } else {
                    R.color.journey_group_main_color_primary
                }
            }) {
                ContextCompat.getDrawable(holder.checkbox.context, this)
            }

            holder.v.background = backgroundColor

        }
    }

    /**
     * The parameter shadows the field. Checked items that are disabled are dropped here, and the
     * unfiltered field is sent as the second argument.
     */
    private fun updateBillsSelection(items: List<IRadioText3>) {
        val filtered = items.filter {
            it.isChecked() && it.isEnable()
        }
        listItemSelector?.onItemsSelected(filtered, this.items)
    }


    /**
     * Views are looked up once per holder; the text views are found inside layoutTexts and the
     * indicator views inside infoContainer.
     */
    inner class AdapterViewHolder(val v: View) : RecyclerView.ViewHolder(v) {

        val checkbox = v.findViewById<CheckBox>(ae.gov.telvetro.R.id.checkbox)

        val layoutTexts = v.findViewById<LinearLayout>(R.id.layoutTexts)

        val textViewCaption = layoutTexts.findViewById<TextView>(R.id.textViewCaption)

        val textViewTitle = layoutTexts.findViewById<TextView>(R.id.textViewTitle)

        val textViewDetail = layoutTexts.findViewById<TextView>(R.id.textViewDetail)

        val detailView = v.findViewById<ConstraintLayout>(R.id.infoContainer)

        val textViewIndicator = detailView.findViewById<TextView>(R.id.textViewIndicator)

        val textViewDetailView = detailView.findViewById<TextView>(R.id.textViewDetailView)

        val imageArrow = detailView.findViewById<ImageView>(R.id.imageOption)

        init {
            textViewCaption.body2Semibold()
            textViewTitle.subtitle1()
            textViewDetail.subtitle1()
            textViewDetail.secondaryTextColor()
            textViewDetailView.body2()
            textViewDetailView.controlPrimaryTextColor()
        }

    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView
        init {
            textView = itemView.findViewById(R.id.textViewInfo)
        }
    }

    /**
     * selectAll(true) sets each item to its own isEnable(), so enabled, disabled, enabled becomes
     * checked, unchecked, checked; selectAll(false) clears all. notifyDataSetChanged then redraws
     * every checkbox.
     */
    fun selectAll(select: Boolean){

        items.forEach {
            it.setChecked(if(select) it.isEnable() else select)
        }
        updateBillsSelection(items)

        notifyDataSetChanged()
    }

    /**
     * Valid only for row indices; the footer index, items.size, throws IndexOutOfBoundsException.
     */
    fun getItem(pos: Int) = items[pos]

}
