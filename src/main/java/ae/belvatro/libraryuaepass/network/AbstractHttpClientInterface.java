package ae.belvatro.libraryuaepass.network;

/**
 * The library's name for the callback-style client contract, which is the app's
 * ae.gov.telvetro.network.AbstractHttpClientInterface.
 */
public interface AbstractHttpClientInterface extends ae.gov.telvetro.network.AbstractHttpClientInterface {
}
