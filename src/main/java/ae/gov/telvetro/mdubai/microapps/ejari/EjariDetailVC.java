/*
 * Shows one Ejari contract's details in four switchable sections: owner, tenant, contract and
 * leased unit. The contract comes from fragment arguments set by newInstance and is read in
 * onViewCreated, which shows the owner section first. Tapping a segment in onCheckedChanged maps
 * the radio id to an EJARI_TYPE and calls showData. showData rebuilds a fresh single-section
 * adapter from the stored response each time. Every displayed value is either the localized name
 * from an EjariLogicLayer id lookup or the raw response text, and a missing or blank value becomes
 * the "-" placeholder.
 */
package ae.gov.telvetro.mdubai.microapps.ejari;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.customviews.SectionExpandableListAdapter;
import ae.gov.telvetro.mdubai.microapps.ejari.business.EjariLogicLayer;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariArea;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariCountry;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariProperty;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariPropertySubType;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariPropertyUsage;
import ae.gov.telvetro.mdubai.microapps.ejari.response.AssociatedContractDetails;
import ae.gov.telvetro.mdubai.microapps.ejari.response.AssociatedOwnerPerson;
import ae.gov.telvetro.mdubai.microapps.ejari.response.AssociatedPropertyDetails;
import ae.gov.telvetro.mdubai.microapps.ejari.response.AssociatedTenantPerson;
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariContractDetailResponse;
import ae.gov.telvetro.mdubai.microapps.ejari.response.PropertyListItem;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.model.SectionHeader;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.utils.DecimalFormatFactory;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import com.ixdemex.mdubai.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class EjariDetailVC extends MDubaiBaseFragment implements RadioGroup.OnCheckedChangeListener {

    private ExpandableListView listView;

    /**
     * Section currently shown; showData writes it, and onCheckedChanged keeps it unchanged for an
     * unrecognized radio id.
     */
    private EJARI_TYPE mEJARI_type;

    /**
     * Placeholder shown for missing values. Date fields also compare against it to decide whether
     * a date is absent.
     */
    private static String DEFAULT_STRING="-";

    /**
     * Set only in onViewCreated, from the "CONTRACT_DETAIL" argument; showData reads it for every
     * section.
     */
    private EjariContractDetailResponse contractDetailResponse;

    /**
     * Creates fragment object
     *
     * @param ejariContractDetailResponse Contains ejariContractDetailResponse as a bundle argument
     */
    public static EjariDetailVC newInstance(EjariContractDetailResponse ejariContractDetailResponse) {
        EjariDetailVC ejariDetailVC = new EjariDetailVC();
        Bundle bundle = new Bundle();
        // The key must match the one read back in onViewCreated.
        bundle.putParcelable("CONTRACT_DETAIL", ejariContractDetailResponse);
        ejariDetailVC.setArguments(bundle);
        return ejariDetailVC;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_ejari_contract_detail_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, nothing is set up: no title, no tab listener and no section is shown.
        if (getArguments() != null) {
            contractDetailResponse = getArguments().getParcelable("CONTRACT_DETAIL");
            setTitle(getString(R.string.ejari));
            initUI(view);
            showData(EJARI_TYPE.OWNER);

        }
    }

    private void initUI(View view) {
       listView= (ExpandableListView) view.findViewById(R.id.listView);
        SegmentedGroup segmentedGroup = (SegmentedGroup) view.findViewById(R.id.tab_group);
        // The fragment itself handles tab changes through onCheckedChanged.
        segmentedGroup.setOnCheckedChangeListener(this);
    }

    private void showData(EJARI_TYPE ejariType) {
        mEJARI_type = ejariType;
        // A new adapter is built on every call, so switching tabs replaces the list content rather
        // than adding to it.
        SectionExpandableListAdapter listAdapter = new SectionExpandableListAdapter(getActivity(), R.style.mdubai_section_textAppearance_header_sectionListHeader2);
        SectionHeader sectionHeader = null;
        List<InfoCellBO> infoCellBOL = new ArrayList<>();
        switch (ejariType) {
            case OWNER:
                sectionHeader = new SectionHeader(getString(R.string.ejari_owner_details));
                String name ="";
                String nationality ="";
                String mobileNumber = "";
                // When the owner block is absent, all three rows fall back to "-".
                if(contractDetailResponse.getAssociatedOwnerPerson()!=null) {
                    AssociatedOwnerPerson associatedOwnerPerson = contractDetailResponse.getAssociatedOwnerPerson();
                    name = LocalizationUtility.getLocalizableObject(associatedOwnerPerson, "name");
                    mobileNumber = associatedOwnerPerson.getPhone();
                    // A nationality found by country id gets its localized text. Otherwise the raw
                    // nationality string from the response is used.
                    EjariCountry ejariCountry = EjariLogicLayer.getEjariCountryLookupsForId(associatedOwnerPerson.getCountryId());
                    if (ejariCountry != null) {
                        nationality = LocalizationUtility.getLocalizableObject(ejariCountry, "nationality");
                    } else {
                        nationality = associatedOwnerPerson.getNationality();
                    }
                }
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_name), checkStringForEmpty(name)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_nationality), checkStringForEmpty(nationality)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_phone_number), checkStringForEmpty(mobileNumber)));
                break;
            case TENANT:
                sectionHeader = new SectionHeader(getString(R.string.ejari_tenant_details));
                String tenantName ="";
                String tenantNationality ="";
                String tenantPassport = "";
                String visaDetails = "";
                String tenantMobile = "";
                String tenantEmiratesID="";
                if(contractDetailResponse.getAssociatedTenantPerson()!=null) {
                    AssociatedTenantPerson associatedTenantPerson = contractDetailResponse.getAssociatedTenantPerson();

                    // A blank or missing expiry becomes null and is left out of the visa text.
                    // Otherwise the timestamp is parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss"
                    // and shown as "dd-MM-yyyy".
                    String validityExpiryDate = checkStringForEmpty(associatedTenantPerson.getVisaExpiryDate()).equals(DEFAULT_STRING) ? null :
                            Utils.formatDate(Utils.parseDate(associatedTenantPerson.getVisaExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss"), "dd-MM-yyyy");
                    StringBuilder visaNumberDetails = new StringBuilder();
                    // The visa number and expiry are joined as "number  /  date". If the number is
                    // blank but the date is present, this gives "-  /  " plus the date; if both
                    // are missing, the text is just "-".
                    visaNumberDetails.append(checkStringForEmpty(associatedTenantPerson.getVisaNumber()));
                    if (validityExpiryDate != null) {
                        visaNumberDetails.append("  /  " + validityExpiryDate);
                    }
                    tenantName = LocalizationUtility.getLocalizableObject(associatedTenantPerson, "name");
                    EjariCountry ejariCountrytenant = EjariLogicLayer.getEjariCountryLookupsForId(associatedTenantPerson.getCountryId());
                    if (ejariCountrytenant != null) {
                        tenantNationality = LocalizationUtility.getLocalizableObject(ejariCountrytenant, "nationality");
                    } else {
                        tenantNationality = associatedTenantPerson.getNationality();
                    }

                    tenantPassport = associatedTenantPerson.getPassportNumber();
                    visaDetails = checkStringForEmpty(visaNumberDetails.toString());
                    tenantMobile = associatedTenantPerson.getMobile();
                    // String.valueOf turns the id into text whatever its declared type, so the
                    // empty check below only sees that text.
                    tenantEmiratesID = String.valueOf(associatedTenantPerson.getEmiratesID());
                }
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_name), checkStringForEmpty(tenantName)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_nationality), checkStringForEmpty(tenantNationality)));
                // The row under the passport-expiry label shows the passport number value.
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_passport_expiry), checkStringForEmpty((tenantPassport))));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_visa_number), checkStringForEmpty(visaDetails)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_mobile_number), checkStringForEmpty(tenantMobile)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_type_emirates_id), checkStringForEmpty(tenantEmiratesID)));
                break;
            case CONTRACT:
                sectionHeader = new SectionHeader(getString(R.string.ejari_contract_details));
                String contractAmount = "";
                String annualRentAmount = "";
                String securityDeposit = "";
                String proceedSecurityDeposit = "";
                String contractStartingDate = "";
                String contractEndingDate = "";

                // Without contract details, all six rows show "-".
                if(contractDetailResponse.getAssociatedContractDetails()!=null) {
                    AssociatedContractDetails associatedContractDetails = contractDetailResponse.getAssociatedContractDetails();

                    // The same parse-and-reformat as the visa expiry. A blank date becomes null
                    // here, and checkStringForEmpty turns that null into "-" when the row is
                    // added.
                    contractStartingDate = checkStringForEmpty(associatedContractDetails.getStartDate()).equals(DEFAULT_STRING) ? null :
                            Utils.formatDate(Utils.parseDate(associatedContractDetails.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss"), "dd-MM-yyyy");
                    contractEndingDate = checkStringForEmpty(associatedContractDetails.getEndDate()).equals(DEFAULT_STRING) ? null :
                            Utils.formatDate(Utils.parseDate(associatedContractDetails.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss"), "dd-MM-yyyy");

                    // Amounts are doubles formatted by formatPrice, so they always produce text
                    // and never fall back to "-".
                    contractAmount = formatPrice(associatedContractDetails.getRentAmount());
                    securityDeposit = formatPrice(associatedContractDetails.getSecurityDeposit());
                    // The actual contract amount is stored in proceedSecurityDeposit and shown
                    // under the actual contract amount label.
                    proceedSecurityDeposit = formatPrice(associatedContractDetails.getActualContractAmount());
                    annualRentAmount = formatPrice(associatedContractDetails.getAnnualRentAmount());
                }
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_starting_date), checkStringForEmpty(contractStartingDate)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_ending_date), checkStringForEmpty(contractEndingDate)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_contract_amount), checkStringForEmpty(contractAmount)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_security_deposit), checkStringForEmpty(securityDeposit)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_actual_contract_amount), checkStringForEmpty(proceedSecurityDeposit)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_actual_rent_amount), checkStringForEmpty(annualRentAmount)));
                break;
            case UNIT:
                sectionHeader = new SectionHeader(getString(R.string.ejari_leased_uni_details));
                String buildingName = "";
                String landArea = "";
                String landNumber = "";
                String landDmNumber = "";
                String propertyNumber = "";
                String propertyType = "";
                String propertySubType = "";
                String usage = "";
                // size is shown without checkStringForEmpty, so it starts as the placeholder
                String size = DEFAULT_STRING;
                String dewaPremiseNumber = "";
                // When property details are missing, size keeps its "-" and every other row also
                // shows "-".
                if(contractDetailResponse.getAssociatedPropertyDetails()!=null) {

                    AssociatedPropertyDetails associatedPropertyDetails = contractDetailResponse.getAssociatedPropertyDetails();

                    buildingName = LocalizationUtility.getLocalizableObject(associatedPropertyDetails, "buildingName");

                    landNumber = associatedPropertyDetails.getLandNumber();
                    landDmNumber = associatedPropertyDetails.getLandDMNumber();

                    // Only the single item returned by getPropertyListItem is shown, not a list of
                    // properties.
                    PropertyListItem propertyListItem = associatedPropertyDetails.getPropertiesList().getPropertyListItem();

                    propertyNumber = propertyListItem.getPropertyNumber();
                    // Formatted by formatArea, which always returns text. That is why this value
                    // skips checkStringForEmpty when the row is added.
                    size = formatArea(propertyListItem.getSize());
                    // Converted with String.valueOf, so the row only shows "-" if that conversion
                    // yields blank text.
                    dewaPremiseNumber = String.valueOf(propertyListItem.getDEWA());

                    // Area, type, sub-type and usage all follow the same rule: localized lookup
                    // name by id, else the raw response string.
                    EjariArea ejariArea = EjariLogicLayer.getEjariAreaLookupsForId(associatedPropertyDetails.getLandAreaId());
                    if (ejariArea != null) {
                        landArea = LocalizationUtility.getLocalizableObject(ejariArea, "name");
                    } else {
                        landArea = associatedPropertyDetails.getLandArea();
                    }

                    EjariProperty ejariProperty = EjariLogicLayer.getEjariPropertyLookupsForId(propertyListItem.getPropertyTypeId());
                    if (ejariProperty != null) {
                        propertyType = LocalizationUtility.getLocalizableObject(ejariProperty, "name");
                    } else {
                        propertyType = propertyListItem.getPropertyType();
                    }

                    EjariPropertySubType ejariPropertySubType = EjariLogicLayer.getEjariPropertySubTypeLookupsForId(propertyListItem.getPropertySubTypeId());
                    if (ejariPropertySubType != null) {
                        propertySubType = LocalizationUtility.getLocalizableObject(ejariPropertySubType, "name");
                    } else {
                        propertySubType = propertyListItem.getPropertySubType();
                    }

                    EjariPropertyUsage ejariPropertyUsage = EjariLogicLayer.getEjariPropertyUsageLookupsForId(propertyListItem.getPropertyUsageId());

                    if (ejariPropertyUsage != null) {
                        usage = LocalizationUtility.getLocalizableObject(ejariPropertyUsage, "name");
                    } else {
                        usage = propertyListItem.getUsage();
                    }

                }
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_building_name), checkStringForEmpty(buildingName)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_land_area), checkStringForEmpty(landArea)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_land_number), checkStringForEmpty(landNumber)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_land_dm_number), checkStringForEmpty(landDmNumber)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_property_number), checkStringForEmpty(propertyNumber)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_property_type), checkStringForEmpty(propertyType)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_property_sub_type), checkStringForEmpty(propertySubType)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_usage), checkStringForEmpty(usage)));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_size), size));
                infoCellBOL.add(new InfoCellBO(getString(R.string.ejari_dewa_premise_number), checkStringForEmpty(dewaPremiseNumber)));
                break;
        }
        // The list always holds one section, headed by the title of the chosen type.
        listAdapter.addInfoCells(sectionHeader, infoCellBOL);
        listView.setAdapter(listAdapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each segment's radio id maps to one section. Any other id keeps the current type, and
        // that section is redrawn.
        switch (checkedId) {
            case R.id.radioButtonOwner:
                mEJARI_type = EJARI_TYPE.OWNER;
                break;
            case R.id.radioButtonTenant:
                mEJARI_type = EJARI_TYPE.TENANT;
                break;
            case R.id.radioButtonContract:
                mEJARI_type = EJARI_TYPE.CONTRACT;
                break;
            case R.id.radioButtonUnit:
                mEJARI_type = EJARI_TYPE.UNIT;
                break;
        }
        showData(mEJARI_type);
    }

    enum EJARI_TYPE {
        OWNER, TENANT, CONTRACT, UNIT
    }


    /**
     * Whitespace-only counts as empty, and a non-empty string is returned untrimmed. For example,
     * "  " gives "-" and " A1 " stays " A1 ".
     */
    private String checkStringForEmpty(String string){
        if(string==null||string.trim().isEmpty()){
            return DEFAULT_STRING;
        }
        return string;
    }
    private String formatPrice(double price) {
        // The localized AED label, a space, then the amount formatted by the shared price
        // DecimalFormat from DecimalFormatFactory.
        return  getString(R.string.AED) + " " + DecimalFormatFactory.getPriceDecimalFormat().format(price);
    }

    private String formatArea(double area) {
        // Plain double-to-string concatenation, so an area of 120 shows as "120.0" followed by a
        // space and the localized square-metre label.
        return  area +" "+ getString(R.string.ejari_sq_meter);
    }
}
