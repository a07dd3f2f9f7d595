/*
 * Feeds an expandable list with up to four sections of one doctor's details: contact details,
 * education, experience and part-time facilities. The section constants serve as group positions
 * and also as indexes into sectionHeaders, so getGroupCount, getChildrenCount, getGroupView and
 * getChildView all rely on the same order. getChildView sends each row to a handler for its
 * section; each handler inflates that section's layout, keeps a typed view holder in the view's
 * tag and binds the data. Education and experience rows open and close a detail panel when their
 * title is tapped. The open or closed state is stored on the model item rather than on the view,
 * so it is kept when views are recycled.
 */
package ae.gov.telvetro.mdubai.microapps.doctorclinic;

import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.Doctor;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.DoctorEducation;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.DoctorExperience;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.PartTimeFacility;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.List;

public class DoctorDetailsAdapter extends BaseExpandableListAdapter {
    /**
     * Caches the header TextView of a group row, so a recycled header view does not need
     * findViewById again.
     */
    private class SectionHolder {
        private TextView headerView;
    }

    /**
     * Holds the five contact fields of the single child row in the contact-details section.
     */
    private class GeneralDetailsViewHolder {
        private TextView addressView;
        private TextView emailView;
        private TextView faxView;
        private TextView phoneView;
        private TextView websiteView;
    }

    /**
     * Holds the views of an education row; detailedView is the panel that handleEducationExpansion
     * shows or hides.
     */
    private class EducationViewHolder {
        private TextView titleView;
        private TextView collegeView;
        private TextView cityView;
        private TextView attendedfromView;
        private View detailedView;
    }

    /**
     * Holds the views of an experience row; detailedView is the panel that
     * handleExperienceExpansion shows or hides.
     */
    private class ExperienceViewHolder {
        private TextView titleView;
        private TextView hospitalView;
        private TextView employedFromView;
        private TextView employedToView;
        private View detailedView;
    }

    /**
     * Holds the one text field of a part-time facility row.
     */
    private class ParttimeViewHolder {
        private TextView titleView;
    }


    /**
     * Group positions, which must stay in the same order as sectionHeaders because getGroupView
     * indexes that array with the group position.
     */
    private static final int SECTION_CONTACT_DETAILS = 0;
    private static final int SECTION_EDUCATION = 1;
    private static final int SECTION_EXPERIENCE = 2;
    private static final int SECTION_PARTTIME = 3;

    /**
     * Title colours for collapsed rows (darkBlue) and expanded rows (purple), read once from
     * ColorUtils in the constructor.
     */
    private int darkBlue, purple;

    private Context context;
    private List<DoctorEducation> educations;
    private List<DoctorExperience> experience;
    private List<PartTimeFacility> partTimeFacilities;
    private LayoutInflater inflater;
    private Doctor doctor;

    /**
     * Header label resource ids, one for each section constant and in the same order as those
     * constants.
     */
    private Integer[] sectionHeaders = {
            R.string.lbl_doc_doctor_contact_details,
            R.string.lbl_doc_doctor_education,
            R.string.lbl_doc_doctor_experience,
            R.string.lbl_doc_doctor_part_time,
    };

    /**
     * Keeps the given list references rather than copies, so the child counts reflect the lists as
     * they are when the list view asks for them.
     */
    public DoctorDetailsAdapter(Context context, List<DoctorEducation> educations,
                                List<DoctorExperience> experience,
                                List<PartTimeFacility> facilities,
                                Doctor doctor) {
        this.context = context;
        this.educations = educations;
        this.experience = experience;
        this.partTimeFacilities = facilities;
        this.doctor = doctor;
        inflater = LayoutInflater.from(context);
        darkBlue = ColorUtils.getPrimaryDarkColor(context);
        purple = ColorUtils.getSecondaryColor(context);
    }

    @Override
    public int getGroupCount() {
        // With no part-time facilities the last section is left out, giving 3 groups instead of 4.
        // This call needs partTimeFacilities to be non-null, although getChildrenCount does check
        // it for null.
        if (partTimeFacilities.isEmpty())
            return 3;
        else
            return 4;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The contact section always has exactly one child. Each list section has one child per
        // element, or none when its list is null; for example, two education entries give group 1
        // two children.
        switch (groupPosition) {
            case SECTION_CONTACT_DETAILS:
                return 1;
            case SECTION_EDUCATION:
                return educations != null ? educations.size() : 0;
            case SECTION_EXPERIENCE:
                return experience != null ? experience.size() : 0;
            case SECTION_PARTTIME:
                return partTimeFacilities != null ? partTimeFacilities.size() : 0;
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No group or child objects are exposed; the handlers bind rows directly from the lists.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are the group positions themselves, which is why hasStableIds can report true.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Inflates the header layout only when no recycled view is given and stores the holder in the
     * tag; later calls reuse that holder and only change the text.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        SectionHolder holder;

        if(view == null) {
            holder = new SectionHolder();
            view = inflater.inflate(R.layout.ma_doc_lay_doctor_header_info_title, viewGroup, false);
            holder.headerView = (TextView) view.findViewById(R.id.textView_doc_header_title);
            view.setTag(holder);
        } else {
            holder = (SectionHolder) view.getTag();
        }

        // Looks up the label by position; for example, group 2 shows the experience header.
        holder.headerView.setText(context.getString(sectionHeaders[groupPosition]));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        // Each section has its own handler. A handler checks the type of the recycled view's tag
        // before reusing it, because a view from another section has a different layout.
        switch(groupPosition) {
            case SECTION_CONTACT_DETAILS:
                return handleContactDetails(childPosition, view, viewGroup);
            case SECTION_EDUCATION:
                return handleEducationDetails(childPosition, view, viewGroup);
            case SECTION_EXPERIENCE:
                return handleExperienceDetails(childPosition, view, viewGroup);
            case SECTION_PARTTIME:
                return handleParttimeDetails(childPosition, view, viewGroup);
            default:
                return view;
        }
    }

    /**
     * Binds one education row: it reuses or inflates the row, fills in the text, attaches the
     * title tap listener, then applies the item's stored expansion state.
     */
    private View handleEducationDetails(int childPosition, View view, ViewGroup viewGroup) {
        EducationViewHolder holder = null;

        // Inflates a new row when there is no view or the recycled view carries another section's
        // holder.
        if (view == null || !(view.getTag() instanceof EducationViewHolder)) {
            holder = new EducationViewHolder();
            view = inflater.inflate(R.layout.ma_doc_education_row, viewGroup, false);
            holder.titleView = (TextView) view.findViewById(R.id.textView_doctor_major);
            holder.collegeView = (TextView) view.findViewById(R.id.textView_college);
            holder.cityView = (TextView) view.findViewById(R.id.textView_city);
            holder.attendedfromView = (TextView) view.findViewById(R.id.textView_attended);
            holder.detailedView = view.findViewById(R.id.lay_education_detail);
            view.setTag(holder);
        } else {
            holder = (EducationViewHolder) view.getTag();
        }

        // A final copy, so the click listener below can refer to this row's holder; holder itself
        // is reassigned above and cannot be captured.
        final EducationViewHolder thisViewHolder = holder;
        final DoctorEducation item = educations.get(childPosition);
        final String major = item.getQualificationAttained();

        // Uses the college name as the title when the qualification is empty; for example, an
        // entry with no qualification but with a college shows the college twice, as title and in
        // the detail panel.
        if (Utils.isEmpty(major)) {
            holder.titleView.setText(item.getCollege());
        } else {
            holder.titleView.setText(major);
        }

        holder.cityView.setText(item.getCity());
        holder.collegeView.setText(item.getCollege());
        holder.attendedfromView.setText(item.getAttendedFrom());
        // The listener captures this row's item and holder. Each tap flips the item's showDetails
        // flag and then redraws the row from that flag.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.titleView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean showDetails = !item.isShowDetails();
                item.setShowDetails(showDetails);
                handleEducationExpansion(thisViewHolder, item);
            }
        });

        // Applies the stored state on every bind, so a recycled view does not keep the previous
        // item's expanded or collapsed look.
        handleEducationExpansion(holder, item);

        return view;
    }

    /**
     * Collapsed rows get a hidden (GONE) detail panel, a dark-blue title and a right arrow;
     * expanded rows get a visible panel, a purple title and a down arrow. The arrow goes on the
     * start side, so it appears on the right in right-to-left layouts.
     */
    public void handleEducationExpansion(final EducationViewHolder holder, DoctorEducation item) {
        Drawable drawable;

        if (!item.isShowDetails()) {
            holder.detailedView.setVisibility(View.GONE);
            holder.titleView.setTextColor(darkBlue);
            drawable = context.getResources().getDrawable(R.drawable.arrow_right);
        } else {
            holder.detailedView.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(purple);
            drawable = context.getResources().getDrawable(R.drawable.arrow_down);
        }

        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

    }

    /**
     * Binds one experience row the same way handleEducationDetails binds an education row: it
     * reuses or inflates the row, fills in the text, attaches the tap toggle and applies the
     * stored state.
     */
    private View handleExperienceDetails(int childPosition, View view, ViewGroup viewGroup) {
        ExperienceViewHolder holder = null;

        // Inflates a new row when there is no view or the recycled view belongs to another
        // section.
        if (view == null || !(view.getTag() instanceof ExperienceViewHolder)) {
            holder = new ExperienceViewHolder();
            view = inflater.inflate(R.layout.ma_doc_experience_row, viewGroup, false);
            holder.titleView = (TextView) view.findViewById(R.id.textView_doctor_major);
            holder.hospitalView = (TextView) view.findViewById(R.id.textView_hospital);
            holder.employedFromView = (TextView) view.findViewById(R.id.textView_employed_from);
            holder.employedToView = (TextView) view.findViewById(R.id.textView_employed_to);
            holder.detailedView = view.findViewById(R.id.lay_experience_detail);
            view.setTag(holder);
        } else {
            holder = (ExperienceViewHolder) view.getTag();
        }

        // A final copy of the holder, so the anonymous listener below can capture it.
        final ExperienceViewHolder thisViewHolder = holder;
        final DoctorExperience item = experience.get(childPosition);

        holder.titleView.setText(item.getEmployer());
        holder.hospitalView.setText(item.getEmployer());
        holder.employedFromView.setText(item.getEmployedFrom());
        holder.employedToView.setText(item.getEmployedTo());

        // Each tap flips the item's showDetails flag and redraws this row from it, so the state
        // stays with the item across recycling.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.titleView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean showDetails = !item.isShowDetails();
                item.setShowDetails(showDetails);
                handleExperienceExpansion(thisViewHolder, item);
            }
        });

        // Applies the item's current state on every bind so recycled rows match their item.
        handleExperienceExpansion(holder, item);

        return view;
    }

    /**
     * Applies the same collapsed or expanded look as handleEducationExpansion, here for experience
     * rows.
     */
    public void handleExperienceExpansion(final ExperienceViewHolder holder, DoctorExperience item) {
        Drawable drawable;

        if (!item.isShowDetails()) {
            holder.detailedView.setVisibility(View.GONE);
            holder.titleView.setTextColor(darkBlue);
            drawable = context.getResources().getDrawable(R.drawable.arrow_right);
        } else {
            holder.detailedView.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(purple);
            drawable = context.getResources().getDrawable(R.drawable.arrow_down);
        }

        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Binds the single contact row from the doctor object; childPosition is not used because this
     * section has only one row.
     */
    private View handleContactDetails(int childPosition, View view, ViewGroup viewGroup) {
        GeneralDetailsViewHolder holder;

        if (view == null || !(view.getTag() instanceof GeneralDetailsViewHolder)) {
            view = inflater.inflate(R.layout.ma_doc_doctor_contact_info, viewGroup, false);
            holder = new GeneralDetailsViewHolder();
            holder.addressView = (TextView) view.findViewById(R.id.textView_address);
            holder.emailView = (TextView) view.findViewById(R.id.textView_email);
            holder.faxView = (TextView) view.findViewById(R.id.textView_fax);
            holder.phoneView = (TextView) view.findViewById(R.id.textView_phone);
            holder.websiteView = (TextView) view.findViewById(R.id.textView_website);
        } else {
            holder = (GeneralDetailsViewHolder) view.getTag();
        }


        // The address field shows the facility name in the current app language.
        holder.addressView.setText(LocalizationUtility.isArabic() ? doctor.getFacilityNameArabic()
                : doctor.getFacilityNameEnglish());
        holder.emailView.setText(doctor.getDoctorMail());
        holder.faxView.setText(doctor.getFax());
        holder.phoneView.setText(doctor.getTelephone1());
        holder.websiteView.setText(doctor.getWebSite());

        // Runs on every bind, including binds of a reused row, with the current row view and
        // doctor.
        DoctorUtils.loadContactInfoListeners(context, view, doctor);

        return view;
    }

    /**
     * Binds one part-time row, which shows only the facility name at childPosition.
     */
    private View handleParttimeDetails(int childPosition, View view, ViewGroup viewGroup) {
        ParttimeViewHolder holder;

        if (view == null || !(view.getTag() instanceof ParttimeViewHolder)) {
            view = inflater.inflate(R.layout.ma_doc_parttime_row, viewGroup, false);
            holder = new ParttimeViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.textView_parttime_facility);
        } else {
            holder = (ParttimeViewHolder) view.getTag();
        }

        holder.titleView.setText(partTimeFacilities.get(childPosition).getName());

        return view;
    }


    /**
     * No child row is selectable as a whole; taps are handled by listeners set on views inside the
     * rows.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
