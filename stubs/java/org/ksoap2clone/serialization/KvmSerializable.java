/*
 * Stand-in for the ksoap2 fork "ksoap2clone" (no registry serves it): an object that the envelope
 * writes and reads through its indexed properties.
 */
package org.ksoap2clone.serialization;

import java.util.Hashtable;

public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    /** Fills in the name and type (and, where known, namespace and value) of property index. */
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
