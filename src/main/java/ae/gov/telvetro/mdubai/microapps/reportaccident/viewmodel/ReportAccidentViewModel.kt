/*
 * Backs the accident-report screen. At construction it turns two stored zone outlines into lists
 * of map points. It keeps a vehicle count held between 2 and 5, and picks a colour for each
 * plus/minus button that greys out at its limit. It derives a bottom margin from `peakHeight` and
 * a slide offset. It tests whether `location`, which must be set first, lies inside either zone.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.viewmodel

import ae.gov.telvetro.utils.UIUtils
import android.app.Application
import android.location.Location
import android.util.Base64
import android.widget.ImageView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixdemex.mdubai.R
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class ReportAccidentViewModel(application: Application) : AndroidViewModel(application) {
    private val dubaiZonePolyline =
            "c35xeUNtYHpwSWpBZUdkQGNBbkBhQXhDZ0J8QUFgQkh+R25BbkdmQHJTakV+WmhWaE9oQ25BaUlucUFraUFQaUBuR3VHcEd5akB3RnlmQGlca3VAYm5AaV9DfEBjQmZGZ1RsQ2FLaGFAX3pBeENjQlx1QFlXVWtAQWVAZEVvT0JfQGRIe1ZGa0B+ckhzZVhiQWBAakRIYUNpTGx0Q3lpS3BzRntxQFJbakBEekBbZkBQakVpQFJQWD9gQXNAZEN1QHBAVmRZc0RqQXdAZUBGbkFEZUl3QXxPeEBuaEp3a0F4WGNDYGhIb31AemBGfkFsfEByQHxsQHhCYl9BfUFgZ11jd0l8fU15fkJ+akB4ZUJgbEZkbVd8X0hkaUd+X0Jwd0R2akR8emNAa19GanhYdWBoQGh0YUBleERkZk9uQHxBY0BsQ2RFYERpekB4fEV1UXpsQHV5SGZwTWV8Um9rVH1lfkBzbHxA"

    private val hattaZonePolyline = "aXJ4dkN9cGR1SXpiQnxNdkN+QWREbEF8Q3xAbEV0QGpFTnxBQ2BCSWZFX0BgQld6QVtkXmJEZmxAa3dAYGdBYW1EbG9AYX1AZFBlWHJKYUxwSWJJaGlCeGdDYHRBeEdiX0JuV2JfQ3ZBeF5tZEVvX0hpaFB1ekthXA=="

    lateinit var dubaiZone: List<LatLng>
    lateinit var hattaZone: List<LatLng>


    init {
        // The zone outlines are stored as Base64-wrapped encoded polylines
        try {
            // Each outline goes Base64 → UTF-8 text → trimmed of control and space characters →
            // `PolyUtil.decode` into `LatLng` points.
            val data = Base64.decode(dubaiZonePolyline, Base64.NO_WRAP)
            val text = String(data, Charset.forName("UTF-8"))
            val polyLine = text.trim { it <= ' ' }
            dubaiZone = PolyUtil.decode(polyLine)

            val hattaData = Base64.decode(hattaZonePolyline, Base64.NO_WRAP)
            val hattaText = String(hattaData, Charset.forName("UTF-8"))
            val hattaPolyLine = hattaText.trim { it <= ' ' }
            hattaZone = PolyUtil.decode(hattaPolyLine)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

    }


    var peakHeight: Int = 0


    /**
     * The `shadow_height` dimension in pixels, multiplied by 4.
     */
    private val shadowHeight =
            (getApplication<Application>().resources.getDimension(R.dimen.shadow_height) * 4)

    /**
     * For example, a `peakHeight` of 100 and a `shadowHeight` of 20.0 give 120.
     */
    fun getNewPeakHeight(): Int {
        return peakHeight + shadowHeight.toInt()
    }

    var state = 4

    /**
     * With `peakHeight` 100, `shadowHeight` 20 and offset 0.5, the result is 80 + 200 = 280.0.
     * `toInt` truncates any fraction.
     */
    fun setMargins(offset: Float) {
        val firstTime =
                (peakHeight - shadowHeight) + offset * 100 * 4.0
        marginBottom.value = firstTime.toInt()


    }

    val minVehicles = 2
    private val maxVehicles = 5
    var marginBottom: MutableLiveData<Int> = MutableLiveData()
    var totalAccidentalVehicles: MutableLiveData<Int> = MutableLiveData()
    var minusColor = R.color.text_secondary
    var plusColor = R.color.text_control_primary

    fun clickPlusMinus(isPlus: Boolean) {
        // With no value yet, counting starts from `minVehicles`, so the first plus gives 3 and the
        // first minus stays at 2.
        var counter = totalAccidentalVehicles.value ?: minVehicles

        if (isPlus) {
            if (counter < maxVehicles)
                counter++
        } else {
            if (counter > minVehicles)
                counter--
        }

        // A button greys out (`text_secondary`) only when the count sits at its bound.
        minusColor = when (counter == minVehicles) {
            true -> R.color.text_secondary
            false -> R.color.text_control_primary
        }
        plusColor = when (counter == maxVehicles) {
            false -> R.color.text_control_primary
            true -> R.color.text_secondary
        }
        totalAccidentalVehicles.value = counter
    }

    /**
     * The colours come from the latest `clickPlusMinus`, so call this after it to show the current
     * limits.
     */
    fun setImageTint(view: ImageView, isPos: Boolean) {
        val icon = if (isPos) R.drawable.ic_plus else R.drawable.ic_minus_
        view.setImageDrawable(
            UIUtils.getIconWithTintAndSize(
                getApplication<Application>(),
                icon,
                if (isPos) plusColor else minusColor,
                ae.gov.telvetro.R.dimen.spacing_6x
            )
        )
    }

    lateinit var location: Location
    /**
     * A `false` geodesic flag makes `PolyUtil.containsLocation` treat polygon edges as rhumb
     * lines.
     */
    fun checkIfInsideZones(): Boolean {
        val latLng = LatLng(location.latitude, location.longitude)

        return PolyUtil.containsLocation(latLng, dubaiZone, false) || PolyUtil.containsLocation(
                latLng,
                hattaZone,
                false
        )
    }

}
