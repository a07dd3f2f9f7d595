/*
 * Carries the list of procedures that the property transactions response holds, read through a
 * single getter.
 */
package ae.gov.telvetro.mdubai.microapps.propertytransactions.response;

import ae.gov.telvetro.mdubai.microapps.propertytransactions.model.PTProcedure;

import java.util.List;

/**
 * The procedures whose transactions can be shown.
 */
public class PTProcedureResponse {

    private List<PTProcedure> procedures;

    public List<PTProcedure> getProcedures() {
        return procedures;
    }
}
