/*
 * Sends image bytes to the user-image service and reads them back, reporting each result to a
 * handler. saveImage reads the stream fully into memory before any request; both calls call
 * addAccessToken on the shared client and then enqueue, and results or failures reach the handler
 * through its two methods.
 */
package ae.gov.telvetro.mdubai.appbase.userdata.business;

import ae.gov.telvetro.handlers.ImageHandler;
import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.userdata.ImageUploadHandler;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Uploads and downloads the images that the user's data records refer to.
 */
public class UserDataBusiness extends MDubaiLogicLayer {

    private final UserImageApi api;

    public UserDataBusiness(Context context) {
        // The inherited client field is set here and the requester made from it, so both methods
        // share one client.
        client = new AppHttpClient(MDubaiUrls.BASE_URL);
        api = client.createRequester(UserImageApi.class);
    }

    /**
     * Sends the JPEG image; the handler gets the id to keep in the record.
     */
    public void saveImage(Context context, InputStream image, final ImageUploadHandler handler) {
        byte[] bytes;
        try {
            bytes = readAll(image);
        } catch (IOException e) {
            // On a read error the handler gets it and no request is sent.
            handler.handleFailedResponse(e);
            return;
        }
        ((AppHttpClient) client).addAccessToken();
        // The body is always labelled image/jpeg, whatever the stream holds; the handler gets the
        // response body as the image id.
        enqueue(api.upload(RequestBody.create(bytes, MediaType.parse("image/jpeg"))), new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                handler.handleSuccessResponse(response.body());
            }

            @Override
            public void onFailure(SDGResponseError error) {
                // The handler receives the error's cause, not the error itself.
                handler.handleFailedResponse(error.getCause());
            }
        });
    }

    public void loadImage(Context context, String imageId, final ImageHandler handler) {
        ((AppHttpClient) client).addAccessToken();
        enqueue(api.download(imageId), new SDGResponseCallback<ResponseBody>() {
            @Override
            public void onResponse(SDGResponse<ResponseBody> response) {
                try {
                    // bytes() reads the whole body into memory; an IOException while reading goes
                    // to the failure path.
                    handler.handleSuccessResponse(response.body().bytes());
                } catch (IOException e) {
                    handler.handleFailedResponse(e);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                handler.handleFailedResponse(error.getCause());
            }
        });
    }

    /**
     * Reads until the stream ends, 8192 bytes at a time; the stream is not closed here. A
     * 20000-byte stream takes three reads: 8192, 8192 and 3616.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
