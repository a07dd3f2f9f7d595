/*
 * Draws the tooltip for a highlighted point on the line chart. It looks up that point's x index in
 * a shared map from index to EntryData, and adds one coloured TextView per entry to the container.
 * The map is filled by LineChartRendererV2.
 */
package ae.gov.belvatro.journeyflow.component.chart.helper

import ae.gov.belvatro.journeyflow.R

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * Custom implementation of the MarkerView.
 */
class XYMarkerView(context: Context?, private val valueMap: HashMap<Int, MutableList<EntryData>>)  : MarkerView(context, R.layout.xy_marker_view) {

    private val container: LinearLayout = findViewById(R.id.container)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // The x value is truncated to an Int, matching the integer indexes used as keys when
        // entries were created.
        val key = e.x.toInt()
        // When the key is missing, the container keeps whatever views the previous highlight left.
        valueMap[key]?.let { addText(it) }

        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifts the marker left by half its width and up by its full height, so it sits centred
        // above the point.
        return MPPointF((-(width / 2)).toFloat(), -height.toFloat())
    }

    private fun addText(values: List<EntryData>) {
        // Old views are removed first, so each refresh shows only the current index's values.
        container.removeAllViews()
        values.forEach {
            val textView = TextView(this.context)
            textView.textSize = 11f
            textView.setTextColor(it.textColor)
            textView.text = it.text
            container.addView(textView)
        }
    }
}
