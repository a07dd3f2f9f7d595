package ae.gov.telvetro.mdubai.microapps.loancalculator.model;

import java.io.Serializable;

/**
 * The figures of a calculated loan, as the service formats them: amounts are strings with
 * thousands separators and two decimals ("1,250.50"), the repayment period is in months.
 */
public class Item implements Serializable {
    private static final long serialVersionUID = -5406229148133025112L;

    private String loanAmount;
    private int repaymentInMonths;
    private String montlyInstallments;
    private String twoYearsInsurance;
    private String totalSalary;
    private String totalIncome;
    private String totalDeductions;
    private String netIncome;
    private String debtPercentage;

    public String getLoanAmount() {
        return loanAmount;
    }

    public int getRepaymentInMonths() {
        return repaymentInMonths;
    }

    public String getMontlyInstallments() {
        return montlyInstallments;
    }

    public String getTwoYearsInsurance() {
        return twoYearsInsurance;
    }

    public String getTotalSalary() {
        return totalSalary;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getTotalDeductions() {
        return totalDeductions;
    }

    public String getNetIncome() {
        return netIncome;
    }

    public String getDebtPercentage() {
        return debtPercentage;
    }
}
