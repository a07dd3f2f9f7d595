package ae.gov.belvatro.journeyflow.component.map_dm.interfaces

import java.io.Serializable

/**
 * Told that a land shown on the DM map was confirmed (with the land) or that its sheet was
 * dismissed. Kept in a fragment's arguments, so it is Serializable.
 */
interface ILandSelector : Serializable {

    fun onConfirm(any: Any? = null)

    fun onDismiss()
}
