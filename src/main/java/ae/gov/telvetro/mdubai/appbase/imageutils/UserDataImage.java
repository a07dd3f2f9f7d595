package ae.gov.telvetro.mdubai.appbase.imageutils;

import java.util.Objects;

/**
 * An image kept in the user data store (a child's photo...), named by its image id: the model
 * that the screens hand to Glide, equal for equal ids so that Glide caches it by id.
 */
public class UserDataImage {

    private final String imageID;

    public UserDataImage(String imageID) {
        this.imageID = imageID;
    }

    public String getImageID() {
        return imageID;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserDataImage && Objects.equals(imageID, ((UserDataImage) other).imageID);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(imageID);
    }
}
