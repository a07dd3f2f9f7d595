/*
 * Each figure is stored as a string converted by an int setter, so the getters return text that
 * can go straight into a parameter map without formatting at the call site. Every field starts as
 * "0", so a figure that was never set still goes out as zero rather than null or empty.
 */
package ae.gov.telvetro.mdubai.microapps.loancalculator.model;

/**
 * The monthly figures entered on the loan calculator form, in whole dirhams. They are kept as the
 * strings that go out as request parameters.
 */
public class LoanRequest {

    /**
     * Because of these "0" defaults, the getters never return null, whichever setters were called.
     */
    private String salary = "0";
    private String others = "0";
    private String guarantor = "0";
    private String personalLoan = "0";
    private String employerLoan = "0";
    private String commercialLoan = "0";
    private String housingRent = "0";
    private String guarantorLoan = "0";
    private String carLoan = "0";

    public String getSalary() {
        return salary;
    }

    /**
     * String.valueOf keeps the sign and adds no grouping: 15000 is stored as "15000" and -5 as
     * "-5". No range is checked.
     */
    public void setSalary(int salary) {
        this.salary = String.valueOf(salary);
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(int others) {
        this.others = String.valueOf(others);
    }

    public String getGuarantor() {
        return guarantor;
    }

    public void setGuarantor(int guarantor) {
        this.guarantor = String.valueOf(guarantor);
    }

    public String getPersonalLoan() {
        return personalLoan;
    }

    public void setPersonalLoan(int personalLoan) {
        this.personalLoan = String.valueOf(personalLoan);
    }

    public String getEmployerLoan() {
        return employerLoan;
    }

    public void setEmployerLoan(int employerLoan) {
        this.employerLoan = String.valueOf(employerLoan);
    }

    public String getCommercialLoan() {
        return commercialLoan;
    }

    public void setCommercialLoan(int commercialLoan) {
        this.commercialLoan = String.valueOf(commercialLoan);
    }

    public String getHousingRent() {
        return housingRent;
    }

    public void setHousingRent(int housingRent) {
        this.housingRent = String.valueOf(housingRent);
    }

    public String getGuarantorLoan() {
        return guarantorLoan;
    }

    public void setGuarantorLoan(int guarantorLoan) {
        this.guarantorLoan = String.valueOf(guarantorLoan);
    }

    public String getCarLoan() {
        return carLoan;
    }

    public void setCarLoan(int carLoan) {
        this.carLoan = String.valueOf(carLoan);
    }
}
