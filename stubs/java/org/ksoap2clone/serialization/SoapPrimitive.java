/*
 * Stand-in for the ksoap2 fork "ksoap2clone" (no registry serves it): an element of a response
 * that holds only text; toString() gives the text.
 */
package org.ksoap2clone.serialization;

public class SoapPrimitive {

    private final String namespace;
    private final String name;
    private final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return value;
    }
}
