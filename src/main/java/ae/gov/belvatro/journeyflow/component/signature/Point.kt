/*
 * Computes the drawing speed between two timestamped points.
 */
package ae.gov.belvatro.journeyflow.component.signature

import kotlin.math.pow
import kotlin.math.sqrt

class Point(val x: Float, val y: Float, val time: Long) {
    fun velocityFrom(start: Point): Float {
        // The time span is a Long, so equal timestamps give Infinity, or NaN if the points also
        // coincide.
        return distanceTo(start) / (this.time - start.time)
    }

    private fun distanceTo(start: Point): Float {
        return sqrt((x - start.x).toDouble().pow(2.0) + (y - start.y).toDouble().pow(2.0)).toFloat()
    }
}
