/*
 * Stand-in for the ksoap2 fork "ksoap2clone" (no registry serves it): name, namespace, type and
 * value of one property of a SOAP object.
 */
package org.ksoap2clone.serialization;

public class PropertyInfo {

    public static final Class STRING_CLASS = String.class;

    public String name;
    public String namespace;
    public Object type = Object.class;
    public Object value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
