package ae.gov.telvetro.mdubai.microapps.vaccination2.utils

/**
 * Where a vaccine of a child's schedule stands (ChildVaccineModel keeps it by name): given, due
 * (today or later) or overdue (its due date passed without it being given).
 */
enum class VaccinationStatus {
    GIVEN, DUE, OVERDUE
}
