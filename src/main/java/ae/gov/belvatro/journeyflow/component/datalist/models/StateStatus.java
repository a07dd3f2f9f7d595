package ae.gov.belvatro.journeyflow.component.datalist.models;

/**
 * The state of a listed fine or offer, read from its "status" key by constant name: an expired one
 * is shown in the expired colour, any other in the granted colour.
 */
public enum StateStatus {
    GRANTED,
    EXPIRED
}
