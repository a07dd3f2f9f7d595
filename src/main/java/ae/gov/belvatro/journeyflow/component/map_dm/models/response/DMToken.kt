package ae.gov.belvatro.journeyflow.component.map_dm.models.response

/**
 * A token of Dubai Municipality's map services.
 */
data class DMToken(val token: String? = null)
