/*
 * Stand-in for the ksoap2 fork "ksoap2clone" (no registry serves it): the envelope that writes
 * bodyOut (a SoapObject or any KvmSerializable) as elements from its indexed properties, and reads
 * the response body into bodyIn: an element with child elements becomes a SoapObject (or an
 * instance of the class mapped to its name or xsi:type, filled property by property), an element
 * of text a SoapPrimitive (or the value of the Marshal mapped to its type), a Fault a SoapFault.
 */
package org.ksoap2clone.serialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2clone.SoapEnvelope;
import org.ksoap2clone.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Mappings are kept in the order they were added, and the first match wins. When reading, an
 * element's xsi:type (its prefix dropped) is looked up before its own name. A plain SoapObject
 * takes every child element as a new property. A mapped model class instead fills only the
 * property whose name, with its prefix dropped and ignoring case, matches the child, and skips any
 * other child. Text under a typed property becomes an int, long, boolean or String, and blank text
 * becomes null unless the type is String. Only the body's first element is kept in bodyIn, and
 * getResponse returns that element's first property.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean dotNet;
    public boolean implicitTypes;
    private boolean addAdornments = true;

    private final List<Object[]> mappings = new ArrayList<>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setAddAdornments(boolean addAdornments) {
        this.addAdornments = addAdornments;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
        mappings.add(new Object[] {namespace, name, clazz, marshal});
    }

    public void addMapping(String namespace, String name, Class clazz) {
        addMapping(namespace, name, clazz, null);
    }

    /** The response's first value; a fault is thrown. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (bodyIn instanceof KvmSerializable && ((KvmSerializable) bodyIn).getPropertyCount() > 0) {
            return ((KvmSerializable) bodyIn).getProperty(0);
        }
        return null;
    }

    private Object[] mappingFor(String namespace, String name) {
        for (Object[] mapping : mappings) {
            if (name.equals(mapping[1]) && (namespace == null || namespace.equals(mapping[0]))) {
                return mapping;
            }
        }
        return null;
    }

    private Marshal marshalFor(Object type) {
        for (Object[] mapping : mappings) {
            if (mapping[3] != null && mapping[2].equals(type)) {
                return (Marshal) mapping[3];
            }
        }
        return null;
    }

    // ---- writing

    @Override
    public void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut instanceof SoapObject) {
            SoapObject method = (SoapObject) bodyOut;
            writer.setPrefix("n0", method.getNamespace());
            writer.startTag(method.getNamespace(), method.getName());
            writeProperties(writer, method);
            writer.endTag(method.getNamespace(), method.getName());
        } else if (bodyOut instanceof KvmSerializable) {
            writeProperties(writer, (KvmSerializable) bodyOut);
        }
    }

    private void writeProperties(XmlSerializer writer, KvmSerializable object) throws IOException {
        Hashtable table = new Hashtable();
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            object.getPropertyInfo(i, table, info);
            Object value = object.getProperty(i);
            if (value instanceof Collection) {
                for (Object item : (Collection) value) {
                    writeElement(writer, info, item);
                }
            } else if (value != null) {
                writeElement(writer, info, value);
            }
        }
    }

    private void writeElement(XmlSerializer writer, PropertyInfo info, Object value) throws IOException {
        String namespace = info.namespace == null ? "" : info.namespace;
        writer.startTag(namespace, info.name);
        Marshal marshal = marshalFor(value.getClass());
        if (marshal != null) {
            marshal.writeInstance(writer, value);
        } else if (value instanceof KvmSerializable) {
            writeProperties(writer, (KvmSerializable) value);
        } else {
            if (!implicitTypes && addAdornments) {
                writer.attribute(xsi, "type", "xsd:" + xsdType(value));
            }
            writer.text(value.toString());
        }
        writer.endTag(namespace, info.name);
    }

    private static String xsdType(Object value) {
        if (value instanceof Integer) {
            return "int";
        } else if (value instanceof Long) {
            return "long";
        } else if (value instanceof Boolean) {
            return "boolean";
        }
        return "string";
    }

    // ---- reading

    @Override
    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG && "Fault".equals(parser.getName())) {
            SoapFault fault = new SoapFault();
            fault.parse(parser);
            bodyIn = fault;
            parser.nextTag();
            return;
        }
        bodyIn = null;
        while (parser.getEventType() == XmlPullParser.START_TAG) {
            Object value = read(parser, null);
            if (bodyIn == null) {
                bodyIn = value;
            }
            parser.nextTag();
        }
    }

    /** Reads the element the parser is on (start tag) up to its end tag. */
    private Object read(XmlPullParser parser, PropertyInfo expected) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        if ("true".equals(attribute(parser, "nil")) || "true".equals(attribute(parser, "null"))) {
            SoapEnvelope.skip(parser);
            return null;
        }
        String type = attribute(parser, "type");
        Object[] mapping = type != null ? mappingFor(null, type.substring(type.indexOf(':') + 1)) : null;
        if (mapping == null) {
            mapping = mappingFor(namespace, name);
        }
        Marshal marshal = mapping != null ? (Marshal) mapping[3]
                : expected != null ? marshalFor(expected.type) : null;
        if (marshal != null) {
            return marshal.readInstance(parser, namespace, name, expected);
        }
        Object kind = mapping != null ? mapping[2] : expected != null ? expected.type : null;
        boolean structured = kind instanceof Class && KvmSerializable.class.isAssignableFrom((Class) kind);
        KvmSerializable object;
        try {
            object = structured ? (KvmSerializable) ((Class) kind).newInstance() : new SoapObject(namespace, name);
        } catch (ReflectiveOperationException e) {
            throw new XmlPullParserException("cannot create " + kind + ": " + e);
        }
        StringBuilder text = new StringBuilder();
        boolean children = false;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.START_TAG) {
                children = true;
                addChild(parser, object);
            }
        }
        if (children || structured) {
            return object;
        } else if (expected != null) {
            return convert(text.toString(), expected.type, namespace, name);
        }
        return text.length() > 0 ? new SoapPrimitive(namespace, name, text.toString()) : object;
    }

    private void addChild(XmlPullParser parser, KvmSerializable object) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if (object instanceof SoapObject && object.getClass() == SoapObject.class) {
            PropertyInfo info = new PropertyInfo();
            info.name = name;
            info.namespace = parser.getNamespace();
            info.value = read(parser, null);
            info.type = info.value == null ? Object.class : info.value.getClass();
            ((SoapObject) object).addProperty(info);
            return;
        }
        Hashtable table = new Hashtable();
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            object.getPropertyInfo(i, table, info);
            String own = info.name == null ? "" : info.name.substring(info.name.indexOf(':') + 1);
            if (own.equalsIgnoreCase(name)) {
                object.setProperty(i, read(parser, info));
                return;
            }
        }
        SoapEnvelope.skip(parser);
    }

    private static Object convert(String value, Object type, String namespace, String name) {
        if (value.trim().isEmpty() && type != String.class) {
            return null;
        } else if (type == Integer.class || type == int.class) {
            return Integer.valueOf(value.trim());
        } else if (type == Long.class || type == long.class) {
            return Long.valueOf(value.trim());
        } else if (type == Boolean.class || type == boolean.class) {
            return Boolean.valueOf(value.trim());
        } else if (type == String.class) {
            return value;
        }
        return new SoapPrimitive(namespace, name, value);
    }

    private static String attribute(XmlPullParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }
}
