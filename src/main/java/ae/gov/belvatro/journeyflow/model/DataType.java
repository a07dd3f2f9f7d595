package ae.gov.belvatro.journeyflow.model;

/**
 * What a component's data stands for, read from its "dataType" key by constant name. The
 * dashboard tiles use it to tell which action a tapped row asks for (renew, top up, add an
 * account...); the form pickers use it to tell their lookup kind, and the data listings the kind of
 * row they list (ListFactory: fines, seller offers, institutes, packages, properties).
 */
public enum DataType {
    FORM_PICKER_LOOKUP,
    FORM_PICKER_LOOKUP_V2,
    ADD_CHILD,
    ADD_DRIVING_ACCOUNTS,
    ADD_FLIGHTS_TO_WATCH_LIST,
    CANCEL_FUTURE_APPOINTMENT,
    CAR_MULKIYA_RENEW,
    CHILD_VACCINATION_MODEL,
    CHILD_VACCINATION_PLAN,
    DRIVER_LICENSE_RENEW,
    DRIVING_TILE_ADD_ACCOUNT,
    FLIGHT_DATA,
    FLIGHT_DETAILS,
    MANAGE_RESIDENCY_DATA,
    MULKIYA_TILE_CANCELLATION,
    RESIDENCY_VISA_RENEW,
    TOP_UP,
    VACCINATION_PLAN,
    FINES,
    SELLER_OFFERS,
    INSTITUTES,
    TELECOM_PACKAGES,
    DU_PACKAGES,
    SUBSCRIPTION_PACKAGES,
    PROPERTIES
}
