package ae.gov.belvatro.journeyflow.component.filepicker

import com.squareup.otto.Bus
import java.io.Serializable

/**
 * Handed to the picker screen in its arguments: receives the model with the picked files when the
 * picker is saved, and gives the journey's bus.
 */
interface FileHandler<T> : Serializable {
    val bus: Bus?

    fun onHandleFile(filePicker: T)
}
