package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the replacement server (stubs/server): the zakat fund's calculator, under
 * MDubaiUrls.ZAKAT_FUND (BASE_URL + "zakat/calculation/"), with the prices and rates of zakat.json.
 * POST 5.0.0/calculate, a ZakatFundRequest {Amount (whole dirhams, digits only), CalenderType ("1"
 * Hijri, "2" Gregorian), ...}, answers {ZakatCalculationResult}:
 * <ul>
 * <li>the nisab is the value of nisabGoldGrams of 24 carat gold (NissabValue, "20,867.50");</li>
 * <li>savings below it owe nothing (ZakatValue "0"); otherwise ZakatValue is the calendar's rate of
 * them, two decimals, rounded half up ("2577.00" for 100000 on the Gregorian rate of 2.577%);</li>
 * <li>TotalGoldWeight24g is the savings' weight in gold; CalcID numbers the calculations.</li>
 * </ul>
 * An amount that is not a whole number, or an unknown calendar, answers 400.
 */
final class ZakatFundHandler extends StubHandler {

    private static final String PATH = "/secure/zakat/calculation/5.0.0/calculate";

    private final BigDecimal goldPrice;
    private final BigDecimal silverPrice;
    private final BigDecimal nisab;
    private final JsonObject rates;
    private final AtomicInteger calculations = new AtomicInteger();

    ZakatFundHandler(StubServer server) throws IOException {
        super(server);
        JsonObject data = server.data("zakat.json").getAsJsonObject();
        goldPrice = data.get("goldPricePerGram").getAsBigDecimal();
        silverPrice = data.get("silverPricePerGram").getAsBigDecimal();
        nisab = goldPrice.multiply(data.get("nisabGoldGrams").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
        rates = data.getAsJsonObject("rates");
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.path.equals(PATH) || !call.method.equals("POST")) {
            call.error(404, "No zakat endpoint " + call.method + " " + call.path);
            return;
        }
        JsonObject request = call.json();
        String amountText = StubServer.str(request, "Amount", "");
        if (!amountText.matches("\\d{1,12}")) {
            call.error(400, "Amount is not a whole number of dirhams: " + amountText);
            return;
        }
        String calendar = StubServer.str(request, "CalenderType", "");
        JsonElement rate = rates.get(calendar);
        if (rate == null) {
            call.error(400, "Unknown calendar type: " + calendar);
            return;
        }
        BigDecimal amount = new BigDecimal(amountText);
        boolean due = amount.compareTo(nisab) >= 0;
        BigDecimal zakat = amount.multiply(rate.getAsBigDecimal()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);

        JsonObject result = new JsonObject();
        result.addProperty("CalcID", String.format(Locale.ROOT, "ZC%06d", calculations.incrementAndGet()));
        result.addProperty("GoldPrice", goldPrice.setScale(2, RoundingMode.HALF_UP).toPlainString());
        result.addProperty("SilverPrice", silverPrice.setScale(2, RoundingMode.HALF_UP).toPlainString());
        result.addProperty("NissabValue", new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(nisab));
        result.addProperty("TotalAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        result.addProperty("TotalGoldWeight24g", amount.divide(goldPrice, 2, RoundingMode.HALF_UP).toPlainString());
        result.addProperty("ZakatValue", due ? zakat.toPlainString() : "0");
        result.addProperty("StatusCode", "200");
        result.addProperty("success", true);
        result.addProperty("message", due ? "" : "The savings are below the nisab.");
        JsonObject answer = new JsonObject();
        answer.add("ZakatCalculationResult", result);
        call.reply(200, answer);
    }
}
