package ae.gov.telvetro.happinessmeter.client;

import java.io.Serializable;

/**
 * Marks a model that HMBaseClient parses a JSON answer of the happiness meter service into.
 */
public interface HMJsonResponse extends Serializable {
}
