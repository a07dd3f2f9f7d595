/*
 * Builds one OkHttp client and one Retrofit instance at construction, then hands out Retrofit
 * service proxies through createRequester. Every constructor funnels into init, which stores the
 * base URL in a static field shared by all instances and installs an SDGHttpInterceptor. It also
 * sets timeouts, an optional dispatcher and optional TLS trusting one given certificate, and
 * configures Gson with tolerant number, boolean, date and list adapters. The header, filter and
 * debug setters all forward to that single interceptor. Subclasses add Gson adapters through
 * getCustomAdapters and supply date formats through a formatter that is read at each conversion,
 * so it may be set after construction.
 */
package ae.gov.telvetro.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class SDGAbstractHttpClient
{
    private OkHttpClient client;
    private Retrofit retrofit = null;

    /**
     * Static, so getBaseURL reports the URL of the most recently constructed instance, whatever
     * instance asks.
     */
    private static String baseURL;
    private SDGHttpInterceptor interceptor = null;
    /**
     * Null until setDateFormatter is called; while null, dates convert to null.
     */
    private SDGResponseDateFormatter dateFormatter = null;
    private Dispatcher mDispatcher = null;

    /**
     * Uses the given header name and value to build the default interceptor.
     */
    public SDGAbstractHttpClient(String baseUrl, String headerName, String headerValue)
    {
        init(baseUrl, headerName, headerValue, null, null);
    }

    public SDGAbstractHttpClient(String baseUrl, String headerName, String headerValue, SDGHttpInterceptor interceptor, Dispatcher dispatcher)
    {
        // Must be assigned before init, because init reads mDispatcher when configuring the
        // builder.
        mDispatcher = dispatcher;
        init(baseUrl, headerName, headerValue, null, interceptor);
    }

    /**
     * Builds the default interceptor with a null header name and value.
     */
    public SDGAbstractHttpClient(String baseUrl)
    {
        init(baseUrl, null, null, null, null);
    }

    public SDGAbstractHttpClient(String baseUrl, String headerName, String headerValue, InputStream sslCertificate)
    {
        init(baseUrl, headerName, headerValue, sslCertificate, null);
    }

    /**
     * Called from every constructor, so anything it calls, including an overridden
     * getCustomAdapters, runs before subclass fields are initialized.
     */
    private void init(String baseUrl, String headerName, String headerValue, InputStream sslFile, SDGHttpInterceptor interceptor)
    {
        // A null baseUrl fails here with a NullPointerException; an empty one fails with the
        // RuntimeException.
        if (baseUrl.isEmpty())
        {
            throw new RuntimeException("baseURL can not be empty");
        }

        SDGAbstractHttpClient.baseURL = baseUrl;
        if (interceptor != null)
        {
            this.interceptor = interceptor;
        } else
        {
            this.interceptor = new SDGHttpInterceptor(headerName, headerValue);
        }

        // Connections time out after one minute and reads after two.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(this.interceptor)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES);

        // Passing a Dispatcher shared with other clients lets them share its concurrency limits
        // and its cancelAll.
        if (mDispatcher != null)
        {
            httpClient.dispatcher(mDispatcher);
        }

        // If loading the certificate or building the context throws, the exception is printed and
        // the client is still built, without the custom socket factory.
        if (sslFile != null)
        {
            try
            {
                httpClient.hostnameVerifier(getHostnameVerifier()).sslSocketFactory(getSSLSocketFactory(sslFile));
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        client = httpClient.build();

        // The same adapter set is rebuilt inside ArrayAdapter.read and write, so a change here has
        // to be made there too. Date gets its deserializer and serializer as two separate
        // registrations.
        GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapterFactory(new ArrayAdapterFactory())
                .registerTypeAdapter(double.class, DoubleTypeAdapter)
                .registerTypeAdapter(Double.class, DoubleTypeAdapter)
                .registerTypeAdapter(int.class, IntegerTypeAdapter)
                .registerTypeAdapter(Integer.class, IntegerTypeAdapter)
                .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
                .registerTypeAdapter(boolean.class, booleanAsIntAdapter)
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapter(Date.class, new DateSerializer())
                .setLenient()
                .serializeNulls();

        // Gson consults later registrations first, so a subclass entry for a type such as Integer
        // or Date takes precedence over the built-in adapter.
        HashMap<Class, Object> customAdapters = getCustomAdapters();
        if (customAdapters != null)
        {
            for (Class clazz : customAdapters.keySet())
            {
                gsonBuilder.registerTypeAdapter(clazz, customAdapters.get(clazz));
            }
        }

        // Retrofit uses the first converter that accepts a type, so String and primitive bodies go
        // through the scalars converter and everything else goes through Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .build();

    }


    public void cancelAll()
    {
        // Cancels every queued and running call on the dispatcher, including calls from other
        // clients if a shared Dispatcher was passed in.
        client.dispatcher().cancelAll();
    }

    public int runningCount()
    {
        return client.dispatcher().runningCallsCount();
    }


    public static String getBaseURL()
    {
        return baseURL;
    }


    public void setHttpFilter(SDGHttpResponseFilter filter)
    {
        this.interceptor.setHttpFilter(filter);
    }

    public void setDateFormatter(SDGResponseDateFormatter formatter)
    {
        this.dateFormatter = formatter;
    }

    public void setInterceptHeaders(SDGHttpInterceptor.HeadersInterceptor interceptor)
    {
        this.interceptor.setInterceptHeaders(interceptor);
    }

    public HashMap<String, String> getHeaders()
    {
        return this.interceptor.getExtraHeaders();
    }

    public void addHeader(String key, String value)
    {
        interceptor.addHeader(key, value);
    }

    public void removeHeader(String key)
    {
        interceptor.removeHeader(key);
    }

    /*
     Remove all headers that have been added before
      */
    public void removeAllHeaders()
    {
        interceptor.removeAllHeaders();
    }

    public void setDebug(boolean debugging)
    {
        interceptor.setDebug(debugging);
    }

    /**
     * clazz must be a Retrofit service interface; its calls run through the client, interceptor
     * and converters set up in init.
     */
    public <K> K createRequester(Class<K> clazz)
    {
        return retrofit.create(clazz);
    }
    protected String getDateFormat()
    {
        // Read on every date conversion, so a formatter set after construction still applies.
        if (dateFormatter != null)
        {
            return dateFormatter.dateFormat();
        }
        return null;
    }

    /**
     * Wraps the single format in a one-element array. A subclass may override this to return
     * several formats, which DateDeserializer tries in order.
     */
    protected String[] getMultipleDateFormats()
    {
        if (getDateFormat() != null)
        {
            return new String[]{getDateFormat()};
        }
        return null;
    }

    private HostnameVerifier getHostnameVerifier()
    {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * Only the first trust manager from the factory is kept. The wrapper checks that the first
     * certificate in the chain is within its validity period, which throws a CertificateException
     * subtype otherwise, before delegating to it.
     */
    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers)
    {
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{
                new X509TrustManager()
                {
                    public X509Certificate[] getAcceptedIssuers()
                    {
                        return originalTrustManager.getAcceptedIssuers();
                    }

                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException
                    {
                        if (certs != null && certs.length > 0)
                        {
                            certs[0].checkValidity();
                        }
                        originalTrustManager.checkClientTrusted(certs, authType);
                    }

                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException
                    {
                        if (certs != null && certs.length > 0)
                        {
                            certs[0].checkValidity();
                        }
                        originalTrustManager.checkServerTrusted(certs, authType);
                    }
                }
        };
    }

    /**
     * Reads one X.509 certificate from the stream, closes the stream and makes that certificate
     * the only entry in the trust store. The resulting TLS context has no key managers, so it
     * presents no client certificate.
     */
    private SSLSocketFactory getSSLSocketFactory(InputStream sslFile) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException, NoSuchProviderException
    {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate ca = cf.generateCertificate(sslFile);
        sslFile.close();
        // Create a KeyStore containing our trusted CAs
        KeyStore keyStore = KeyStore.getInstance("BKS");
        // An empty load is required before the KeyStore accepts entries; without it
        // setCertificateEntry throws KeyStoreException.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);
        TrustManager[] wrappedTrustManagers = getWrappedTrustManagers(tmf.getTrustManagers());

        // Create an SSLContext that uses our TrustManager
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, wrappedTrustManagers, null);

        return sslContext.getSocketFactory();
    }

    /**
     * Reads a number whether it arrives as a JSON number or a string: 12 and "12" both give 12, ""
     * gives null, and "1.5" raises JsonSyntaxException.
     */
    private static TypeAdapter<Integer> IntegerTypeAdapter = new TypeAdapter<Integer>()
    {
        @Override
        public void write(JsonWriter out, Integer value) throws IOException
        {
            if (value == null)
            {
                out.nullValue();
            } else
            {
                out.value(value);
            }
        }

        @Override
        public Integer read(JsonReader in) throws IOException
        {
            if (in.peek() == JsonToken.NULL)
            {
                in.nextNull();
                return null;
            }
            try
            {
                // nextString also returns a JSON number token as its text, which is why one parse
                // path covers both forms.
                String value = in.nextString();
                if ("".equals(value))
                {
                    return null;
                }
                return Integer.parseInt(value);
            } catch (NumberFormatException e)
            {
                throw new JsonSyntaxException(e);
            }
        }
    };
    /**
     * Same rules as IntegerTypeAdapter but parsed as a double: "2.5" and 2.5 give 2.5, and ""
     * gives null.
     */
    private static TypeAdapter<Double> DoubleTypeAdapter = new TypeAdapter<Double>()
    {
        @Override
        public void write(JsonWriter out, Double value) throws IOException
        {
            if (value == null)
            {
                out.nullValue();
            } else
            {
                out.value(value);
            }
        }

        @Override
        public Double read(JsonReader in) throws IOException
        {
            if (in.peek() == JsonToken.NULL)
            {
                in.nextNull();
                return null;
            }
            try
            {
                String value = in.nextString();
                if ("".equals(value))
                {
                    return null;
                }
                return Double.parseDouble(value);
            } catch (NumberFormatException e)
            {
                throw new JsonSyntaxException(e);
            }
        }
    };

    /**
     * Accepts true/false, numbers and strings. 0 is false and any other integer is true, so 2
     * gives true. For strings only "1" is true, so "true" gives false.
     */
    private static final TypeAdapter<Boolean> booleanAsIntAdapter = new TypeAdapter<Boolean>()
    {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException
        {
            if (value == null)
            {
                out.nullValue();
            } else
            {
                out.value(value);
            }
        }

        @Override
        public Boolean read(JsonReader in) throws IOException
        {
            JsonToken peek = in.peek();
            switch (peek)
            {
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                case NUMBER:
                    return in.nextInt() != 0;
                case STRING:
                    return "1".equals(in.nextString());
                default:
                    // Objects and arrays are rejected with IllegalStateException.
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
            }
        }
    };

    /**
     * Handles fields typed List<X> or ArrayList<X>. A raw List or an element type that is itself
     * parameterized fails the casts; the error is logged, and returning null leaves Gson to use
     * its own collection adapter.
     */
    final private class ArrayAdapterFactory implements TypeAdapterFactory
    {
        private final String TAG = ArrayAdapterFactory.class.getName();

        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
        {

            TypeAdapter<T> arrayAdapter = null;
            try
            {
                if (type.getRawType() == List.class || type.getRawType() == ArrayList.class)
                {
                    arrayAdapter = new ArrayAdapter(((Class) ((ParameterizedType) type.getType()).getActualTypeArguments()[0]));
                }
            } catch (Exception e)
            {
                Log.d(TAG, e.getMessage());
            }
            return arrayAdapter;
        }
    }


    private class DateDeserializer implements JsonDeserializer<Date>
    {
        @Override
        public Date deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException
        {

            // With no date format configured, every date deserializes to null.
            if (getMultipleDateFormats() == null)
            {
                return null;
            }

            // Formats are tried in order and the first that parses wins. SimpleDateFormat.parse
            // stops at the end of a match, so trailing text after a matching prefix is accepted.
            for (String currentDateFormat : getMultipleDateFormats())
            {
                try
                {
                    String dateFormat = currentDateFormat;

                    // Locale.US keeps month and day names stable across device locales. Parsing
                    // uses the default time zone, as DateSerializer does when writing.
                    SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.US);
                    return formatter.parse(json.getAsString());
                } catch (ParseException e)
                {
                }
            }
            // Reached only when no format matches; the message lists all of the formats tried.
            throw new JsonParseException("Unparseable date: \"" + json.getAsString()
                    + "\". Supported formats: " + Arrays.toString(getMultipleDateFormats()));
        }
    }


    private class DateSerializer implements JsonSerializer<Date>
    {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context)
        {
            // With no format set this returns null, which Gson writes as a JSON null.
            if (getDateFormat() != null)
            {
                SimpleDateFormat df = new SimpleDateFormat(getDateFormat(), Locale.ENGLISH);
                return new JsonPrimitive(df.format(src));
            }
            return null;
        }
    }


    /**
     * Lets a list field accept a bare value too: a single string, number, boolean or object
     * becomes a one-element list. A JSON array is read element by element, and any other token
     * yields an empty list.
     */
    private final class ArrayAdapter<T> extends TypeAdapter<List<T>>
    {
        private Class<T> adapterClass;

        public ArrayAdapter(Class<T> adapterclass)
        {
            this.adapterClass = adapterclass;
        }

        @SuppressWarnings("unchecked")
        public List<T> read(JsonReader reader) throws IOException
        {
            List<T> result = new ArrayList<>();

            // A fresh Gson with the same adapters is built for every read, so elements and lists
            // nested inside them follow the same rules as top-level fields, including subclass
            // adapters.
            GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapterFactory(new ArrayAdapterFactory())
                    .setLenient()
                    .serializeNulls()
                    .registerTypeAdapter(double.class, DoubleTypeAdapter)
                    .registerTypeAdapter(Double.class, DoubleTypeAdapter)
                    .registerTypeAdapter(int.class, IntegerTypeAdapter)
                    .registerTypeAdapter(Integer.class, IntegerTypeAdapter)
                    .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
                    .registerTypeAdapter(boolean.class, booleanAsIntAdapter)
                    .registerTypeAdapter(Date.class, new DateDeserializer())
                    .registerTypeAdapter(Date.class, new DateSerializer());

            HashMap<Class, Object> customAdapters = getCustomAdapters();
            if (customAdapters != null)
            {
                for (Class clazz : customAdapters.keySet())
                {
                    gsonBuilder.registerTypeAdapter(clazz, customAdapters.get(clazz));
                }
            }

            Gson gson = gsonBuilder.create();
            JsonToken nextToken = reader.peek();
            // A JSON null is a null list, as for any other field.
            if (nextToken == JsonToken.NULL)
            {
                reader.nextNull();
                return null;
            }
            // Scalars and objects are handled the same way: one value read as adapterClass and
            // wrapped in the list.
            if (nextToken == JsonToken.STRING || nextToken == JsonToken.NUMBER || nextToken == JsonToken.BOOLEAN)
            {
                T instance = gson.fromJson(reader, this.adapterClass);
                result.add(instance);
            } else if (nextToken == JsonToken.BEGIN_OBJECT)
            {
                T instance = gson.fromJson(reader, this.adapterClass);
                result.add(instance);
            } else if (nextToken == JsonToken.BEGIN_ARRAY)
            {
                reader.beginArray();
                while (reader.hasNext())
                {
                    T instance = gson.fromJson(reader, this.adapterClass);
                    result.add(instance);
                }
                reader.endArray();
            }
            return result;
        }

        /**
         * A null list is written as JSON null. Each element is serialized with its runtime class,
         * so subclass fields are included.
         */
        public void write(JsonWriter writer, List<T> value) throws IOException
        {

                GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapterFactory(new ArrayAdapterFactory())
                    .setLenient()
                    .serializeNulls()
                    .registerTypeAdapter(double.class, DoubleTypeAdapter)
                    .registerTypeAdapter(Double.class, DoubleTypeAdapter)
                    .registerTypeAdapter(int.class, IntegerTypeAdapter)
                    .registerTypeAdapter(Integer.class, IntegerTypeAdapter)
                    .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
                    .registerTypeAdapter(boolean.class, booleanAsIntAdapter)
                    .registerTypeAdapter(Date.class, new DateDeserializer())
                    .registerTypeAdapter(Date.class, new DateSerializer());

            HashMap<Class, Object> customAdapters = getCustomAdapters();
            if (customAdapters != null)
            {
                for (Class clazz : customAdapters.keySet())
                {
                    gsonBuilder.registerTypeAdapter(clazz, customAdapters.get(clazz));
                }
            }

            Gson gson = gsonBuilder
                    .create();

            if (value == null)
            {
                writer.nullValue();
                return;
            }
            writer.beginArray();
            for (T t : value)
            {
                gson.toJson(t, t.getClass(), writer);
            }
            writer.endArray();

        }
    }

    /**
     * Returns the instance built in init.
     */
    public Retrofit getRetrofit()
    {
        return retrofit;
    }

    /**
     * Default hook contributes no adapters. It is consulted once in init and again on every list
     * read and write, so an override should return the same map each time.
     */
    protected HashMap<Class, Object> getCustomAdapters()
    {
        return null;
    }

}
