package ae.gov.telvetro.mdubai.microapps.enoc.response;

/**
 * The ENOC service's answer to a sale ended.
 */
public class SaleCompletionResponse extends EnocResponse {
}
