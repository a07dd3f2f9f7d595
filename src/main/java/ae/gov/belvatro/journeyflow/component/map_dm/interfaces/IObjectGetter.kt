package ae.gov.belvatro.journeyflow.component.map_dm.interfaces

import java.io.Serializable

/**
 * Hands a fragment an object it cannot keep in its arguments (the DM map component's business),
 * as it is when asked.
 */
interface IObjectGetter : Serializable {

    fun getObject(): Any?
}
