/*
 * Part of the stand-in for the company's servers: the AEPS API. Customers' bank accounts are kept
 * by Aadhaar number and bank IIN; a capture matches when its Data is the finger template on record.
 * Transactions need the agent's two-factor check of the day (else FP069) and move real money.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import static backend.BackendServer.fail;
import static backend.BackendServer.money;
import static backend.BackendServer.refused;
import static backend.BackendServer.success;
import static backend.BackendServer.text;

class AepsRoutes {
    private final BackendServer backend;
    private final Random random = new Random();

    private AepsRoutes(BackendServer backend) {
        this.backend = backend;
    }

    static void register(BackendServer backend) {
        AepsRoutes aeps = new AepsRoutes(backend);
        backend.routes.put("IsUserOnboard", aeps::isOnboard);
        backend.routes.put("UserOnboarding", aeps::onboard);
        backend.routes.put("AccountDetails", aeps::accountDetails);
        backend.routes.put("BankList", aeps::bankList);
        backend.routes.put("sendOtp", aeps::sendOtp);
        backend.routes.put("verifyOtp", aeps::verifyOtp);
        backend.routes.put("Twofa", aeps::twoFactor);
        backend.routes.put("BalanceInquiry", request -> aeps.transaction(request, "AEPS", false, false));
        backend.routes.put("MiniStatement", request -> aeps.transaction(request, "AEPS", false, true));
        backend.routes.put("CashWithdrawal", request -> aeps.transaction(request, "AEPS", true, false));
        backend.routes.put("AadhaarPay", request -> aeps.transaction(request, "AP", true, false));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private Object isOnboard(BackendServer.Request request) {
        JsonObject user = backend.session(request);
        if (user == null) return refused();
        JsonObject answer = new JsonObject();
        JsonObject aeps = user.getAsJsonObject("aeps");
        answer.addProperty("isOnboard", aeps == null ? "No" : "Yes");
        if (aeps != null) {
            for (String field : new String[] {"otpVerified", "mobileNumber", "aadhaarNumber", "latitude", "longitude"}) {
                answer.addProperty(field, text(aeps, field));
            }
        }
        return success(answer);
    }

    /** Records the application; the user is onboarded from then on, at the shop's registered position. */
    private Object onboard(BackendServer.Request request) {
        JsonObject user = backend.session(request);
        if (user == null) return refused();
        if (user.has("aeps")) return fail("You are already onboarded");
        String mobile = text(request.app(), "mobileNumber");
        if (!mobile.matches("[0-9]{10,}")) return fail("Invalid mobile number");
        JsonObject aeps = new JsonObject();
        aeps.addProperty("applicationType", text(request.app(), "applicationType"));
        aeps.addProperty("mobileNumber", mobile);
        aeps.addProperty("otpVerified", "No");
        aeps.addProperty("aadhaarNumber", "");
        aeps.addProperty("latitude", text(user, "shopLatitude"));
        aeps.addProperty("longitude", text(user, "shopLongitude"));
        user.add("aeps", aeps);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Your application has been submitted");
        return success(answer);
    }

    private Object accountDetails(BackendServer.Request request) {
        JsonObject user = backend.session(request);
        if (user == null) return refused();
        if (!user.has("account")) return fail("No account details found");
        JsonObject answer = new JsonObject();
        answer.add("accountDetail", user.getAsJsonObject("account"));
        return success(answer);
    }

    private Object bankList(BackendServer.Request request) {
        if (backend.session(request) == null) return refused();
        String type = text(request.app(), "bankType");
        JsonArray banks = new JsonArray();
        for (JsonElement element : backend.state.getAsJsonArray("banks")) {
            JsonObject bank = element.getAsJsonObject();
            if (bank.getAsJsonArray("types").toString().contains("\"" + type + "\"")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("bankName", text(bank, "bankName"));
                entry.addProperty("iinNo", text(bank, "iinNo"));
                banks.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("bankList", banks);
        return success(answer);
    }

    private JsonObject agent(BackendServer.Request request) {
        JsonObject user = backend.session(request);
        return user == null ? null : user.getAsJsonObject("aeps");
    }

    private Object sendOtp(BackendServer.Request request) {
        JsonObject aeps = agent(request);
        if (aeps == null) return refused();
        String mobile = text(aeps, "mobileNumber");
        if (!mobile.equals(text(request.app(), "mobileNumber"))) return fail("This mobile number is not registered for AEPS");
        aeps.addProperty("otp", String.format("%06d", random.nextInt(1_000_000)));
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "OTP sent to ******" + mobile.substring(mobile.length() - 4));
        return success(answer);
    }

    private Object verifyOtp(BackendServer.Request request) {
        JsonObject aeps = agent(request);
        if (aeps == null) return refused();
        if (!aeps.has("otp") || !text(aeps, "otp").equals(text(request.app(), "otp"))) return fail("Invalid OTP");
        aeps.remove("otp");
        aeps.addProperty("otpVerified", "Yes");
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "OTP verified");
        return success(answer);
    }

    /** The Data of the capture the app sent: its PID_DATA as the app turned it into JSON. */
    private static String capture(JsonObject app) {
        try {
            JsonObject pid = JsonParser.parseString(text(app, "pidData")).getAsJsonObject().getAsJsonObject("PidData");
            return text(pid.getAsJsonObject("Data"), "content");
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static JsonObject reply(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", code);
        answer.addProperty("message", message);
        return answer;
    }

    private Object twoFactor(BackendServer.Request request) {
        JsonObject aeps = agent(request);
        if (aeps == null) return refused();
        String type = text(request.app(), "transType");
        if (!type.equals("AEPS") && !type.equals("AP")) return fail("Unknown service " + type);
        if (!capture(request.app()).equals(text(aeps, "finger"))) {
            return success(reply("TF01", "Fingerprint did not match. Please try again"));
        }
        aeps.addProperty("twofa" + type, today());
        return success(reply("00", "Two factor authentication successful"));
    }

    private JsonObject customer(String aadhaar, String iin) {
        for (JsonElement element : backend.state.getAsJsonArray("customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (text(customer, "aadhaarNumber").equals(aadhaar) && text(customer, "iinNo").equals(iin)) return customer;
        }
        return null;
    }

    /** A balance enquiry, mini statement, withdrawal or Aadhaar pay for the customer's account. */
    private Object transaction(BackendServer.Request request, String service, boolean movesMoney, boolean statement) {
        JsonObject user = backend.session(request);
        if (user == null) return refused();
        JsonObject app = request.app();
        JsonObject aeps = user.getAsJsonObject("aeps");
        if (aeps == null) return fail("You are not onboarded for AEPS");
        if (!text(aeps, "twofa" + service).equals(today())) {
            return success(reply("FP069", "Two factor authentication is due for today"));
        }
        JsonObject customer = customer(text(app, "aadhaarNumber"), text(app, "transType"));
        if (customer == null) return fail("No account found for this Aadhaar number in the selected bank");
        if (!capture(app).equals(text(customer, "finger"))) return fail("Biometric data did not match");
        double balance = customer.get("balance").getAsDouble();
        JsonObject answer = reply("00", "Transaction successful");
        answer.addProperty("bankRrn", String.valueOf(100000000000L + (long) (random.nextDouble() * 899999999999L)));
        if (movesMoney) {
            double amount;
            try {
                amount = Double.parseDouble(text(app, "amount"));
            } catch (NumberFormatException e) {
                return fail("Invalid amount");
            }
            if (amount <= 0) return fail("Invalid amount");
            if (amount > balance) return fail("Insufficient balance in the customer's account");
            balance -= amount;
            customer.addProperty("balance", balance);
            user.addProperty("aepsBalance", user.get("aepsBalance").getAsDouble() + amount);
            JsonObject entry = new JsonObject();
            entry.addProperty("date", today());
            entry.addProperty("txnType", "Dr");
            entry.addProperty("amount", money(amount));
            entry.addProperty("narration", service.equals("AP") ? "AADHAAR PAY" : "AEPS WITHDRAWAL");
            customer.getAsJsonArray("entries").add(entry);
            answer.addProperty("transactionAmount", money(amount));
        }
        answer.addProperty("balanceAmount", money(balance));
        if (statement) {
            JsonArray entries = customer.getAsJsonArray("entries");
            JsonArray last = new JsonArray();
            for (int i = Math.max(0, entries.size() - 5); i < entries.size(); i++) last.add(entries.get(i));
            answer.add("miniStatement", last);
        }
        return success(answer);
    }
}
