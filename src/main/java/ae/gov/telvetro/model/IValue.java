package ae.gov.telvetro.model;

/**
 * An option that carries a value, by which a list finds the option to select.
 */
public interface IValue {

    String getValue();
}
