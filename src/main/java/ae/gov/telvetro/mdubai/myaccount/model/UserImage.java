package ae.gov.telvetro.mdubai.myaccount.model;

import java.io.Serializable;

/**
 * Body of the user's profile picture record (user data type 11): the id of the uploaded image,
 * with the record's id and names copied on it so that a new upload updates the same record.
 */
public class UserImage implements Serializable {

    private Integer id;
    private String imageId;
    private String enName;
    private String arName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getArName() {
        return arName;
    }

    public void setArName(String arName) {
        this.arName = arName;
    }
}
