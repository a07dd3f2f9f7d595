package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the replacement server (stubs/server): a plain stand-in for the billing services, the
 * mPay payment gateway and the mWallet, with the payment options and saved accounts of
 * payments.json. Every payment is declined unless a test approves payments (setApproving); what
 * was charged is kept (charges) and a wallet's OTP, which would go by SMS, is readable (lastOtp).
 * All calls need the customer's token (Authorization Bearer or access_token).
 * <p>
 * Wallet, under BASE_PAYMENT_URL (/secure/dsg/mwallet/5.0.0/):
 * <ul>
 * <li>POST payment-options/customer {walletServiceCode, serviceCode, paymentOptionCode,
 * includeBalance}: the options (List of PaymentOptions) with the caller's accounts; an option
 * with "serviceCodes" is offered only for those services, e.g. Noqodi.</li>
 * <li>POST payment-options: every option (PaymentOptionsItem). POST payment-options/customer/add
 * {code}: subscribes the caller to an option; "SUCCESS".</li>
 * <li>POST payment-account {paymentOptionCode, nickname, walletId or userName}: adds a wallet
 * account, inactive until its OTP (status 7000001); payment-account/verify-otp {paymentAccountId,
 * batchId, verificationMode, otpCode} checks the OTP of an added account ("account") or of a
 * payment waiting for it ("transaction"): 6000001 verified, 6000002 invalid;
 * payment-account/resend-otp issues a new one (5000001).</li>
 * <li>POST payment-account/delete and payment-account/default {paymentAccountId}: true, 404 for an
 * account that is not the caller's.</li>
 * <li>POST transaction, a TransactionInputModel: checks its checksum, the account (the header's
 * card, or the "paymentAccountId" entry for Noqodi) and the amount ("transaction-amount" or
 * "amount"); declined: 402; a card: statusCode "0" with its references; Noqodi: "7000001" and
 * an OTP, confirmed by verify-transaction-otp (entries mPayReferenceNumber, transaction-otp) or
 * renewed by resend-transaction-otp.</li>
 * </ul>
 * mPay, under BASE_URL + dsg/mpaysubscription/5.0.0/ (CustomerHandler hands these on):
 * <ul>
 * <li>POST payment/pay [{serviceCode, creditCardId, accountList}]: one PaymentResponse per
 * service; each account's status is "1" paid, "2" failed (declined, over the option's maximum, or
 * a wallet without the balance) or "3" waiting for the wallet's OTP (with a batchId).</li>
 * <li>POST payment/creditcard/delete, payment/creditcard/default {creditCardId}: true, or 404.</li>
 * <li>POST payment/creditcard/list: the caller's saved credit cards (CreditCard).</li>
 * <li>POST payment/cardregistration: a one-time {cardRegisterToken}.</li>
 * <li>POST register3Dsecuretransaction {paymentRequest, cardVerificationValue}: registers the
 * transaction of the 3-D Secure page; answered as an escaped JSON string, as the gateway does.</li>
 * <li>POST payment/transactions: the caller's payment history, latest first, from what was charged
 * (paid and failed; a 3-D Secure registration is not a payment) as Transaction {transactionId,
 * serviceCode, serviceNameEn, serviceNameAr, accountNickname, paymentMethod, amount, status,
 * transactionDate (epoch ms)}.</li>
 * </ul>
 */
public final class PaymentHandler extends StubHandler {

    static final String WALLET = "/secure/dsg/mwallet/5.0.0/";
    static final String MPAY = "/secure/dsg/mpaysubscription/5.0.0/";

    private final JsonArray options;
    private final JsonArray accounts;
    private final List<JsonObject> charges = new ArrayList<>();
    /** Payments and accounts waiting for their OTP, by reference (batch id, mPay reference, account id). */
    private final Map<String, JsonObject> pending = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(5000);
    private final Random random = new Random();
    private volatile boolean approving = false;
    private volatile String lastOtp;

    PaymentHandler(StubServer server) throws IOException {
        super(server);
        JsonObject data = server.data("payments.json").getAsJsonObject();
        options = data.getAsJsonArray("options");
        accounts = data.getAsJsonArray("accounts");
    }

    /** From now on payments are paid (true) or declined (false, the start). */
    public void setApproving(boolean approving) {
        this.approving = approving;
    }

    /** What was charged, in order: {service, account, nickname, amount, status}. */
    public List<JsonObject> charges() {
        synchronized (charges) {
            return new ArrayList<>(charges);
        }
    }

    /** The last OTP issued (the one that would be sent by SMS), or null. */
    public String lastOtp() {
        return lastOtp;
    }

    @Override
    void serve(Call call) throws IOException {
        JsonObject principal = call.principal();
        if (principal == null) {
            call.error(401, "Invalid access token");
            return;
        }
        if (!call.path.startsWith(WALLET)) {
            serveMpay(call, principal, call.method + " " + call.path.substring(Math.min(call.path.length(), MPAY.length())));
            return;
        }
        String owner = StubServer.str(principal, "emailAddress", "");
        String route = call.method + " " + call.path.substring(WALLET.length());
        switch (route) {
            case "POST payment-options/customer":
                call.reply(200, customerOptions(owner, call.json()));
                break;
            case "POST payment-options":
                call.reply(200, optionItems());
                break;
            case "POST payment-options/customer/add":
                call.send(200, "SUCCESS", "text/plain; charset=utf-8");
                break;
            case "POST payment-account":
                addAccount(call, owner);
                break;
            case "POST payment-account/verify-otp":
                verifyAccountOtp(call, owner);
                break;
            case "POST payment-account/resend-otp":
                resendAccountOtp(call, owner);
                break;
            case "POST payment-account/delete":
                deleteAccount(call, owner, StubServer.str(call.json(), "paymentAccountId", ""), null);
                break;
            case "POST payment-account/default":
                setDefault(call, owner, StubServer.str(call.json(), "paymentAccountId", ""), null);
                break;
            case "POST transaction":
                transaction(call, owner);
                break;
            case "POST verify-transaction-otp":
                verifyTransactionOtp(call, owner);
                break;
            case "POST resend-transaction-otp":
                resendTransactionOtp(call, owner);
                break;
            default:
                call.error(404, "No wallet endpoint " + route);
        }
    }

    /** The mPay payment routes, which CustomerHandler hands on for a signed-in customer. */
    void serveMpay(Call call, JsonObject principal, String route) throws IOException {
        String owner = StubServer.str(principal, "emailAddress", "");
        switch (route) {
            case "POST payment/pay":
                pay(call, owner);
                break;
            case "POST payment/creditcard/delete":
                deleteAccount(call, owner, StubServer.str(call.json(), "creditCardId", ""), "CREDIT_CARD");
                break;
            case "POST payment/creditcard/list":
                call.reply(200, cards(owner));
                break;
            case "POST payment/creditcard/default":
                setDefault(call, owner, StubServer.str(call.json(), "creditCardId", ""), "CREDIT_CARD");
                break;
            case "POST payment/cardregistration":
                JsonObject token = new JsonObject();
                token.addProperty("cardRegisterToken", UUID.randomUUID().toString());
                call.reply(200, token);
                break;
            case "POST register3Dsecuretransaction":
                register3DSecure(call, owner);
                break;
            case "POST payment/transactions":
                call.reply(200, history(owner));
                break;
            default:
                call.error(404, "No payment endpoint " + route);
        }
    }

    static boolean servesMpay(String route) {
        return (route.startsWith("POST payment/") && !route.equals("POST payment/subscribedentities"))
                || route.equals("POST register3Dsecuretransaction");
    }

    // ---- options and accounts

    private JsonObject option(int id) {
        for (JsonElement e : options) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String code(JsonObject option) {
        return StubServer.str(option, "code", "");
    }

    /** The caller's account of that id (of that option code, when given), or null. */
    private JsonObject account(String owner, String id, String code) {
        synchronized (accounts) {
            for (JsonElement e : accounts) {
                JsonObject a = e.getAsJsonObject();
                if (StubServer.str(a, "owner", "").equalsIgnoreCase(owner) && StubServer.str(a, "id", "").equals(id)
                        && (code == null || code.equals(code(option(a.get("paymentOptionId").getAsInt()))))) {
                    return a;
                }
            }
        }
        return null;
    }

    private static boolean offeredFor(JsonObject option, String service) {
        if (service.isEmpty() || !option.has("serviceCodes")) return true;
        for (JsonElement e : option.getAsJsonArray("serviceCodes")) {
            if (e.getAsString().equals(service)) return true;
        }
        return false;
    }

    private JsonArray customerOptions(String owner, JsonObject filter) {
        String optionCode = StubServer.str(filter, "paymentOptionCode", "");
        boolean withBalance = !filter.has("includeBalance") || filter.get("includeBalance").getAsBoolean();
        JsonArray answer = new JsonArray();
        for (JsonElement e : options) {
            JsonObject option = e.getAsJsonObject();
            if (!optionCode.isEmpty() && !optionCode.equals(code(option))) continue;
            if (!offeredFor(option, StubServer.str(filter, "serviceCode", ""))
                    || !offeredFor(option, StubServer.str(filter, "walletServiceCode", ""))) continue;
            JsonArray owned = new JsonArray();
            boolean hasDefault = false;
            synchronized (accounts) {
                for (JsonElement a : accounts) {
                    JsonObject account = a.getAsJsonObject();
                    if (!StubServer.str(account, "owner", "").equalsIgnoreCase(owner)
                            || account.get("paymentOptionId").getAsInt() != option.get("id").getAsInt()
                            || (account.has("active") && !account.get("active").getAsBoolean())) continue;
                    JsonObject copy = account.deepCopy();
                    copy.remove("owner");
                    copy.remove("active");
                    if (!withBalance) copy.addProperty("balance", 0);
                    hasDefault |= copy.get("defaultAccount").getAsBoolean();
                    owned.add(copy);
                }
            }
            JsonObject paymentOption = option.deepCopy();
            paymentOption.remove("serviceCodes");
            JsonObject entry = new JsonObject();
            entry.addProperty("defaultOption", hasDefault);
            entry.add("paymentOption", paymentOption);
            entry.add("paymentAccounts", owned);
            answer.add(entry);
        }
        return answer;
    }

    private JsonArray optionItems() {
        JsonArray answer = new JsonArray();
        for (JsonElement e : options) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.remove("serviceCodes");
            answer.add(item);
        }
        return answer;
    }

    private void addAccount(Call call, String owner) throws IOException {
        JsonObject request = call.json();
        JsonObject option = null;
        for (JsonElement e : options) {
            if (code(e.getAsJsonObject()).equals(StubServer.str(request, "paymentOptionCode", "NOQODI"))) option = e.getAsJsonObject();
        }
        String nickname = StubServer.str(request, "nickname", "");
        String wallet = StubServer.str(request, "walletId", StubServer.str(request, "userName", ""));
        if (option == null || nickname.isEmpty() || wallet.isEmpty()) {
            call.error(400, "A payment option, a nickname and a wallet are needed");
            return;
        }
        JsonObject account = new JsonObject();
        account.addProperty("owner", owner);
        account.addProperty("id", nextId.incrementAndGet());
        account.addProperty("paymentOptionId", option.get("id").getAsInt());
        account.addProperty("nickname", nickname);
        account.addProperty("defaultAccount", false);
        account.addProperty("balance", 500.0);
        account.addProperty("active", false);
        JsonArray details = new JsonArray();
        JsonObject walletId = new JsonObject();
        walletId.addProperty("fieldName", "walletId");
        walletId.addProperty("fieldValue", wallet.toUpperCase(Locale.ENGLISH));
        details.add(walletId);
        account.add("accountDetails", details);
        synchronized (accounts) {
            accounts.add(account);
        }
        JsonObject waiting = new JsonObject();
        waiting.addProperty("owner", owner);
        waiting.addProperty("kind", "account");
        waiting.addProperty("accountId", account.get("id").getAsString());
        waiting.addProperty("otp", newOtp());
        pending.put(account.get("id").getAsString(), waiting);
        call.reply(200, accountAnswer(account.get("id").getAsInt(), "7000001", "OTP sent"));
    }

    private static JsonObject accountAnswer(int accountId, String status, String description) {
        JsonObject responseStatus = new JsonObject();
        responseStatus.addProperty("statusCode", status);
        responseStatus.addProperty("statusDesc", description);
        JsonObject answer = new JsonObject();
        answer.addProperty("paymentAccountId", accountId);
        answer.add("responseStatus", responseStatus);
        return answer;
    }

    /** The waiting item that the request names: the batch of a payment, else the account. */
    private JsonObject waitingFor(JsonObject request, String owner) {
        String batch = StubServer.str(request, "batchId", "");
        JsonObject waiting = pending.get(batch.isEmpty() ? StubServer.str(request, "paymentAccountId", "") : batch);
        return waiting != null && StubServer.str(waiting, "owner", "").equalsIgnoreCase(owner) ? waiting : null;
    }

    private void verifyAccountOtp(Call call, String owner) throws IOException {
        JsonObject request = call.json();
        JsonObject waiting = waitingFor(request, owner);
        int accountId = parseInt(StubServer.str(request, "paymentAccountId", "0"));
        if (waiting == null) {
            call.error(404, "Nothing waits for an OTP here");
        } else if (!StubServer.str(waiting, "otp", "").equals(StubServer.str(request, "otpCode", ""))) {
            call.reply(200, accountAnswer(accountId, "6000002", "Invalid OTP"));
        } else {
            pending.values().remove(waiting);
            if (StubServer.str(waiting, "kind", "").equals("account")) {
                account(owner, StubServer.str(waiting, "accountId", ""), null).addProperty("active", true);
            } else {
                settle(waiting);
            }
            call.reply(200, accountAnswer(accountId, "6000001", "Verified"));
        }
    }

    private void resendAccountOtp(Call call, String owner) throws IOException {
        JsonObject waiting = waitingFor(call.json(), owner);
        if (waiting == null) {
            call.error(404, "Nothing waits for an OTP here");
            return;
        }
        waiting.addProperty("otp", newOtp());
        call.reply(200, accountAnswer(parseInt(StubServer.str(call.json(), "paymentAccountId", "0")), "5000001", "OTP sent"));
    }

    private void deleteAccount(Call call, String owner, String id, String code) throws IOException {
        JsonObject account = account(owner, id, code);
        if (account == null) {
            call.error(404, "No such payment account");
            return;
        }
        synchronized (accounts) {
            accounts.remove(account);
        }
        call.reply(200, new JsonPrimitive(true));
    }

    /** The caller's active saved credit cards as CreditCard {creditCardId, creditCardNumber, type, defaultCard}. */
    private JsonArray cards(String owner) {
        JsonArray answer = new JsonArray();
        synchronized (accounts) {
            for (JsonElement e : accounts) {
                JsonObject a = e.getAsJsonObject();
                if (!StubServer.str(a, "owner", "").equalsIgnoreCase(owner) || (a.has("active") && !a.get("active").getAsBoolean())
                        || !code(option(a.get("paymentOptionId").getAsInt())).equals("CREDIT_CARD")) continue;
                JsonObject card = new JsonObject();
                card.addProperty("creditCardId", StubServer.str(a, "id", ""));
                for (JsonElement d : a.getAsJsonArray("accountDetails")) {
                    card.add(StubServer.str(d.getAsJsonObject(), "fieldName", ""), d.getAsJsonObject().get("fieldValue"));
                }
                card.add("defaultCard", a.get("defaultAccount"));
                answer.add(card);
            }
        }
        return answer;
    }

    private void setDefault(Call call, String owner, String id, String code) throws IOException {
        JsonObject account = account(owner, id, code);
        if (account == null) {
            call.error(404, "No such payment account");
            return;
        }
        int optionId = account.get("paymentOptionId").getAsInt();
        synchronized (accounts) {
            for (JsonElement e : accounts) {
                JsonObject a = e.getAsJsonObject();
                if (StubServer.str(a, "owner", "").equalsIgnoreCase(owner) && a.get("paymentOptionId").getAsInt() == optionId) {
                    a.addProperty("defaultAccount", a == account);
                }
            }
        }
        call.reply(200, new JsonPrimitive(true));
    }

    // ---- charging

    /**
     * Why the account can't pay the amount, or null when it can: declined by the gateway, over
     * the option's maximum, or more than a wallet's balance.
     */
    private String refusal(JsonObject account, double amount) {
        JsonObject option = option(account.get("paymentOptionId").getAsInt());
        if (amount > option.get("maximumAmount").getAsDouble()) return "The amount is over the limit of this payment method";
        if ("NOQODI".equals(code(option)) && amount > account.get("balance").getAsDouble()) return "The wallet's balance is too low";
        if (!approving) return "Declined by the payment gateway";
        return null;
    }

    private JsonObject charge(String service, JsonObject account, String nickname, double amount, String status) {
        JsonObject charge = new JsonObject();
        charge.addProperty("service", service);
        charge.addProperty("account", account.get("id").getAsString());
        charge.addProperty("nickname", nickname);
        charge.addProperty("amount", amount);
        charge.addProperty("status", status);
        charge.addProperty("owner", StubServer.str(account, "owner", ""));
        charge.addProperty("time", System.currentTimeMillis());
        charge.addProperty("reference", "TX" + nextId.incrementAndGet());
        synchronized (charges) {
            charges.add(charge);
        }
        return charge;
    }

    /** The owner's charges that are payments, latest first, in the app's Transaction form. */
    private JsonArray history(String owner) {
        JsonArray answer = new JsonArray();
        List<JsonObject> charged = charges();
        for (int i = charged.size() - 1; i >= 0; i--) {
            JsonObject charge = charged.get(i);
            String status = StubServer.str(charge, "status", "");
            if (!StubServer.str(charge, "owner", "").equalsIgnoreCase(owner) || !(status.equals("PAID") || status.equals("FAILED"))) continue;
            JsonObject account = account(owner, StubServer.str(charge, "account", ""), null);
            JsonObject transaction = new JsonObject();
            transaction.addProperty("transactionId", StubServer.str(charge, "reference", ""));
            transaction.addProperty("serviceCode", StubServer.str(charge, "service", ""));
            transaction.addProperty("serviceNameEn", StubServer.str(charge, "service", ""));
            transaction.addProperty("serviceNameAr", StubServer.str(charge, "service", ""));
            transaction.addProperty("accountNickname", StubServer.str(charge, "nickname", ""));
            transaction.addProperty("paymentMethod", account == null ? "" : StubServer.str(account, "nickname", ""));
            transaction.addProperty("amount", String.format(Locale.ENGLISH, "%.2f", charge.get("amount").getAsDouble()));
            transaction.addProperty("status", status.equals("PAID") ? "SUCCESS" : "FAILED");
            transaction.addProperty("transactionDate", charge.get("time").getAsLong());
            answer.add(transaction);
        }
        return answer;
    }

    /** An OTP-confirmed wallet payment: the wallet is debited and its charge marked paid. */
    private void settle(JsonObject waiting) {
        JsonObject account = account(StubServer.str(waiting, "owner", ""), StubServer.str(waiting, "accountId", ""), null);
        double amount = waiting.get("amount").getAsDouble();
        account.addProperty("balance", account.get("balance").getAsDouble() - amount);
        charge(StubServer.str(waiting, "service", ""), account, StubServer.str(waiting, "nickname", ""), amount, "PAID");
    }

    private void pay(Call call, String owner) throws IOException {
        JsonArray bills = JsonParser.parseString(call.body).getAsJsonArray();
        JsonArray answer = new JsonArray();
        for (JsonElement b : bills) {
            JsonObject bill = b.getAsJsonObject();
            JsonObject account = account(owner, StubServer.str(bill, "creditCardId", ""), null);
            if (account == null) {
                call.error(404, "No such payment account");
                return;
            }
            boolean wallet = "NOQODI".equals(code(option(account.get("paymentOptionId").getAsInt())));
            String service = StubServer.str(bill, "serviceCode", "");
            JsonArray accountPayments = new JsonArray();
            for (JsonElement a : bill.getAsJsonArray("accountList")) {
                JsonObject billAccount = a.getAsJsonObject();
                double amount = parseAmount(StubServer.str(billAccount, "balance", ""));
                if (amount <= 0) {
                    call.error(400, "Invalid amount for " + StubServer.str(billAccount, "nickname", ""));
                    return;
                }
                String nickname = StubServer.str(billAccount, "nickname", "");
                String refusal = refusal(account, amount);
                JsonObject payment = new JsonObject();
                payment.addProperty("transactionId", "TX" + nextId.incrementAndGet());
                payment.addProperty("nickname", nickname);
                payment.addProperty("amount", String.format(Locale.ENGLISH, "%.2f", amount));
                if (refusal != null) {
                    payment.add("transactionId", charge(service, account, nickname, amount, "FAILED").get("reference"));
                    payment.addProperty("status", "2");
                    payment.addProperty("statusDescription", refusal);
                } else if (wallet) {
                    String batch = "B" + nextId.incrementAndGet();
                    JsonObject waiting = new JsonObject();
                    waiting.addProperty("owner", owner);
                    waiting.addProperty("kind", "transaction");
                    waiting.addProperty("accountId", account.get("id").getAsString());
                    waiting.addProperty("service", service);
                    waiting.addProperty("nickname", nickname);
                    waiting.addProperty("amount", amount);
                    waiting.addProperty("otp", newOtp());
                    pending.put(batch, waiting);
                    payment.addProperty("batchId", batch);
                    payment.addProperty("status", "3");
                    payment.addProperty("statusDescription", "Waiting for the wallet's OTP");
                } else {
                    payment.add("transactionId", charge(service, account, nickname, amount, "PAID").get("reference"));
                    payment.addProperty("status", "1");
                    payment.addProperty("statusDescription", "Paid");
                }
                accountPayments.add(payment);
            }
            JsonObject response = new JsonObject();
            response.addProperty("serviceCode", service);
            response.add("accountPayments", accountPayments);
            answer.add(response);
        }
        call.reply(200, answer);
    }

    private void register3DSecure(Call call, String owner) throws IOException {
        JsonObject request = call.json();
        JsonObject paymentRequest = request.has("paymentRequest") && request.get("paymentRequest").isJsonObject()
                ? request.getAsJsonObject("paymentRequest") : null;
        JsonObject account = paymentRequest == null ? null : account(owner, StubServer.str(paymentRequest, "creditCardId", ""), "CREDIT_CARD");
        if (account == null) {
            call.error(400, "A payment request with one of the customer's cards is needed");
            return;
        }
        double amount = 0;
        for (JsonElement a : paymentRequest.getAsJsonArray("accountList")) {
            amount += parseAmount(StubServer.str(a.getAsJsonObject(), "balance", ""));
        }
        charge(StubServer.str(paymentRequest, "serviceCode", ""), account, "", amount, "3DS_REGISTERED");
        JsonObject registered = new JsonObject();
        registered.addProperty("transactionType", "3DS");
        registered.addProperty("transactionId", "TX" + nextId.incrementAndGet());
        registered.addProperty("transactionAmount", amount);
        registered.addProperty("transactionTime", System.currentTimeMillis());
        registered.addProperty("responseToken", UUID.randomUUID().toString());
        // The gateway answers the JSON as an escaped string.
        call.send(200, new JsonPrimitive(registered.toString()).toString(), "application/json; charset=utf-8");
    }

    // ---- mWallet transactions

    private static String entry(JsonObject transaction, String name) {
        for (JsonElement e : transaction.getAsJsonObject("transaction").getAsJsonArray("properties")) {
            if (name.equals(StubServer.str(e.getAsJsonObject(), "name", null))) return StubServer.str(e.getAsJsonObject(), "value", null);
        }
        return null;
    }

    /** SHA-256 of serviceKey|requestId|requestTime|creditCardId|name=value&..., as the app computes it. */
    private static boolean checksumMatches(JsonObject transaction) {
        JsonObject header = transaction.getAsJsonObject("header");
        StringBuilder input = new StringBuilder();
        for (String field : new String[]{"serviceKey", "requestId", "requestTime", "creditCardId"}) {
            input.append(StubServer.str(header, field, "")).append('|');
        }
        JsonArray entries = transaction.getAsJsonObject("transaction").getAsJsonArray("properties");
        for (int i = 0; i < entries.size(); i++) {
            if (i > 0) input.append('&');
            JsonObject e = entries.get(i).getAsJsonObject();
            input.append(StubServer.str(e, "name", "")).append('=').append(StubServer.str(e, "value", ""));
        }
        return sha256(input.toString()).equals(StubServer.str(header, "checksum", ""));
    }

    private static JsonObject transactionAnswer(String status, String description, String transactionStatus, String... properties) {
        JsonArray array = new JsonArray();
        for (int i = 0; i + 1 < properties.length; i += 2) {
            JsonObject p = new JsonObject();
            p.addProperty("name", properties[i]);
            p.addProperty("value", properties[i + 1]);
            array.add(p);
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("statusCode", status);
        transaction.addProperty("statusDescription", description);
        transaction.addProperty("transactionStatus", transactionStatus);
        transaction.add("properties", array);
        JsonObject answer = new JsonObject();
        answer.add("transaction", transaction);
        return answer;
    }

    private void transaction(Call call, String owner) throws IOException {
        JsonObject request = call.json();
        JsonObject header = request.getAsJsonObject("header");
        // The service key is taken as the app sends it: the app hides its wallet keys, empty in this tree.
        if (!checksumMatches(request)) {
            call.error(400, "Invalid transaction header or checksum");
            return;
        }
        boolean wallet = "NOQODI".equals(StubServer.str(header, "paymentOption", ""));
        JsonObject account = wallet ? account(owner, String.valueOf(entry(request, "paymentAccountId")), "NOQODI")
                : account(owner, StubServer.str(header, "creditCardId", ""), "CREDIT_CARD");
        String amountText = entry(request, "transaction-amount") != null ? entry(request, "transaction-amount") : entry(request, "amount");
        double amount = parseAmount(amountText);
        if (account == null || amount <= 0) {
            call.error(400, account == null ? "No such payment account" : "Invalid amount");
            return;
        }
        String service = StubServer.str(header, "serviceKey", "");
        String refusal = refusal(account, amount);
        String reference = "MP" + nextId.incrementAndGet();
        if (refusal != null) {
            charge(service, account, "", amount, "FAILED");
            call.error(402, refusal);
        } else if (wallet) {
            JsonObject waiting = new JsonObject();
            waiting.addProperty("owner", owner);
            waiting.addProperty("kind", "transaction");
            waiting.addProperty("accountId", account.get("id").getAsString());
            waiting.addProperty("service", service);
            waiting.addProperty("nickname", "");
            waiting.addProperty("amount", amount);
            waiting.addProperty("otp", newOtp());
            pending.put(reference, waiting);
            call.reply(200, transactionAnswer("7000001", "OTP sent", "PENDING", "mPayReferenceNumber", reference));
        } else {
            // The transaction's entries go with the charge, so that a service can tell what was paid.
            charge(service, account, "", amount, "PAID").add("properties", request.getAsJsonObject("transaction").get("properties"));
            boolean v2 = "2".equals(call.exchange.getRequestHeaders().getFirst("transactionStatusVersion"));
            call.reply(200, transactionAnswer("0", "Paid", v2 ? "SUCCESS" : "1", "mPayReferenceNumber", reference,
                    "epayServiceProviderTransactionNo", "EP" + nextId.incrementAndGet(), "degTransactionNo", "DEG" + nextId.incrementAndGet()));
        }
    }

    private JsonObject waitingTransaction(JsonObject request, String owner) {
        JsonObject waiting = pending.get(String.valueOf(entry(request, "mPayReferenceNumber")));
        return waiting != null && StubServer.str(waiting, "owner", "").equalsIgnoreCase(owner) ? waiting : null;
    }

    private void verifyTransactionOtp(Call call, String owner) throws IOException {
        JsonObject request = call.json();
        JsonObject waiting = waitingTransaction(request, owner);
        String reference = entry(request, "mPayReferenceNumber");
        if (waiting == null || !checksumMatches(request)) {
            call.error(400, "No transaction waits for this OTP");
        } else if (!StubServer.str(waiting, "otp", "").equals(entry(request, "transaction-otp"))) {
            call.reply(200, transactionAnswer("6000002", "Invalid OTP", "PENDING", "mPayReferenceNumber", reference));
        } else {
            pending.remove(reference);
            settle(waiting);
            call.reply(200, transactionAnswer("6000001", "Verified", "SUCCESS", "mPayReferenceNumber", reference,
                    "epayServiceProviderTransactionNo", "EP" + nextId.incrementAndGet()));
        }
    }

    private void resendTransactionOtp(Call call, String owner) throws IOException {
        JsonObject request = call.json();
        JsonObject waiting = waitingTransaction(request, owner);
        if (waiting == null) {
            call.error(400, "No transaction waits for an OTP");
            return;
        }
        waiting.addProperty("otp", newOtp());
        call.reply(200, transactionAnswer("5000001", "OTP sent", "PENDING", "mPayReferenceNumber", entry(request, "mPayReferenceNumber")));
    }

    // ---- helpers

    private String newOtp() {
        lastOtp = String.format(Locale.ENGLISH, "%06d", random.nextInt(1000000));
        return lastOtp;
    }

    private static double parseAmount(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
