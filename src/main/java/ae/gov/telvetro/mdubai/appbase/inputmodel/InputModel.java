package ae.gov.telvetro.mdubai.appbase.inputmodel;

/**
 * Marks the input of a request: the client reads its fields into the request's parameters, or
 * sends it as the body when it is also a JSON model. A flow's state keeps its inputs, so they are
 * serializable.
 */
public interface InputModel extends java.io.Serializable {
}
