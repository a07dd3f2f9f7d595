package ae.gov.telvetro.handlers;

/**
 * Extra data that travels with a request or its answer, such as headers and the status code.
 */
public interface DSGClientArgs
{
}
