/*
 * Registers a loader that turns a UserDataImage into an InputStream for Glide. Glide asks the
 * factory for a Loader, and the Loader gives a cache key and a Fetcher for each image. The Fetcher
 * asks UserDataBusiness for the bytes and hands them back through Glide's callback. The business
 * object made in loadData is kept so that cancel can stop its requests.
 */
package ae.gov.telvetro.mdubai.appbase.imageutils;

import ae.gov.telvetro.handlers.ImageHandler;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Lets Glide load a UserDataImage: the image's bytes from the user data store
 * (UserDataBusiness.loadImage), with the user's token. Glide finds this module through the
 * manifest's meta-data.
 */
public class UserDataImageModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Appended, so loaders registered earlier for this model are tried first.
        registry.append(UserDataImage.class, InputStream.class, new ModelLoaderFactory<UserDataImage, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<UserDataImage, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                // The application context is kept, not the caller's, so a loader built here holds
                // no activity.
                return new Loader(context.getApplicationContext());
            }

            @Override
            public void teardown() {
            }
        });
    }

    private static final class Loader implements ModelLoader<UserDataImage, InputStream> {
        private final Context context;

        Loader(Context context) {
            this.context = context;
        }

        @Override
        public LoadData<InputStream> buildLoadData(@NonNull UserDataImage image, int width, int height, @NonNull Options options) {
            // The key is the image itself; since UserDataImage is equal by id, two images with the
            // same id share Glide's cache entry.
            return new LoadData<>(new ObjectKey(image), new Fetcher(context, image));
        }

        @Override
        public boolean handles(@NonNull UserDataImage image) {
            // An image with a null id is not handled, so Glide does not fetch it through this
            // loader.
            return image.getImageID() != null;
        }
    }

    private static final class Fetcher implements DataFetcher<InputStream> {
        private final Context context;
        private final UserDataImage image;
        private UserDataBusiness business;

        Fetcher(Context context, UserDataImage image) {
            this.context = context;
            this.image = image;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            // A new business object is made for each load; the field lets cancel reach the one
            // doing this request.
            business = new UserDataBusiness(context);
            business.loadImage(context, image.getImageID(), new ImageHandler() {
                @Override
                public void handleSuccessResponse(byte[] imageData) {
                    callback.onDataReady(new ByteArrayInputStream(imageData));
                }

                @Override
                public void handleFailedResponse(Throwable t) {
                    // Glide's failure callback takes an Exception, so any other Throwable is
                    // wrapped.
                    callback.onLoadFailed(t instanceof Exception ? (Exception) t : new Exception(t));
                }
            });
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
            // When cancel comes before loadData, business is null and nothing is cancelled.
            if (business != null) business.cancelAllRequest();
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Tells Glide the bytes came from a remote source, which its disk cache strategy takes
            // into account.
            return DataSource.REMOTE;
        }
    }
}
