package ae.belvatro.libraryuaepass.network;

/**
 * Text checks used by the library's HTTP client.
 */
final class Utils {

    private Utils() {
    }

    /**
     * True for null and for "".
     */
    static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
