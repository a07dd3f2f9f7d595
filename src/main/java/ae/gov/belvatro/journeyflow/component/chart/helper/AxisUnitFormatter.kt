package ae.gov.belvatro.journeyflow.component.chart.helper

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * An axis label: the value with that many decimals, followed by the axis unit when there is one
 * ("120 AED").
 */
class AxisUnitFormatter(private val digits: Int, private val unit: String?) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val number = BigDecimal(value.toDouble()).setScale(digits, RoundingMode.HALF_UP).toPlainString()
        return if (unit.isNullOrEmpty()) number else "$number $unit"
    }
}
