/*
 * Callback that receives a Class; it extends Parcelable so a listener can be put into a Bundle.
 */
package ae.gov.telvetro.mdubai.microapps.fewa.utils;

import android.os.Parcelable;

public interface OnHandlerUpdateListener extends Parcelable {

    void onHandlerUpdate(Class clazz);

}
