package ae.gov.belvatro.journeyflow.component.chart.helper

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

/**
 * The "CUSTOM" axis labels: large values shortened with K (thousands) or M (millions), one
 * decimal at most, followed by the axis unit when there is one ("1.5K AED").
 */
class CustomValueFormatter(private val unit: String?) : ValueFormatter() {

    private val format = DecimalFormat("#.#")

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val magnitude = Math.abs(value)
        val number = when {
            magnitude >= 1_000_000f -> format.format(value / 1_000_000f) + "M"
            magnitude >= 1_000f -> format.format(value / 1_000f) + "K"
            else -> format.format(value)
        }
        return if (unit.isNullOrEmpty()) number else "$number $unit"
    }
}
