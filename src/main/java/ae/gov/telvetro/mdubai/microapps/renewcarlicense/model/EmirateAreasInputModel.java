/*
 * Holds the one emirate of an areas request and gives it to the service as its RTA code, for
 * example "DXB" for DUBAI.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.model;

import ae.gov.telvetro.mdubai.appbase.inputmodel.InputModel;

/**
 * Asks for the areas of one emirate.
 */
public class EmirateAreasInputModel implements InputModel {
    private final EMI_CODE mEmiCode;

    public EmirateAreasInputModel(EMI_CODE emiCode) {
        mEmiCode = emiCode;
    }

    public EMI_CODE getEmiCode() {
        return mEmiCode;
    }

    public String getEmirateCodeString() {
        return mEmiCode.getCodeAsString();
    }
}
