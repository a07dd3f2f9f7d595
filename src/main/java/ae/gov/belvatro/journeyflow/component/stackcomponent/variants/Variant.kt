package ae.gov.belvatro.journeyflow.component.stackcomponent.variants

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.stackcomponent.StackComponent
import ae.gov.belvatro.journeyflow.component.stackcomponent.variants.model.VariantInfoModel
import ae.gov.belvatro.journeyflow.component.stackcomponent.variants.model.VariantModel
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.telvetro.utils.Common

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * How a stack component lays out its inner components: in a row or a column, each child in the
 * slot of its order (the last slot serves the children past the others). FILL takes the room left
 * in a row, WRAP its own size, EQUAL an equal share; in a column every child takes the width.
 */
abstract class Variant(
    val orientation: Int,
    private vararg val slots: Slot
) {
    enum class Slot { FILL, WRAP, EQUAL }

    /** A chevron drawn at the end of the row, for stacks that open something. */
    open val chevron: Boolean = false

    /** A divider line between the children of a column. */
    open val divider: Boolean = false

    /** Children of a column centred, as on a result screen. */
    open val centred: Boolean = false

    /** The box that holds the children, for the variants of a group. */
    open val background: Int? = null

    open fun getLayoutParams(context: Context, index: Int, component: Component): LinearLayout.LayoutParams {
        if (orientation == LinearLayout.VERTICAL) {
            return LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                if (centred) gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        val slot = if (slots.isEmpty()) Slot.FILL else slots[minOf(index, slots.size - 1)]
        return when (slot) {
            Slot.WRAP -> LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            Slot.FILL, Slot.EQUAL -> LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }.apply { gravity = Gravity.CENTER_VERTICAL }
    }

    /**
     * Puts the inner components into the stack's container in their order, then the chevron.
     */
    open fun apply(stack: StackComponent, container: LinearLayout, models: List<VariantModel>) {
        container.orientation = orientation
        if (orientation == LinearLayout.HORIZONTAL) {
            container.gravity = Gravity.CENTER_VERTICAL
        } else if (centred) {
            container.gravity = Gravity.CENTER_HORIZONTAL
        }
        if (divider && orientation == LinearLayout.VERTICAL) {
            container.dividerDrawable = container.context.getDrawable(R.drawable.divider_normal)
            container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
        background?.let { container.setBackgroundResource(it) }
        for (model in models.sortedBy { it.orderInVariant }) {
            val view = model.formComponent.view
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view, model.params)
        }
        if (chevron) {
            val size = Common.getDensityVal(container.context, 24)
            container.addView(ImageView(container.context).apply { setImageResource(R.drawable.ic_arrow_right) },
                LinearLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER_VERTICAL })
        }
    }
}

/**
 * The variant of a full box (a stack that takes the screen): the screen is told, through the
 * journey's bus, to lay its form out in the whole view port.
 */
open class BoxVariant(private val vid: String) : Variant(LinearLayout.VERTICAL) {
    override fun apply(stack: StackComponent, container: LinearLayout, models: List<VariantModel>) {
        super.apply(stack, container, models)
        stack.postVariantInfo(VariantInfoModel(vid))
    }
}

/** Maps a stack's vId to its variant. */
abstract class VariantFactory {
    abstract fun getVariant(vid: String?): Variant?
}
