/*
 * Immutable name and value pair; the constructor and createBasicHeader build the same object, and
 * neither checks for null.
 */
package ae.gov.telvetro.handlers;

/**
 * One HTTP header, independent of the HTTP library in use.
 */
public class DSGHttpHeader
{
    /**
     * Both fields are set once in the constructor and never change.
     */
    private final String name;
    private final String value;

    public DSGHttpHeader(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public static DSGHttpHeader createBasicHeader(String name, String value)
    {
        return new DSGHttpHeader(name, value);
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }
}
