package ae.gov.telvetro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import ae.gov.telvetro.handlers.ImageHandler;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

/**
 * Shows pictures that the user uploaded (the profile picture, business card pictures), which the
 * user data service keeps by image id.
 */
public class UserProfilePicUtils {

    /**
     * The user data type of the profile picture record, whose body holds its "imageId".
     */
    private static final int USER_IMAGE_TYPE = 11;

    private static final int CORNER_RADIUS = 10;

    /**
     * Shows the user's profile picture in the view; without a saved picture, or when it can't be
     * loaded, the view keeps what it shows.
     */
    public static void loadUserImage(final Context context, final CircleImageView imageView) {
        new UserDataBusiness2("").getUserData(USER_IMAGE_TYPE, new SDGResponseCallback<List<UserData<JsonObject>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<JsonObject>>> response) {
                List<UserData<JsonObject>> records = response.body();
                if (records == null || records.isEmpty() || records.get(0).getBody() == null) {
                    return;
                }
                JsonElement imageId = records.get(0).getBody().get("imageId");
                if (imageId != null && !imageId.isJsonNull()) {
                    loadAndDisplayImage(context, imageId.getAsString(), imageView, null, false, 0);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
            }
        });
    }

    /**
     * Shows the image of the id in the user image view or, when that is null, in the logo view
     * (rounded corners when rounded). The placeholder drawable (0 for none) shows until the image
     * arrives and stays when it can't be loaded.
     */
    public static void loadAndDisplayImage(Context context, String imageId, final CircleImageView userImageView,
                                           final ImageView logoImageView, final boolean rounded, final int placeholder) {
        final ImageView target = userImageView != null ? userImageView : logoImageView;
        if (target == null) {
            return;
        }
        if (placeholder != 0) {
            target.setImageResource(placeholder);
        }
        new UserDataBusiness(context).loadImage(context, imageId, new ImageHandler() {
            @Override
            public void handleSuccessResponse(byte[] imageData) {
                Bitmap bitmap = imageData == null ? null : BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                if (bitmap != null) {
                    target.setImageBitmap(rounded ? BitmapUtils.getRoundedCornerBitmap(bitmap, CORNER_RADIUS) : bitmap);
                }
            }

            @Override
            public void handleFailedResponse(Throwable t) {
            }
        });
    }
}
