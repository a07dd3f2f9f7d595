package ae.gov.belvatro.journeyflow.utils

import ae.gov.belvatro.journeyflow.R

import android.content.Context
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * Custom implementation of the MarkerView.
 */
class CustomMarkerView(context: Context, layoutId: Int) : MarkerView(context, layoutId) {

    private var markerTextView: TextView = findViewById<TextView>(R.id.markerChartTxt)

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A null entry leaves the previous value shown.
        if (e != null) {
            markerTextView.text = e.y.toString()
        }
        super.refreshContent(e, highlight)
    }

    // Shifts the marker up by its full height
    override fun getY(): Float {
        // The offset is relative to the highlighted point, so the marker sits fully above it.
        return -height.toFloat()
    }

    // Shifts the marker left by half its width
    override fun getX(): Float {
        // Centres the marker horizontally on the point. This is integer division, so a width of
        // 101 gives -50.
        return -(width / 2).toFloat()
    }
}
