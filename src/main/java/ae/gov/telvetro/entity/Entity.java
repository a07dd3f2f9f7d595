package ae.gov.telvetro.entity;

/**
 * Marks a model that a service answers with and that the app hands between its screens.
 */
public interface Entity {
}
