/*
 * Service desk point section of a beat, serialized by Gson under the annotated names; the
 * constructor fills device ID, point ID, result and GPS, sets notes to "ANDROID" and leaves the
 * service description unset.
 */
package ae.gov.telvetro.happinessmeter.client.beat.model;

import ae.gov.telvetro.happinessmeter.utils.Utils;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class ServiceDeskPoint {

	@SerializedName("serviceDeskPointID")
	private String serviceDeskPointID;

	@SerializedName("serviceDescription")
	private String serviceDescription;

	@SerializedName("gps")
	private String gps;

	/**
	 * Primitive int, so it is always present in the JSON, unlike the string fields, which Gson
	 * leaves out when null.
	 */
	@SerializedName("result")
	private int result;

	@SerializedName("notes")
	private String notes;
	
	@SerializedName("deviceID")
	private String deviceID;

	// CONSTRUCTOR
	public ServiceDeskPoint(Context context, String servicepDepointId, int result, String gps) {
		super();
		// The device ID is read once here and kept in the object, so a beat stored offline and
		// replayed later carries the same value.
		setDeviceID(Utils.getDeviceID(context));
		setServiceDeskPointID(servicepDepointId);
		setResult(result);
        setGps(gps);
        // Fixed by the constructor; setNotes can still replace it afterwards.
        setNotes("ANDROID");
	}
	
	// GETTERS/SETTERS
	public String getServiceDeskPointID() {
		return serviceDeskPointID;
	}

	public void setServiceDeskPointID(String serviceDeskPointID) {
		this.serviceDeskPointID = serviceDeskPointID;
	}

	public String getServiceDescription() {
		return serviceDescription;
	}

	public void setServiceDescription(String serviceDescription) {
		this.serviceDescription = serviceDescription;
	}

	public String getGps() {
		return gps;
	}

	public void setGps(String gps) {
		this.gps = gps;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

}
