package ae.gov.belvatro.journeyflow.model.realstateproject

import ae.gov.belvatro.journeyflow.model.Name

/**
 * Rows of the real estate directory: developers and their projects, each with its number, its
 * localised name and an image.
 */
class RealStateProject {

    data class Media(
        val thumbnailUrl: String? = null
    )

    data class Developer(
        val number: String? = null,
        val name: Name = Name(),
        val logo: Media = Media()
    )

    data class Project(
        val number: String? = null,
        val name: Name = Name(),
        val developer: Developer = Developer(),
        val completionRatio: Int = 0,
        val primaryMedia: Media = Media()
    )
}
