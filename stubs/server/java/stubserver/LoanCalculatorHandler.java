package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Part of the replacement server (stubs/server): the housing loan calculator, under
 * MDubaiUrls.PERSONAL_LOAN_CAL_URL (BASE_URL + "mbrhe/loancalculator/").
 * GET 5.0.0/calculate?salary=..&amp;others=..&amp;guarantor=..&amp;personalLoan=..&amp;employerLoan=..
 * &amp;commercialLoan=..&amp;housingRent=..&amp;guarantorLoan=..&amp;carLoan=.. (whole dirhams a month; a
 * missing one counts 0) answers a Loan {success, message, item}, computed from the figures by the
 * rules of an interest-free housing loan:
 * <ul>
 * <li>income = salary + others + guarantor; deductions = the six loans and rents;</li>
 * <li>the instalment is at most a quarter of the income, and deductions plus instalment at most half
 * of it; when nothing is left for an instalment (or there is no income) success is false with a
 * message;</li>
 * <li>the loan is what that instalment repays in 25 years (300 months), at most 800,000, rounded
 * down to a thousand; the months are those needed to repay it, and the instalment is the loan
 * spread evenly over them;</li>
 * <li>the life insurance for two years is 1% of the loan.</li>
 * </ul>
 * Amounts are formatted "1,250.50", the insurance without grouping ("8000.00"), the debt ratio
 * "45.00%". A figure that is not a whole non-negative number answers 400.
 */
final class LoanCalculatorHandler extends StubHandler {

    private static final String PATH = "/secure/mbrhe/loancalculator/5.0.0/calculate";
    static final long MAX_LOAN = 800_000;
    static final int MAX_MONTHS = 300;

    LoanCalculatorHandler(StubServer server) {
        super(server);
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.path.equals(PATH) || !call.method.equals("GET")) {
            call.error(404, "No loan calculator endpoint " + call.method + " " + call.path);
            return;
        }
        long salary = amount(call, "salary");
        long income = salary + amount(call, "others") + amount(call, "guarantor");
        long deductions = amount(call, "personalLoan") + amount(call, "employerLoan") + amount(call, "commercialLoan")
                + amount(call, "housingRent") + amount(call, "guarantorLoan") + amount(call, "carLoan");

        JsonObject answer = new JsonObject();
        if (income <= 0) {
            answer.addProperty("success", false);
            answer.addProperty("message", "A monthly income is required to calculate a loan.");
            call.reply(200, answer);
            return;
        }
        BigDecimal capacity = BigDecimal.valueOf(income).divide(BigDecimal.valueOf(4), 2, RoundingMode.DOWN)
                .min(BigDecimal.valueOf(income).divide(BigDecimal.valueOf(2), 2, RoundingMode.DOWN).subtract(BigDecimal.valueOf(deductions)));
        long loan = Math.min(MAX_LOAN, capacity.multiply(BigDecimal.valueOf(MAX_MONTHS)).longValue() / 1000 * 1000);
        if (capacity.signum() <= 0 || loan <= 0) {
            answer.addProperty("success", false);
            answer.addProperty("message", "Your monthly deductions leave no room for a loan instalment: deductions and instalment may take at most half of your income.");
            call.reply(200, answer);
            return;
        }
        int months = BigDecimal.valueOf(loan).divide(capacity, 0, RoundingMode.CEILING).intValue();
        BigDecimal installment = BigDecimal.valueOf(loan).divide(BigDecimal.valueOf(months), 2, RoundingMode.HALF_UP);
        BigDecimal insurance = BigDecimal.valueOf(loan).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        BigDecimal debt = installment.add(BigDecimal.valueOf(deductions)).multiply(BigDecimal.valueOf(100))
                .divide(BigDecimal.valueOf(income), 2, RoundingMode.HALF_UP);

        JsonObject item = new JsonObject();
        item.addProperty("loanAmount", grouped(BigDecimal.valueOf(loan)));
        item.addProperty("repaymentInMonths", months);
        item.addProperty("montlyInstallments", grouped(installment));
        item.addProperty("twoYearsInsurance", insurance.toPlainString());
        item.addProperty("totalSalary", grouped(BigDecimal.valueOf(salary)));
        item.addProperty("totalIncome", grouped(BigDecimal.valueOf(income)));
        item.addProperty("totalDeductions", grouped(BigDecimal.valueOf(deductions)));
        item.addProperty("netIncome", grouped(BigDecimal.valueOf(income - deductions)));
        item.addProperty("debtPercentage", debt.toPlainString() + "%");
        answer.addProperty("success", true);
        answer.addProperty("message", "");
        answer.add("item", item);
        call.reply(200, answer);
    }

    private static long amount(Call call, String name) {
        String value = call.params.get(name);
        if (value == null || value.isEmpty()) return 0;
        long amount;
        try {
            amount = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " is not a whole number: " + value);
        }
        if (amount < 0) throw new IllegalArgumentException(name + " is negative: " + value);
        return amount;
    }

    private static String grouped(BigDecimal amount) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }
}
