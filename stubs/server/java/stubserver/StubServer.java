package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement server: stands in for the app's backends, which can't be reached here. One JDK
 * HttpServer on 127.0.0.1 with one handler group per backend, each under the app's full path
 * below its MDubaiUrls base URL (scheme and host replaced by {@link #url}). State is loaded at
 * start from the JSON files in stubs/server/data/ (or -Dstubserver.data) and changed by the calls;
 * nothing is written back.
 */
public final class StubServer {

    static final int EXPIRES_IN = 3600;

    public final String url;
    /** The folder of the handlers' data files. */
    private final Path dataDir;
    final HttpServer http;
    /** users.json: registered and guest customers, with their password and token claims. */
    final JsonArray users;
    /** userdata.json: user data records, each with id, objectTypeId, owner (a user uuid), names and body. */
    final JsonArray userData;
    /** lookups.json: "lookups" by key and "configs" by lookup name and type. */
    final JsonObject lookups;
    /** userconfig.json: services and whether guests may use them. */
    final JsonObject userConfig;
    /** Issued access, id and refresh tokens, and one-time access codes, to their principal. */
    final Map<String, Token> tokens = new ConcurrentHashMap<>();
    final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** Seconds that the access and id tokens issued from now on stay valid (their expires_in). */
    private volatile int tokenLifetime = EXPIRES_IN;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /** The payment gateway and wallet stand-in (payments.json); tests approve payments through it. */
    final PaymentHandler payments;
    /** The providers' bills and linked accounts (bills.json); the dashboard's tiles read them. */
    final BillsHandler bills;
    /** A customer's forgotten password (codes, process tokens); tests read the codes sent. */
    final PasswordHandler passwords;
    /** The UAE PASS stand-in (uaepass.json); tests sign its device session in. */
    final UaePassHandler uaePass;
    /** Claims that the id tokens of a refresh token's session carry in place of the principal's. */
    private final Map<String, JsonObject> sessionClaims = new ConcurrentHashMap<>();
    /** The complaints and suggestions services (feedback.json); tests read what they received. */
    final FeedbackHandler feedback;
    /** Report an accident (reportaccident.json); tests read the final reports received. */
    final ReportAccidentHandler accidents;
    /** The journey engine (data/journeys); tests read the params a journey was opened with. */
    final JourneyHandler journeys;
    /** The car licence renewal (renewal.json); tests read the deliveries taken. */
    final RenewalHandler renewals;
    /** The trivia challenge (trivia.json); tests read the results kept. */
    final TriviaHandler trivia;
    /** The checks and OTPs of a new customer's registration (served in CustomerHandler's paths). */
    final RegistrationOtps registration = new RegistrationOtps(this);

    static final class Token {
        final JsonObject principal;
        final String kind;
        final long expiresAt;

        Token(JsonObject principal, String kind, long expiresAt) {
            this.principal = principal;
            this.kind = kind;
            this.expiresAt = expiresAt;
        }
    }

    private StubServer(int port, Path data) throws IOException {
        dataDir = data;
        users = read(data, "users.json").getAsJsonObject().getAsJsonArray("users");
        userData = read(data, "userdata.json").getAsJsonObject().getAsJsonArray("records");
        lookups = read(data, "lookups.json").getAsJsonObject();
        userConfig = read(data, "userconfig.json").getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/oauth2/", new IdsHandler(this));
        http.createContext("/secure/dsg/mpaysubscription/", new CustomerHandler(this));
        http.createContext("/secure/dsg/mwallet/", payments = new PaymentHandler(this));
        http.createContext("/secure/dsg/userdata/", new UserDataHandler(this));
        http.createContext("/secure/dsg/userdata/5.0.0/image", new UserImageHandler(this));
        http.createContext("/secure/dsg/lookups/", new LookupsHandler(this));
        http.createContext("/secure/brinorio/config/", new ConfigHandler(this));
        http.createContext("/secure/mbrhe/loancalculator/", new LoanCalculatorHandler(this));
        http.createContext("/secure/zakat/calculation/", new ZakatFundHandler(this));
        http.createContext("/secure/dsg/mpaysubscription/5.0.0/payment/services", new MpayServicesHandler(this));
        http.createContext("/secure/dsg/happinessmeter/", new HappinessHandler(this));
        http.createContext("/secure/dubaipolice/accident/", new AccidentsHandler(this));
        http.createContext("/secure/cda/volunteers/", new CdaVolunteerHandler(this));
        http.createContext("/secure/iacad/mosquelocator/", new MosquesHandler(this));
        http.createContext(NearbyPlacesHandler.PATH, new NearbyPlacesHandler(this));
        http.createContext("/secure/iacad/prayertime/", new PrayerTimesHandler(this));
        http.createContext("/secure/rera/transactions/", new PropertyTransactionsHandler(this));
        http.createContext("/LifeEvents/", new RashidChatHandler(this));
        http.createContext("/Business/", new RashidChatHandler(this, "watson.json", "/Business/"));
        http.createContext("/secure/sdg/brinorio/paperless/5.0.0/api/dashboard/", new DashboardHandler(this));
        http.createContext("/idshub/", uaePass = new UaePassHandler(this, read(data, "uaepass.json")));
        http.createContext("/secure/dsg/mpaysubscription/5.0.0/uaepass/", uaePass);
        http.createContext(UaePassHandler.SIGNING, uaePass);
        http.createContext(DeclarationHandler.PATH, new DeclarationHandler(this));
        http.createContext("/secure/enoc/", new EnocHandler(this));
        http.createContext(EjariHandler.LOOKUPS, new EjariHandler(this));
        http.createContext(DoctorsHandler.PATH, new DoctorsHandler(this));
        http.createContext(ReraHandler.PATH, new ReraHandler(this));
        http.createContext(VillasHandler.PATH, new VillasHandler(this));
        http.createContext(DedHandler.PATH, new DedHandler(this));
        DedTradeNameHandler tradeNames = new DedTradeNameHandler(this);
        http.createContext(DedTradeNameHandler.PATH, tradeNames);
        http.createContext(DedTradeNameHandler.TRANSACTIONS, tradeNames);
        DewaHandler dewa = new DewaHandler(this);
        for (String path : DewaHandler.PATHS) http.createContext(path, dewa);
        DewaMoveInHandler moveIn = new DewaMoveInHandler(this, dewa);
        for (String path : DewaMoveInHandler.PATHS) http.createContext(path, moveIn);
        http.createContext(EjariHandler.ENQUIRY, new EjariHandler(this));
        ParkingHandler parking = new ParkingHandler(this);
        http.createContext("/secure/rta/", parking);
        http.createContext("/secure/sdg/brinorio/paperless/5.0.0/api/entity/rta/", parking);
        journeys = new JourneyHandler(this, data);
        http.createContext("/secure/sdg/paperless/5.0.0/api/journey", journeys);
        http.createContext("/secure/sdg/brinorio/paperless/5.0.0/api/journey", journeys);
        journeys.lists = new JourneyListsHandler(this);
        http.createContext(JourneyListsHandler.PATH, journeys.lists);
        http.createContext(EventsHandler.PATH, new EventsHandler(this));
        http.createContext(DMLandsHandler.PATH, new DMLandsHandler(this));
        bills = new BillsHandler(this, data);
        http.createContext("/secure/dsg/mpaysubscription/5.0.0/payment/bills", bills);
        http.createContext("/secure/dsg/mpaysubscription/5.0.0/payment/accounts", bills);
        http.createContext("/secure/dsg/mpaysubscription/5.0.0/payment/subscribedentities", bills);
        http.createContext("/secure/dsg/mpaysubscription/5.0.0/subscription/", bills);
        ProviderCustomersHandler providerCustomers = new ProviderCustomersHandler(this);
        http.createContext(ProviderCustomersHandler.DU, providerCustomers);
        http.createContext(ProviderCustomersHandler.RTA, providerCustomers);
        http.createContext(FlightInfoHandler.PATH, new FlightInfoHandler(this));
        http.createContext(FeedbackHandler.PATH, feedback = new FeedbackHandler(this));
        http.createContext(TriviaHandler.PATH, trivia = new TriviaHandler(this));
        MapsHandler maps = new MapsHandler(this);
        http.createContext(MapsHandler.PATH, maps);
        http.createContext(MapsHandler.MAKANI, maps);
        DPFinesHandler dpFines = new DPFinesHandler(this);
        for (String path : new String[] {DPFinesHandler.FINES, DPFinesHandler.PAYMENT, DPFinesHandler.LOOKUP}) http.createContext(path, dpFines);
        journeys.lists.add("dpfines", dpFines::journeyFines);
        http.createContext(TaxiHandler.PATH, new TaxiHandler(this));
        http.createContext(VehiclesHandler.PATH, new VehiclesHandler(this));
        http.createContext(RenewalHandler.PATH, renewals = new RenewalHandler(this));
        http.createContext(CarAgenciesHandler.PATH, new CarAgenciesHandler(this));
        http.createContext(DLDHandler.PATH, new DLDHandler(this));
        accidents = new ReportAccidentHandler(this);
        for (String path : new String[] {ReportAccidentHandler.PATH, ReportAccidentHandler.MW_PATH, ReportAccidentHandler.UPLOAD_PATH}) http.createContext(path, accidents);
        http.createContext("/secure/dsg/mpaysubscription/5.0.0/customer/password/", passwords = new PasswordHandler(this));
        http.createContext("/", new StubHandler(this) {
            @Override
            void serve(Call call) throws IOException {
                call.error(404, "No stub for " + call.path);
            }
        });
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts the server on the given port (0: a free one), with the data in stubs/server/data. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Paths.get(System.getProperty("stubserver.data", "stubs/server/data")));
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    /** "METHOD path?query" of every request received, in order. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The payment gateway and wallet: declines every payment until setApproving(true). */
    public PaymentHandler payments() {
        return payments;
    }

    public FeedbackHandler feedback() {
        return feedback;
    }

    public ReportAccidentHandler accidents() {
        return accidents;
    }

    public JourneyHandler journeys() {
        return journeys;
    }

    public RenewalHandler renewals() {
        return renewals;
    }

    public TriviaHandler trivia() {
        return trivia;
    }

    /** A new customer's registration checks and OTPs; tests read the OTPs sent. */
    public RegistrationOtps registration() {
        return registration;
    }

    /** The forgotten password: tests read the reset codes sent. */
    public PasswordHandler passwords() {
        return passwords;
    }

    /** The UAE PASS stand-in: tests sign the device's UAE PASS session in through it. */
    public UaePassHandler uaePass() {
        return uaePass;
    }

    /** Sets the lifetime of the tokens issued from now on; 0 issues tokens that have already expired. */
    public void setTokenLifetime(int seconds) {
        tokenLifetime = seconds;
    }

    /**
     * Signs a user in with a password, as the app's IDS client does, through this server's own
     * token route (so it is received like any call); answers the token JSON.
     */
    public JsonObject passwordSignIn(String username, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "/oauth2/token").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("grant_type=password&username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new IOException("sign-in refused: " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer listening on " + server.url);
    }

    /** A file of the server's data folder, parsed: the handlers' data. */
    JsonElement data(String name) throws IOException {
        return read(dataDir, name);
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    }

    static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    JsonObject findUser(String email) {
        synchronized (users) {
            for (JsonElement e : users) {
                if (str(e.getAsJsonObject(), "emailAddress", "").equalsIgnoreCase(email)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The principal of a live token of the given kind, or null. */
    JsonObject principal(String token, String kind) {
        Token t = token == null ? null : tokens.get(token);
        return t != null && t.kind.equals(kind) && t.expiresAt > System.currentTimeMillis() ? t.principal : null;
    }

    String newToken(JsonObject principal, String kind, long expiresAt) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Token(principal, kind, expiresAt));
        return token;
    }

    /**
     * The IDS token answer: an access token, an id token (an unsigned JWT, "alg":"none", with the
     * claims that the app reads) and the given refresh token, or a new one.
     */
    JsonObject issue(JsonObject principal, String refreshToken) {
        return issue(principal, refreshToken, refreshToken == null ? null : sessionClaims.get(refreshToken));
    }

    /** As above, with the claims (userStatusCode, loginSource) that override the principal's. */
    JsonObject issue(JsonObject principal, String refreshToken, JsonObject override) {
        long now = System.currentTimeMillis();
        int lifetime = tokenLifetime;
        long exp = now + lifetime * 1000L;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", url + "/oauth2");
        claims.addProperty("sub", str(principal, "uuid", ""));
        claims.addProperty("aud", "mdubai");
        claims.addProperty("iat", now / 1000);
        claims.addProperty("exp", exp / 1000);
        claims.addProperty("jti", UUID.randomUUID().toString());
        claims.addProperty("userStatusCode", principal.has("userStatusCode") ? principal.get("userStatusCode").getAsInt() : 0);
        claims.addProperty("loginSource", str(principal, "loginSource", "MPAY"));
        claims.addProperty("idn", str(principal, "nationalId", ""));
        claims.addProperty("mpayUser", str(principal, "emailAddress", ""));
        if (override != null) {
            for (Map.Entry<String, JsonElement> e : override.entrySet()) claims.add(e.getKey(), e.getValue());
        }
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String jwt = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        tokens.put(jwt, new Token(principal, "access", exp));
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", newToken(principal, "access", exp));
        answer.addProperty("id_token", jwt);
        String refresh = refreshToken != null ? refreshToken : newToken(principal, "refresh", Long.MAX_VALUE);
        if (override != null) sessionClaims.put(refresh, override);
        answer.addProperty("refresh_token", refresh);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", lifetime);
        answer.addProperty("scope", "openid");
        return answer;
    }
}
