package ae.gov.telvetro.mdubai;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * What Android does when the app's process starts and Robolectric leaves out: the content
 * providers of the manifest (such as Firebase's init provider) are made and created, each with its
 * manifest entry (a file provider must grant URI permissions). The start
 * command and the tests whose steps need them call it first.
 */
public final class DeviceStart {

    private DeviceStart() {
    }

    public static void installProviders() throws Exception {
        // A new process: the default FirebaseApp of an earlier test is not there.
        FirebaseApp.clearInstancesForTest();
        // Nor are the file providers' roots (in the directories of an earlier test).
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }
}
