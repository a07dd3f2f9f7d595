/*
 * Builds and sends SOAP 1.1 requests for service subclasses and turns the replies or failures into
 * a SoapObject result or a ServiceException code. Every executeRequest overload ends in the full
 * one, which takes credentials from the cached UserCredentials when none are passed, puts a
 * WS-Security header plus authUser and authKey headers ahead of any caller headers, sends the body
 * to the subclass's getServiceURL, and maps faults and network errors. Subclasses supply the URL
 * and may override the namespace, the auth values and whether customerEmail is sent. The
 * createPropertyInfo and get*Attribute helpers build request properties and read primitive reply
 * fields with fallback defaults.
 */
package ae.gov.telvetro.mpay.service;

import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.model.UserCredentials;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.mpay.utils.ErrorsUtil;
import ae.gov.telvetro.mpay.utils.MD5Encryption;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.permissions.PermissionManager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2clone.SoapEnvelope;
import org.ksoap2clone.SoapFault;
import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapObject;
import org.ksoap2clone.serialization.SoapPrimitive;
import org.ksoap2clone.serialization.SoapSerializationEnvelope;
import org.ksoap2clone.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AbstractServiceClient {

	private static final String WSS_WSSECURITY_SECEXT_1_0_XSD = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

	private static final String WSS_WSSECURITY_UTILITY_1_0_XSD = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";

	protected static final String ELEMENT_NAMESPACE = "http://deg.gov.ae/security";

	/**
	 * Passed to HttpTransportSE as its timeout for every call; timeouts raised by the transport
	 * end as SERVICE_DOWN below.
	 */
	private static final int TIMEOUT = 180000;
	/**
	 * Namespace of the body element, reached only through getNameSpace so that a subclass can
	 * replace it.
	 */
	private final String NAMESPACE = "http://ws.mpay.deg.gov.ae/";

	/**
	 * Builds the security and custom headers, wraps methodName and its properties in a SOAP body,
	 * calls soapAction at getServiceURL and returns the reply body, or null when the envelope has
	 * no body. Every failure leaves as a ServiceException, and SOAP faults carry the backend error
	 * text and code.
	 */
	protected SoapObject executeRequest(Element[] headers, String email, String password, String methodName,
			String soapAction, List<PropertyInfo> requestParams) throws ServiceException {
		try {

			String passwordHash = MD5Encryption.MD5(password);
			// The MD5 string is lowercased with a fixed English locale, so the digest input does
			// not vary with the device language.
			passwordHash = passwordHash.toLowerCase(Locale.ENGLISH);

			// A fresh nonce for this call; it feeds both the digest and the Nonce header text.
			String nonce = Utils.getRandomNumber(8);

			// Timestamps are formatted in GMT with milliseconds and a literal Z, so Created and
			// Expires do not depend on the device time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

			Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH);
			Date currentDate = cal.getTime();
			long timestamp = currentDate.getTime();
			String createdString = "" + timestamp;
			// Keeps the first 10 digits of the millisecond count. For a 13-digit value this drops
			// the last three digits and leaves whole seconds, which go into the Nonce text rather
			// than the ISO Created string.
			createdString = createdString.substring(0, 10);
			String createdTimeStamp = sdf.format(currentDate);
			// Expires is Created plus three minutes. Because cal is changed here, createdTimeStamp
			// has to be formatted before this line.
			cal.add(Calendar.MINUTE, 3);
			String expiresTimeStamp = sdf.format(cal.getTime());

			// The digest input is hash:nonce:created, using the same createdTimeStamp that both
			// Created elements send, so any change to the date format changes the digest. The
			// Nonce header then carries nonce:seconds:digest.
			String passwordNonceCreatedForDigest = passwordHash + ":" + nonce + ":" + createdTimeStamp;
			String digest = MD5Encryption.MD5(passwordNonceCreatedForDigest);
			String nonceDigest = nonce + ":" + createdString + ":" + digest;

			// Three fixed slots (Security, authUser, authKey) come first and caller headers fill
			// the rest; with null headers the array has exactly three entries.
			int noOfHeaders = (headers == null ? 0 : headers.length) + 3;
			Element[] headersArray = new Element[noOfHeaders];

			// The Security header is marked mustUnderstand=1 and holds the Timestamp and the
			// UsernameToken built below.
			headersArray[0] = new Element().createElement(WSS_WSSECURITY_SECEXT_1_0_XSD, "Security");
			headersArray[0].setPrefix("wsse", WSS_WSSECURITY_SECEXT_1_0_XSD);
			headersArray[0].setAttribute(null, "mustUnderstand", "1");

			Element timestampElement = new Element().createElement(WSS_WSSECURITY_UTILITY_1_0_XSD, "Timestamp");
			timestampElement.setPrefix("wsu", WSS_WSSECURITY_UTILITY_1_0_XSD);
			timestampElement.setAttribute(null, "Id", "TS-2");
			headersArray[0].addChild(Element.ELEMENT, timestampElement);

			Element created = new Element().createElement(WSS_WSSECURITY_UTILITY_1_0_XSD, "Created");
			created.addChild(Element.TEXT, createdTimeStamp);
			timestampElement.addChild(Element.ELEMENT, created);

			Element expires = new Element().createElement(WSS_WSSECURITY_UTILITY_1_0_XSD, "Expires");
			expires.addChild(Element.TEXT, expiresTimeStamp);
			timestampElement.addChild(Element.ELEMENT, expires);

			Element usernameToken = new Element().createElement(WSS_WSSECURITY_SECEXT_1_0_XSD, "UsernameToken");
			usernameToken.setPrefix("wsse", WSS_WSSECURITY_SECEXT_1_0_XSD);
			usernameToken.setAttribute(WSS_WSSECURITY_SECEXT_1_0_XSD, "Id", "UsernameToken-7");
			headersArray[0].addChild(Element.ELEMENT, usernameToken);

			// set email in username
			Element username = new Element().createElement(WSS_WSSECURITY_SECEXT_1_0_XSD, "Username");
			username.setPrefix("wsse", WSS_WSSECURITY_SECEXT_1_0_XSD);
			username.addChild(Element.TEXT, email);
			usernameToken.addChild(Element.ELEMENT, username);

			Element pass = new Element().createElement(WSS_WSSECURITY_SECEXT_1_0_XSD, "Password");
			pass.setPrefix("wsse", WSS_WSSECURITY_SECEXT_1_0_XSD);
			pass.setAttribute(null, "Type",
					"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText");
			// The Password element carries the password argument as given, declared as
			// PasswordText. The hashed form appears only inside the Nonce digest.
			pass.addChild(Element.TEXT, password);
			usernameToken.addChild(Element.ELEMENT, pass);

			Element nNonce = new Element().createElement(WSS_WSSECURITY_SECEXT_1_0_XSD, "Nonce");
			nNonce.setPrefix("wsse", WSS_WSSECURITY_SECEXT_1_0_XSD);
			nNonce.setAttribute(null, "EncodingType",
					"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary");
			nNonce.addChild(Element.TEXT, nonceDigest);
			usernameToken.addChild(Element.ELEMENT, nNonce);

			Element ncreated = new Element().createElement(WSS_WSSECURITY_SECEXT_1_0_XSD, "Created");
			ncreated.setPrefix("wsse", WSS_WSSECURITY_SECEXT_1_0_XSD);
			ncreated.addChild(Element.TEXT, createdTimeStamp);
			usernameToken.addChild(Element.ELEMENT, ncreated);
			// ----- username token finished

			Element custH = new Element().createElement(ELEMENT_NAMESPACE, "authUser");
			custH.setPrefix("deg", ELEMENT_NAMESPACE);
			custH.addChild(Element.TEXT, getAuthUser());
			headersArray[1] = custH;

			custH = new Element().createElement(ELEMENT_NAMESPACE, "authKey");
			custH.setPrefix("deg", ELEMENT_NAMESPACE);
			custH.addChild(Element.TEXT, getAuthKey());
			headersArray[2] = custH;

			// now add other headers if present
			if (headers != null)
				System.arraycopy(headers, 0, headersArray, 3, headers.length);

			// ----request----
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.encodingStyle = SoapSerializationEnvelope.ENC;
			envelope.env = SoapSerializationEnvelope.ENV;
			envelope.enc = SoapSerializationEnvelope.ENV;
			envelope.xsd = SoapSerializationEnvelope.ENV;
			envelope.xsi = SoapSerializationEnvelope.ENV;
			SoapObject request = new SoapObject(getNameSpace(), methodName);
			// When the subclass keeps the default true, customerEmail is the first body property,
			// ahead of requestParams, and it holds the same email that is sent as the Username.
			if(isEmailParameterRequired())
			request.addProperty(createPropertyInfo("customerEmail", email, PropertyInfo.STRING_CLASS));
			// With null or empty requestParams the body is sent with no further properties.
			if (requestParams != null && !requestParams.isEmpty())
				for (PropertyInfo prop : requestParams)
					request.addProperty(prop);
			envelope.dotNet = false;
			envelope.setAddAdornments(false);
			envelope.implicitTypes = true;
			envelope.headerOut = headersArray;
			envelope.bodyOut = request;
			envelope.setOutputSoapObject(request);

			// Registration has to happen before call, because the envelope is serialized inside
			// call.
			new DateConverter().register(envelope);

			// Turns off HTTP keep-alive as a JVM-wide system property, so it affects every later
			// HttpURLConnection in the process, not just this call.
			System.setProperty("http.keepAlive", "false");
			HttpTransportSE androidHttpTransport = new HttpTransportSE(getServiceURL(), TIMEOUT);
			androidHttpTransport.debug = true;
			androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" ?>");
			androidHttpTransport.call(soapAction, envelope);

			SoapObject result = null;

			// When there is no body, the method returns null, so callers must handle a null
			// SoapObject; getBooleanResult treats that case as false.
			if (envelope.bodyIn != null) {

				// ----response-----
				if (envelope.bodyIn instanceof SoapFault) {
					// A fault reply is thrown here so that the SoapFault catch below turns it into
					// SERVICE_ERROR with the backend code. A body of any other non-SoapObject type
					// fails the cast and ends as UNEXPECTED_ERROR.
					throw ((SoapFault) envelope.bodyIn);
				}
				result = (SoapObject) envelope.bodyIn;
			}

			return result;

		} catch (SoapFault soapEx) {
			soapEx.printStackTrace();

			String errorMessage = soapEx.getMessage();
			// ErrorsUtil splits the fault message into display text and a backend error code, and
			// the code is attached to the thrown exception.
			ErrorsUtil err = new ErrorsUtil(errorMessage);
			String messageError = err.getErrorTextMessage();
			ServiceException se = new ServiceException(soapEx, ServiceException.SERVICE_ERROR, messageError);
			se.setBackendErrorCode(err.getErrorCode());
			throw se;

		} catch (UnknownHostException uhe) {
			uhe.printStackTrace();
			throw new ServiceException(ServiceException.UNKONWN_HOST, uhe);

		} catch (ConnectTimeoutException e) {
			throw new ServiceException(ServiceException.SERVICE_DOWN);

		} catch (SocketTimeoutException ste) {
			throw new ServiceException(ServiceException.SERVICE_DOWN);

		} catch (IOException ioe) {
			throw new ServiceException(ServiceException.UNEXPECTED_ERROR);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			throw new ServiceException(ServiceException.UNEXPECTED_ERROR, e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ServiceException(ServiceException.UNEXPECTED_ERROR, e);
		}
	}

	/**
	 * Variant with explicit credentials and no extra headers.
	 */
	protected SoapObject executeRequest(String email, String password, String methodName, String soapAction,
			List<PropertyInfo> requestParams) throws ServiceException {
		return executeRequest(null, email, password, methodName, soapAction, requestParams);
	}

	/**
	 * Wraps a single property in a list and uses the cached credentials.
	 */
	protected SoapObject executeRequest(String methodName, String soapAction, PropertyInfo prop)
			throws ServiceException {
		List<PropertyInfo> props = new ArrayList<PropertyInfo>();
		props.add(prop);
		return executeRequest(methodName, soapAction, props);
	}

	protected SoapObject executeRequest(String methodName, String soapAction, List<PropertyInfo> requestParams)
			throws ServiceException {
		return executeRequest(null, methodName, soapAction, requestParams);
	}

	protected SoapObject executeRequest(Element[] headers, String methodName, String soapAction,
			List<PropertyInfo> requestParams) throws ServiceException {
		// With no cached credentials the call fails with MISSING_CREDENTIALS before any network
		// work is done.
		UserCredentials userCredential = ApplicationScope.getCacheManager().getUserCredentials();
		if (userCredential == null) {
			throw new ServiceException(ServiceException.MISSING_CREDENTIALS);
		}
		return executeRequest(headers, userCredential.getEmail(), userCredential.getPassword(), methodName, soapAction,
				requestParams);
	}

	/**
	 * Endpoint address used for every call made through this client.
	 */
	protected abstract String getServiceURL();

	protected String getNameSpace() {
		return NAMESPACE;
	}

	/**
	 * Appends the new property to props, so the list must be non-null.
	 */
	protected void createPropertyInfo(String key, Object value, Class clazz, List<PropertyInfo> props) {
		PropertyInfo prop = createPropertyInfo(key, value, clazz);
		props.add(prop);
	}

	protected PropertyInfo createPropertyInfo(String key, Object value, Class clazz) {
		PropertyInfo prop = new PropertyInfo();
		prop.setName(key);
		prop.setValue(value);
		prop.setType(clazz);
		return prop;
	}

	/**
	 * Overloads that take no type default to PropertyInfo.STRING_CLASS.
	 */
	protected PropertyInfo createPropertyInfo(String key, Object value) {
		return createPropertyInfo(key, value, PropertyInfo.STRING_CLASS);
	}

	protected void createPropertyInfo(String key, String value, List<PropertyInfo> props) {
		createPropertyInfo(key, value, PropertyInfo.STRING_CLASS, props);
	}

	/**
	 * Returns the property's text only when the property exists, is non-null and is exactly a
	 * SoapPrimitive (class equality, not instanceof). A missing name, a null value or a nested
	 * SoapObject all give an empty string.
	 */
	protected String getSimpleAttribute(SoapObject o, String name) {
		if (o.hasProperty(name)) {
			Object object = o.getProperty(name);
			if (object != null && object.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) object;
				return j.toString();
			}
		}
		return "";
	}

	protected boolean getBooleanSimpleAttribute(SoapObject o, String name) {
		String resultAsString = getSimpleAttribute(o, name);
		// Only the exact strings 1 and true count as true; TRUE, yes or an empty result give
		// false.
		return "1".equals(resultAsString) || "true".equals(resultAsString);
	}

	protected Integer getIntSimpleAttribute(SoapObject o, String name) {
		String intValStr = getSimpleAttribute(o, name);
		try {
			// An empty or non-numeric value such as 12a makes valueOf throw, and the method then
			// returns 0, so a 0 result looks the same as a missing field.
			return Integer.valueOf(intValStr);
		} catch (Exception e) {
			return 0;
		}
	}

	protected Long getLongSimpleAttribute(SoapObject o, String name) {
		String longValStr = getSimpleAttribute(o, name);
		try {
			// Same fallback as the int variant: an empty, non-numeric or out-of-range value
			// returns 0.
			return Long.valueOf(longValStr);
		} catch (Exception e) {
			return 0l;
		}
	}

	protected boolean getBooleanResult(SoapObject soapObject) {
		// A null reply or a body with no properties counts as false; otherwise the answer is read
		// from the property named return.
		if (soapObject == null || soapObject.getPropertyCount() == 0) {
			return false;
		} else {
			return getBooleanSimpleAttribute(soapObject, "return");
		}
	}

	/**
	 * The authUser and authKey header values default to EnvironmentMapper constants, and
	 * subclasses may override either one.
	 */
	protected String getAuthUser() {
		return EnvironmentMapper.AUTH_USER;
	}

	protected String getAuthKey() {
		return EnvironmentMapper.AUTH_KEY;
	}

	/**
	 * Subclasses return false to leave customerEmail out of the request body.
	 */
	protected boolean isEmailParameterRequired() {
		return true;
	}

	/**
	 * Builds five client-info headers in the order AppName, AppVersion, Platform, DeviceInfo,
	 * GPSLocation. The array fits the headers argument of executeRequest, where these headers
	 * follow the three fixed ones.
	 */
	Element[] getClientInfoHeaders(Context context) {
		String appVersion;
		// If the package lookup fails, the version text falls back to Not Available instead of
		// ending the method.
		try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         	appVersion = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			appVersion = "Not Available";
		}
		
		// Five build fields joined with hyphens, in the order brand-device-product-model-release.
		String deviceInfo = android.os.Build.BRAND+"-"+
				android.os.Build.DEVICE+"-"+
				android.os.Build.PRODUCT+"-"+
				android.os.Build.MODEL+"-"+
				android.os.Build.VERSION.RELEASE;
		
		
		Element[] l = new Element[5];
		Element clientInfoHeader = new Element().createElement(ELEMENT_NAMESPACE, "AppName");
		clientInfoHeader.setPrefix("deg", ELEMENT_NAMESPACE);
		clientInfoHeader.addChild(Element.TEXT, EnvironmentMapper.kApplicationName);
		l[0] = clientInfoHeader;

		clientInfoHeader = new Element().createElement(ELEMENT_NAMESPACE, "AppVersion");
		clientInfoHeader.setPrefix("deg", ELEMENT_NAMESPACE);
		clientInfoHeader.addChild(Element.TEXT, appVersion);
		l[1] = clientInfoHeader;

		clientInfoHeader = new Element().createElement(ELEMENT_NAMESPACE, "Platform");
		clientInfoHeader.setPrefix("deg", ELEMENT_NAMESPACE);
		clientInfoHeader.addChild(Element.TEXT, EnvironmentMapper.kApplicationPlatform);
		l[2] = clientInfoHeader;
		
		clientInfoHeader = new Element().createElement(ELEMENT_NAMESPACE, "DeviceInfo");
		clientInfoHeader.setPrefix("deg", ELEMENT_NAMESPACE);
		clientInfoHeader.addChild(Element.TEXT, deviceInfo);
		l[3] = clientInfoHeader;
		
		clientInfoHeader = new Element().createElement(ELEMENT_NAMESPACE, "GPSLocation");
		clientInfoHeader.setPrefix("deg", ELEMENT_NAMESPACE);
				
		String location;
		// Without fine-location permission the GPSLocation element is still sent but has no text.
		// With permission, the last known GPS fix is tried first, then the network provider if GPS
		// gave nothing; a fix becomes latitude,longitude, and otherwise the text is Location Not
		// Available.
		if (PermissionManager.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
			LocationManager locationn = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);		// Fetching location device coordinates     
		    Location currentLocation = null;                                                                        // current location
		    if (locationn.isProviderEnabled(LocationManager.GPS_PROVIDER))  
		        currentLocation  = locationn.getLastKnownLocation(LocationManager.GPS_PROVIDER);             // Getting coordinates from gps provider
		    if (currentLocation == null && locationn.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) 
		        currentLocation  = locationn.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);                  // if gps not working get coordinates from Network
		    if (currentLocation != null) { // location coordinates are not null
		        location = ""+currentLocation.getLatitude()+","+ currentLocation.getLongitude();
		    }else location = "Location Not Available"; 
		    
			clientInfoHeader.addChild(Element.TEXT, location);
		}
		l[4] = clientInfoHeader;
		
		return l;

	}
}
