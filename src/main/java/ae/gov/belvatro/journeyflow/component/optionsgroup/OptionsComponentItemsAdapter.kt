/*
 * A RecyclerView adapter that shows a list of option groups, each row a check box or radio button
 * beside a form component built by ComponentsFactory. Rows whose components match on type, id and
 * name share a view type. onCreateViewHolder uses the view type to find a sample component,
 * inflates either the V1 or the V2 row layout, and builds the form component. onBindViewHolder
 * then sets the checked state, padding, background, direction and enabled state, and pushes the
 * row's own component into the form component. Multi-select rows read their own isChecked flag,
 * while single-select uses the index stored by setSingleSelection. validate asks the form
 * components collected at holder creation for their errors.
 */
package ae.gov.belvatro.journeyflow.component.optionsgroup

import ae.gov.telvetro.ui.form.FormValidator
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.FormComponent
import ae.gov.belvatro.journeyflow.customviews.popupui.RecyclerItemClickListener
import ae.gov.belvatro.journeyflow.databinding.AddOnCheckBoxBinding
import ae.gov.belvatro.journeyflow.databinding.AddOnCheckBoxV2Binding
import ae.gov.belvatro.journeyflow.model.ActionTypes
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.Direction
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory
import ae.gov.belvatro.journeyflow.utils.Constants
import ae.gov.belvatro.journeyflow.utils.StyleMapperContract
import ae.gov.belvatro.journeyflow.utils.StyleMapperFactory
import ae.gov.belvatro.journeyflow.utils.UIUtils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Bus

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

/**
 * A null direction becomes END and a null isShowDivider leaves the divider off. The list reference
 * is kept as given, but view types are worked out once in init, so getItemViewType expects the
 * list to keep the size it had then.
 */
class OptionsComponentItemsAdapter @JvmOverloads constructor(
    context: Context,
    optionsGroup: ArrayList<Optionsgroup>,
    bus: Bus,
    isMultiSelectionEnabled: Boolean,
    direction: Direction?,
    isShowDivider: Boolean?,
    isV2: Boolean,
    private val alignCenter:Boolean = false
) : RecyclerView.Adapter<OptionsComponentItemsAdapter.ViewHolder>() {

    private var context: Context
    private var bus: Bus
    private var isMultiSelectionEnabled: Boolean
    /**
     * The default of 0 together with hashCheckHistory of 0 meets the limit at once (0 >= 0), so in
     * multi-select mode unchecked rows show dimmed until a larger limit is set.
     */
    private var maxSelection: Int = 0
    private var isDeleteModeOn = false
    private var itemClickListener: RecyclerItemClickListener.OnItemClickListener? = null
    /**
     * Set by the caller and compared with maxSelection at bind time. Both values are read only
     * when a row is bound, so changing either needs a notify before rows show the change.
     */
    private var hashCheckHistory: Int = 0
    /**
     * -1 means no row is selected in single-select mode.
     */
    private var mSelectedItem: Int = -1
    private var direction: Direction = Direction.END
    /**
     * Maps a hash of type, id and name to a view type number starting at 1. viewTypes holds the
     * number for each position.
     */
    private var viewTypesMap = HashMap<Int, Int>()
    private var viewTypes: ArrayList<Int> = arrayListOf()
    private var optionsGroups: ArrayList<Optionsgroup>
    /**
     * One entry is added for each created holder whose form component implements FormValidator.
     * Nothing removes entries.
     */
    private var formValidators: ArrayList<FormValidator> = arrayListOf()
    private var padding: Int = context.resources.getDimension(R.dimen.spacing_4x).toInt()
    private var paddingTopBottom: Int = context.resources.getDimension(R.dimen.onedp).toInt()
    private var showDivider = false
    var componentName: String = ""
    /**
     * Must be set before holders are created, because onCreateViewHolder reads it to pick a styled
     * inflation.
     */
    private var isBackgroundStylable:Boolean = false
    private var isV2:Boolean = false

    fun getAlignCenter() = alignCenter

    init {
        this.context = context
        this.bus = bus
        this.isMultiSelectionEnabled = isMultiSelectionEnabled
        this.isV2 = isV2
        optionsGroups = optionsGroup
        this.direction = direction ?: Direction.END
        isShowDivider?.let { this.showDivider = it }
        formValidators.clear()
        // Items with the same type, id and name share one view type
        var i = 1
        for (optionsgroup in optionsGroups) {

            val hash = Objects.hash(
                optionsgroup.component.type,
                optionsgroup.component.getvId(),
                optionsgroup.component.name
            )
            if (viewTypesMap.containsKey(hash)) {
                viewTypesMap[hash]?.let { viewTypes.add(it) }
            } else {
                // Example: items (x,1,a), (x,2,a), (x,1,a) give viewTypes [1, 2, 1] and a map of
                // two entries.
                viewTypesMap[hash] = i
                viewTypes.add(i)
                i++
            }
        }

    }

    /**
     * Read only at bind time, so call notify afterwards to refresh rows already on screen.
     */
    fun setMaxSelection(maxSelection: Int) {
        this.maxSelection = maxSelection
    }

    fun getHashCheckHistory(): Int {
        return hashCheckHistory
    }

    fun setHashCheckHistory(hashCheckHistory: Int) {
        this.hashCheckHistory = hashCheckHistory
    }

    /**
     * If another row was selected, it is marked for redraw so it shows unchecked. The new index is
     * stored without a notify, so the new row shows as checked only when it is next bound. Passing
     * the current index notifies nothing.
     */
    fun setSingleSelection(position: Int) {
        val oldSelectedItem = mSelectedItem;
        if (oldSelectedItem != -1 && oldSelectedItem != position) {
            mSelectedItem = -1
            notifyItemChanged(oldSelectedItem)
        }
        mSelectedItem = position
    }

    /**
     * Rebinds every row, because both the checked state and the check box drawable depend on
     * delete mode.
     */
    fun setDeleteMode(enable: Boolean) {
        isDeleteModeOn = enable
        notifyDataSetChanged()
    }

    fun setItemClickListener(clickListener: RecyclerItemClickListener.OnItemClickListener) {
        itemClickListener = clickListener
    }

    /**
     * The holder's component is the first item with this view type. Each bind later replaces it in
     * the form component through updateComponent. In V2 mode with stylable backgrounds, the row is
     * inflated with the component's mapped style unless getStyleId returns -1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val component = getComponentForViewType(viewType)
        var binding: AddOnCheckBoxBinding? = null
        var bindingV2: AddOnCheckBoxV2Binding? = null

        if (isV2) {
            if (isBackgroundStylable) {
                if (component != null) {
                    bindingV2 = if (getStyleId(component) == -1) DataBindingUtil.bind(
                        UIUtils.inflateView(
                            context,
                            R.layout.add_on_check_box_v2,
                            parent
                        )
                    ) else DataBindingUtil.bind(
                        UIUtils.inflateView(
                            context,
                            R.layout.add_on_check_box_v2,
                            parent,
                            getStyleId(component)
                        )
                    )
                }
            } else {
                bindingV2 = DataBindingUtil.bind(
                    UIUtils.inflateView(
                        context,
                        R.layout.add_on_check_box_v2,
                        parent
                    )
                )
            }
        } else {
            binding = DataBindingUtil.bind<AddOnCheckBoxBinding>(
                LayoutInflater.from(context).inflate(R.layout.add_on_check_box, parent, false)
            )
        }

        // The form component is created inside the containerComponent of whichever binding was
        // inflated.
        val formComponent: FormComponent =
                if (isV2) ComponentsFactory.createComponent(
                    parent.context,
                    bindingV2?.containerComponent,
                    component,
                    bus) else  ComponentsFactory.createComponent(
                    parent.context,
                    binding?.containerComponent,
                    component,
                    bus)



        val holder = if (bindingV2 != null) ViewHolder(bindingV2,formComponent,component!!,isV2) else ViewHolder(binding!!,formComponent,component!!,isV2)
        // takeUnless gives null when the locale is Arabic, and the elvis then picks the other
        // value. Example for START: in a non-Arabic locale the row is RTL and the form view LTR,
        // and in Arabic the row is LTR and the form view RTL. For END only the form view is set.
        if (direction == Direction.START) {
            binding?.optionGroupParentLayout?.layoutDirection =
                    View.LAYOUT_DIRECTION_RTL.takeUnless { LocalizationUtility.isArabic }
                            ?: View.LAYOUT_DIRECTION_LTR
            bindingV2?.optionGroupParentLayout?.layoutDirection =
                    View.LAYOUT_DIRECTION_RTL.takeUnless { LocalizationUtility.isArabic }
                            ?: View.LAYOUT_DIRECTION_LTR

            formComponent.view.layoutDirection =
                    View.LAYOUT_DIRECTION_LTR.takeUnless { LocalizationUtility.isArabic }
                            ?: View.LAYOUT_DIRECTION_RTL
        } else {
            formComponent.view.layoutDirection =
                    View.LAYOUT_DIRECTION_RTL.takeUnless { LocalizationUtility.isArabic }
                            ?: View.LAYOUT_DIRECTION_LTR
        }
        // Collected here so validate can ask every created form component for errors.
        if (formComponent is FormValidator) {
            formValidators.add(formComponent)
        }
        return holder
    }

    fun setBackGroundStylable(isBackgroundStylable: Boolean) {
        this.isBackgroundStylable = isBackgroundStylable
    }

    fun getMaxSelection(): Int {
        return maxSelection
    }

    /**
     * True for clickable, editable and deletable modes. initClickListener forwards clicks only in
     * these modes.
     */
    fun isClickEnabled(comp: Component): Boolean {
        return (comp.mode == Constants.CLICKABLE_STATE || comp.mode == Constants.EDITABLE_STATE || comp.mode == Constants.DELETABLE_STATE)
    }

    /**
     * True only in delete mode, and only for editable or deletable components.
     */
    fun isItemDeletable(comp: Component): Boolean {
        return isDeleteModeOn && (comp.mode == Constants.EDITABLE_STATE || comp.mode == Constants.DELETABLE_STATE)
    }

    override fun getItemCount(): Int {
        return optionsGroups.size
    }

    fun getLastSelectedIndex(): Int {
        return mSelectedItem
    }

    /**
     * The order of steps matters. init hides the check box for some modes, setComponentDirection
     * re-enables the root, and setComponentProperty runs last so it can disable the row or show
     * the delete icon again.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val optionsGroup: Optionsgroup = optionsGroups[position]
        var isChecked = false
        // In multi-select mode each item keeps its own flag. In single-select mode only the
        // position equal to mSelectedItem is checked.
        isChecked = if (isMultiSelectionEnabled) {
            optionsGroup.isChecked
        } else {
            position == mSelectedItem
        }
        if (holder.binding != null) {
            init(holder.binding!!, isChecked, optionsGroup, holder)
        }
        if (holder.bindingV2 != null){
            init(holder.bindingV2!!, isChecked, optionsGroup, holder,position)
            alignCenter(holder.bindingV2!!)
        }
        val stateStatus: String = optionsGroup.component.state
        val actionType: String = optionsGroup.component.actionType
        setComponentState(holder, stateStatus, actionType, isChecked)
        setComponentDirection(holder)
        setComponentProperty(holder, optionsGroup)
        // Every row but the last gets a spacer_2 bottom margin and the last gets spacer_0. For
        // example, with 3 items positions 0 and 1 are spaced and position 2 is not.
        if (holder.bindingV2 != null && holder.bindingV2!!.root != null && isV2 && isBackgroundStylable){
            (holder.bindingV2!!.root.layoutParams as RecyclerView.LayoutParams).bottomMargin = if (position < itemCount - 1) holder.bindingV2!!.root.context.resources?.getDimension(R.dimen.spacer_2)?.toInt() ?: 0 else holder.bindingV2!!.root.context.resources?.getDimension(R.dimen.spacer_0)?.toInt() ?: 0
        }
    }


    /**
     * Prepares a V1 row. Title and description are hidden, the check box is shown by default, and
     * a click listener is attached that reads the holder's position at click time.
     */
    private fun init(
        binding: AddOnCheckBoxBinding,
        isChecked: Boolean,
        optionGroup: Optionsgroup,
        holder: ViewHolder
    ) {


        binding.rlTitle.visibility = View.GONE
        binding.textViewDesc.visibility = View.GONE
        // The check box ends up checked only when the row is checked and delete mode is off.
        binding.checkBox.isChecked = if (!isChecked) isChecked else isChecked && !isDeleteModeOn
        var padding = this.padding
        binding.checkBox.visibility = View.VISIBLE
        // && binds tighter than ||, so this reads as (mode is "DISABLE") or (mode is deletable).
        // Either case hides the check box and drops the end padding to 0.
        if (!optionGroup.component.mode.isNullOrEmpty() && optionGroup.component.mode == "DISABLE" || optionGroup.component.mode == Constants.DELETABLE_STATE) {
            binding.checkBox.visibility = View.GONE
            binding.checkBox.visibility = View.GONE
            padding = 0
        }
        // Top and bottom padding apply only while the check box is visible.
        var paddingTopBottom = if (binding.checkBox.visibility==View.VISIBLE) this.paddingTopBottom else 0
        binding.optionGroupParentLayout.setPaddingRelative(0, paddingTopBottom, padding, paddingTopBottom)
        // Each bind replaces the listener, so the last bind owns it.
        binding.root.setOnClickListener {
            initClickListener(holder, it)
        }
    }

    /**
     * When alignCenter is set, the check box's bottom is tied to the parent's bottom and it gets
     * spacing_2x margins at start and end. clone copies the layout's current constraints first, so
     * the others stay as they are.
     */
    private fun alignCenter(binding: AddOnCheckBoxV2Binding) {
        if (alignCenter) {
            ConstraintSet().apply {
                clone(binding.optionGroupParentLayout)
                connect(
                    binding.checkBox.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                applyTo(binding.optionGroupParentLayout)
            }
            val margin = binding.checkBox.context.resources.getDimension(R.dimen.spacing_2x).toInt()
            (binding.checkBox.layoutParams as ConstraintLayout.LayoutParams).setMargins(margin, 0, margin, 0)
        }
    }

    /**
     * Same steps as the V1 init. In addition, collapsible components in stylable mode get a card
     * background chosen by style and checked state.
     */
    private fun init(
        binding: AddOnCheckBoxV2Binding,
        isChecked: Boolean,
        optionGroup: Optionsgroup,
        holder: ViewHolder,
        position: Int
    ) {
        binding.rlTitle.visibility = View.GONE
        binding.textViewDesc.visibility = View.GONE
        binding.checkBox.isChecked = if (!isChecked) isChecked else isChecked && !isDeleteModeOn
        var padding = this.padding
        binding.checkBox.visibility = View.VISIBLE
        if (!optionGroup.component.mode.isNullOrEmpty() && optionGroup.component.mode == "DISABLE" || optionGroup.component.mode == Constants.DELETABLE_STATE) {
            binding.checkBox.visibility = View.GONE
            binding.checkBox.visibility = View.GONE
            padding = 0
        }
        val paddingTopBottom = if (binding.checkBox.visibility==View.VISIBLE) this.paddingTopBottom else 0
        binding.optionGroupParentLayout.setPaddingRelative(0, paddingTopBottom, padding, paddingTopBottom)
        binding.root.setOnClickListener {
            initClickListener(holder, it)
        }
        if (isBackgroundStylable && optionsGroups[position].component.isCollapsible){
            val  bgStyle = getBgStyle(isChecked,optionsGroups[position].component)
            if (bgStyle != -1) {
                binding.root.setBackgroundResource(bgStyle)
            }
        }
    }

    /**
     * A cardview_primary style gives the full background when unchecked and the semi-top variant
     * when checked. cardview_secondary gives one background either way. Any other or missing sid
     * returns -1, and the caller then leaves the background unchanged.
     */
    private fun getBgStyle(isChecked: Boolean, it: Component): Int {
        var bgStyle = -1
        it.style?.sid?.let { sid ->
            if (sid == StyleMapperContract.BackgroundStyleNames.cardview_primary.name){
                bgStyle = if (!isChecked) R.drawable.cardview_primary_background else R.drawable.cardview_primary_background_semi_top
            } else if (sid == StyleMapperContract.BackgroundStyleNames.cardview_secondary.name) {
                bgStyle = R.drawable.cardview_secondary_background
            }
        }
        return bgStyle
    }

    /**
     * Returns -1 when there is no style or no sid. Otherwise it returns the mapper's id, and a sid
     * the mapper returns null for throws a NullPointerException through !!.
     */
    protected fun getStyleId(it: Component): Int =
        if (it.style != null && it.style!!.sid != null) {
            StyleMapperFactory.styleMapperContract
                .getStyleID(it.style!!.sid)!!
        } else -1

    /**
     * Does nothing without a listener. The position comes from adapterPosition at click time, so
     * rows that moved since binding still report their current index.
     */
    private fun initClickListener(holder: ViewHolder, view: View) {
        itemClickListener?.let {
            val currComp = optionsGroups[holder.adapterPosition].component
            if (isClickEnabled(currComp)) {
                itemClickListener!!.onItemClick(view, holder.adapterPosition)
            }
        }
    }

    /**
     * Looks up the value worked out in init.
     */
    override fun getItemViewType(position: Int): Int {
        return viewTypes[position]
    }

    /**
     * A checked row with an active state and a SERVER action type gets the dull green background
     * in both layouts. Otherwise V1 rows get the divider drawable when the divider is on and the
     * check box is visible, or plain white. V2 rows keep the background set by init or the layout.
     */
    private fun setComponentState(
        holder: ViewHolder,
        stateStatus: String?,
        actionType: String?,
        isChecked: Boolean
    ) {
        holder.binding?.run {
            if (stateStatus.isNullOrEmpty().not() && stateStatus == Constants.ACTIVE_STATE && actionType != null && actionType == ActionTypes.SERVER && isChecked) {
                optionGroupParentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.journey_check_dull_green
                    )
                )
            } else {
                if (showDivider && checkBox.visibility==View.VISIBLE) {
                    optionGroupParentLayout.setBackgroundResource(
                        R.drawable.bg_white_with_divider
                    )
                } else {
                    optionGroupParentLayout.setBackgroundResource(
                        R.color.journey_white
                    )
                }
            }
        }

        holder.bindingV2?.run {
            if (stateStatus.isNullOrEmpty().not() && stateStatus == Constants.ACTIVE_STATE && actionType != null && actionType == ActionTypes.SERVER && isChecked) {
                optionGroupParentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.journey_check_dull_green
                    )
                )
            }
        }
    }


    /**
     * With START direction the title is aligned to END. The root is re-enabled on each bind so a
     * recycled row does not stay disabled. setComponentProperty may disable it again.
     */
    private fun setComponentDirection(holder: ViewHolder) {
        holder.binding?.run {
            if (direction == Direction.START) {
                rlTitle.gravity = Gravity.END
            }
            this.root.isEnabled = true
        }

        holder.bindingV2?.run {
            if (direction == Direction.START) {
                rlTitle.gravity = Gravity.END
            }
            this.root.isEnabled = true
        }
    }

    /**
     * In multi-select mode, once the limit is reached, unchecked rows are disabled and dimmed to
     * alpha 0.3. For example, with maxSelection 3 and hashCheckHistory 3, only checked rows stay
     * usable. A disabled root does not fire its click listener.
     */
    private fun setComponentProperty(holder: ViewHolder, optionGroup: Optionsgroup) {
        holder.binding?.run {
            root.alpha = 1f
            if ((hashCheckHistory >= maxSelection
                        && isMultiSelectionEnabled
                        && !optionGroup.isChecked)
            ) {
                root.isEnabled = false
                root.alpha = 0.3f
            }
            // Delete mode applies only in single-select mode. Editable and deletable rows show the
            // delete icon. Deletable rows were hidden by init, so here they are shown again and
            // given back their end padding.
            if (isDeleteModeOn
                && !isMultiSelectionEnabled
                && (optionGroup.component.mode == Constants.EDITABLE_STATE
                        || optionGroup.component.mode == Constants.DELETABLE_STATE)
            ) {
                checkBox.setButtonDrawable(R.drawable.ic_delete)
                if (optionGroup.component.mode == Constants.DELETABLE_STATE) {
                    checkBox.visibility = View.VISIBLE
                    optionGroupParentLayout.setPaddingRelative(0, 0, padding, 0)
                }
            } else {
                checkBox.setButtonDrawable(
                    if (isMultiSelectionEnabled) R.drawable.checkbox_selector_v3
                    else R.drawable.radio_selector
                )
            }
            // Pushes this position's component into the form component. This is needed because the
            // holder was built from the first item sharing its view type.
            holder.formComponent.updateComponent(optionGroup.component)
        }

        holder.bindingV2?.run {
            root.alpha = 1f
            if ((hashCheckHistory >= maxSelection
                        && isMultiSelectionEnabled
                        && !optionGroup.isChecked)
            ) {
                root.isEnabled = false
                root.alpha = 0.3f
            }
            if (isDeleteModeOn
                && !isMultiSelectionEnabled
                && (optionGroup.component.mode == Constants.EDITABLE_STATE
                        || optionGroup.component.mode == Constants.DELETABLE_STATE)
            ) {
                checkBox.setButtonDrawable(R.drawable.ic_delete)
                if (optionGroup.component.mode == Constants.DELETABLE_STATE) {
                    checkBox.visibility = View.VISIBLE
                    optionGroupParentLayout.setPaddingRelative(0, 0, padding, 0)
                }
            } else {
                // V2 single-select rows use radio_selector_v2, while V1 rows use radio_selector.
                checkBox.setButtonDrawable(
                    if (isMultiSelectionEnabled) R.drawable.checkbox_selector_v3
                    else R.drawable.radio_selector_v2
                )
            }
            holder.formComponent.updateComponent(optionGroup.component)
        }
    }

    /**
     * Scans the list, rebuilding each item's hash, and returns the first component whose mapped
     * number equals viewType. It returns null when none matches.
     */
    private fun getComponentForViewType(viewType: Int): Component? {
        for (optionsgroup in optionsGroups) {
            val hash = Objects.hash(
                optionsgroup.component.type,
                optionsgroup.component.getvId(),
                optionsgroup.component.name
            )
            val pos = viewTypesMap[hash]
            if (pos != null) {
                if (pos == viewType) {
                    return optionsgroup.component
                }
            }
        }
        return null
    }

    /**
     * Returns the errors of the first validator, in creation order, that reports any. It returns
     * an empty list when all pass or none exist. The cast fails if a validator returns a list that
     * is not an ArrayList.
     */
    fun validate(): ArrayList<String> {
        formValidators.forEach {
            val errors = it.validate() as ArrayList<String>
            if (errors.isNotEmpty()) {
                return errors
            }
        }
        return arrayListOf()
    }


    /**
     * Holds exactly one of the two bindings, plus the form component placed inside it.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var binding: AddOnCheckBoxBinding? = null
        var bindingV2: AddOnCheckBoxV2Binding? = null
        val component: Component
        var formComponent: FormComponent


        constructor(
            binding: ViewDataBinding,
            formComponent: FormComponent,
            component: Component,
            isV2: Boolean = false
        ) : super(binding.root) {
            this.formComponent = formComponent
            this.component = component
            // A V1 binding is kept only when isV2 is false. A V2 binding is kept whenever its
            // runtime type matches.
            if (!isV2 && binding is AddOnCheckBoxBinding) {
                this.binding = binding
            } else if (binding is AddOnCheckBoxV2Binding){
                this.bindingV2 = binding
            }
            initDefault()
        }

        /**
         * The check box is made non-clickable so taps reach the root's click listener. Its first
         * drawable follows component.isMultiple and is replaced at bind time. The form view is
         * added once, when the holder is built, so it must not already have a parent.
         */
        private fun initDefault() {
            this.binding?.run {
                this.checkBox.isClickable = false
                this.checkBox.setButtonDrawable(
                    if (component.isMultiple) R.drawable.checkbox_selector_v3
                    else R.drawable.radio_selector_v2
                )
                containerComponent.visibility = View.VISIBLE
                containerComponent.addView(formComponent.view)
            }

            this.bindingV2?.run {
                this.checkBox.isClickable = false
                this.checkBox.setButtonDrawable(
                    if (component.isMultiple) R.drawable.checkbox_selector_v3
                    else R.drawable.radio_selector_v2
                )
                containerComponent.visibility = View.VISIBLE
                containerComponent.addView(formComponent.view)
            }
        }
    }


}
