/*
 * Binds a list of doctors to rows showing name, title, facility and photo, choosing the Arabic or
 * English fields by the current language on each bind. A title missing from the model is fetched
 * for that doctor through DoctorsClinicBusiness and written back to the Doctor. A photo is decoded
 * from its Base64 string and cached on the Doctor as a Bitmap. Later binds of the same item then
 * reuse both. The backing list can be replaced with setDoctors.
 */
package ae.gov.telvetro.mdubai.microapps.doctorclinic;

import ae.gov.telvetro.mdubai.microapps.doctorclinic.business.DoctorsClinicBusiness;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.Doctor;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.DoctorLookup;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.util.List;

public class DoctorListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Doctor> doctors;
    private DoctorsClinicBusiness business;

    private class ViewHolder {
        private TextView doctorTitleView;
        private TextView doctorNameView;
        private TextView doctorClinic;
        private ImageView doctorImageView;
    }

    public DoctorListAdapter(Context context, List<Doctor> doctors, DoctorsClinicBusiness business) {
        mContext = context;
        this.business = business;
        inflater = LayoutInflater.from(context);
        this.doctors = doctors;
    }

    public void setDoctors(List<Doctor> doctors) {
        this.doctors = doctors;
    }

    @Override
    public int getCount() {
        //The doctors list may be null.
        return doctors == null ? 0 : doctors.size();
    }

    @Override
    public Object getItem(int i) {
        return doctors.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        final Doctor item;

        // Inflates and caches the row's views only when no recycled view is given; otherwise it
        // reuses the holder stored in the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.ma_doc_row, viewGroup, false);
            holder.doctorTitleView = (TextView) view.findViewById(R.id.textView_doctor_title);
            holder.doctorNameView = (TextView) view.findViewById(R.id.textView_doctor_name);
            holder.doctorClinic = (TextView) view.findViewById(R.id.textView_doctor_clinic);
            holder.doctorImageView = (ImageView) view.findViewById(R.id.img_doctor_photo);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        item = (Doctor) getItem(i);
        // The language is read on each bind, so rows follow a change of language when they are
        // redrawn.
        boolean isArabic = LocalizationUtility.isArabic();

        holder.doctorNameView.setText(isArabic ? item.getProfessionalNameArabic()
                : item.getProfessionalNameEnglish());

        loadTitle(holder.doctorTitleView, item, isArabic);

        // A cached bitmap skips decoding. Without one, the image is decoded now and cached by
        // loadDoctorImage.
        if (item.getBitmap() == null)
            loadDoctorImage(holder.doctorImageView, item);
        else
            holder.doctorImageView.setImageBitmap(item.getBitmap());

        holder.doctorClinic.setText(isArabic ? item.getFacilityNameArabic()
                : item.getFacilityNameEnglish());

        return view;
    }

    /**
     * Shows the cached title, or clears the view and requests the title. The TextView is tagged
     * with the doctor it currently shows, so a reply that arrives after the row was recycled for
     * another doctor does not overwrite it.
     */
    private void loadTitle(final TextView doctorTitleView, final Doctor item, final boolean isArabic) {

        doctorTitleView.setTag(item);
        if (item.getTitle() != null) {
            doctorTitleView.setText(item.getTitle());
        } else {
            // Clears the text so a recycled row does not show the previous doctor's title while
            // the request runs.
            doctorTitleView.setText("");
            business.loadDoctorTitle(item.getProfessionalId(), new SDGResponseCallback<List<DoctorLookup>>() {
                @Override
                public void onResponse(SDGResponse<List<DoctorLookup>> response) {
                    List<DoctorLookup> details = response.body();

                    if (details != null && details.size() > 0) {
                        // only the first entry is used
                        DoctorLookup doctorDetails = details.get(0);
                        String name;

                        // Picks the Arabic or English name using the language captured at bind
                        // time, not at reply time.
                        if (isArabic) {
                            name = doctorDetails.getArName();
                        } else {
                            name = doctorDetails.getEnName();
                        }

                        // A reference comparison: the view is updated only if it still shows this
                        // doctor.
                        if (doctorTitleView.getTag() == item) {
                            doctorTitleView.setText(name);
                        }
                        // The title is cached even when the view has moved on, so the next bind of
                        // this doctor uses it without a new request.
                        item.setTitle(name);
                    }

                }

                // On failure the item's title stays null, so the next bind requests it again.
                @Override
                public void onFailure(SDGResponseError error) {

                }
            });

        }

    }

    /**
     * Decodes the Base64 string and shows the result, or a placeholder image when there is no
     * string or the bytes do not decode to an image.
     */
    private void loadDoctorImage(final ImageView docImage, final Doctor item) {
        if (item.getImage() != null) {
            byte[] decodedString = Base64.decode(item.getImage(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            if (decodedByte == null) {
                docImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.doctor_no_image));
            } else {
                docImage.setImageBitmap(decodedByte);
            }

            // The result is stored even when it is null; a null bitmap makes getView call this
            // method again on the next bind.
            item.setBitmap(decodedByte);
        } else {
            docImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.doctor_no_image));
        }
    }

}
