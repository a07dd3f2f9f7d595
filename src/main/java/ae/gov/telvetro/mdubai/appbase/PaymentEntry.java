package ae.gov.telvetro.mdubai.appbase;

import ae.gov.telvetro.model.InfoCellBO;

/**
 * A line of a fee list to be paid: what it is for, its price and how its cell shows.
 */
public interface PaymentEntry {

    InfoCellBO.CELL_MODE getMode();

    Double getPrice();

    String getDescription();
}
