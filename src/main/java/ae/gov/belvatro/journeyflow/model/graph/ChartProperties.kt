/*
 * Holds chart display flags and format strings that Gson reads from JSON keys with the same names,
 * and implements Serializable so one object can be passed whole.
 */
package ae.gov.belvatro.journeyflow.model.graph

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * yAxisRight, labelRotationAngle and needsMarker are nullable, so callers must handle null when
 * the JSON leaves them out; the other fields are declared non-null.
 */
data class ChartProperties(
    @SerializedName("axisRight")
    var axisRight: Boolean,
    @SerializedName("valueFormat")
    var valueFormat: String,
    @SerializedName("axisUnit")
    var axisUnit: String,
    @SerializedName("axisColor")
    var axisColor: Boolean,
    @SerializedName("circleHole")
    var circleHole: Boolean,
    @SerializedName("clearValues")
    var clearValues: Boolean,
    @SerializedName("verticalDashLine")
    var verticalDashLine: Boolean,
    @SerializedName("horizontalDashLine")
    var horizontalDashLine: Boolean,
    @SerializedName("legend")
    var legend: Boolean,
    @SerializedName("yAxisRight")
    var yAxisRight: Boolean?,
    @SerializedName("labelRotationAngle")
    var labelRotationAngle: Float?,
    @SerializedName("needsMarker")
    var needsMarker: Boolean?
) : Serializable
