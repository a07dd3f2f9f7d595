/*
 * Groups an AmenityModel, a GrantAmenityIntetactor handler and a component name into one request
 * value.
 */
package ae.gov.belvatro.journeyflow.component.amenity.model

import ae.gov.belvatro.journeyflow.component.amenity.GrantAmenityIntetactor

data class GrantAmenityRequest (
	var file: AmenityModel,
	var handler: GrantAmenityIntetactor,
	val component_name: String
)
