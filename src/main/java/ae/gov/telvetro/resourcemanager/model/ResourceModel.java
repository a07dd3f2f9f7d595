/*
 * Data object that Gson fills from a resource response. It holds app name, version, platform,
 * image size and timestamp as plain strings, plus a list of mobile resource entries. Each
 * @SerializedName key equals its field name, so renaming a field leaves the JSON mapping intact,
 * but changing a key breaks it.
 */
package ae.gov.telvetro.resourcemanager.model;

import ae.gov.telvetro.handlers.DSGJsonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResourceModel implements DSGJsonResponse {

    @SerializedName("appName") private String appName;
    @SerializedName("appVersion") private String appVersion;
    @SerializedName("imageSize") private String imageSize;
    /**
     * Gson leaves this null when the response has no mobileResources key, so callers that iterate
     * it must allow for that.
     */
    @SerializedName("mobileResources") private List<MobileResourcesEntity> mobileResources;
    @SerializedName("platform") private String platform;
    @SerializedName("timestamp") private String timestamp;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setMobileResources(List<MobileResourcesEntity> mobileResources) {
        this.mobileResources = mobileResources;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getImageSize() {
        return imageSize;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public List<MobileResourcesEntity> getMobileResources() {
        return mobileResources;
    }

    /**
     * One element of mobileResources; only imageName is mapped, so Gson ignores any other keys in
     * each element.
     */
    public static class MobileResourcesEntity {

        @SerializedName("imageName") private String imageName;

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public String getImageName() {
            return imageName;
        }
    }
}
