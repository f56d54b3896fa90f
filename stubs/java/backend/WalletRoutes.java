/*
 * Part of the stand-in for the company's servers: the add-money routes. An order is opened for an
 * amount (with the gateway's charge from data.json); a successful UPI reply, decrypted with the key
 * material that the app's JNI library holds, credits the wallet once.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import e1.AesEncryption;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import static backend.BackendServer.fail;
import static backend.BackendServer.money;
import static backend.BackendServer.refused;
import static backend.BackendServer.success;
import static backend.BackendServer.text;

class WalletRoutes {
    private final BackendServer backend;

    private WalletRoutes(BackendServer backend) {
        this.backend = backend;
    }

    static void register(BackendServer backend) {
        WalletRoutes wallet = new WalletRoutes(backend);
        backend.routes.put("CompanyAccountDetails", wallet::accountDetails);
        backend.routes.put("UpiTokenRequest", request -> wallet.openOrder(request, "UPI"));
        backend.routes.put("pg/PaytmPaymentGatewayTokenRequest", request -> wallet.openOrder(request, "Paytm"));
        backend.routes.put("pg/UpiGatewayTokenRequest", request -> wallet.openOrder(request, "UpiGateway"));
        backend.routes.put("UpiGatewayPage", wallet::gatewayPage);
        backend.routes.put("UpiAddMoney", wallet::addMoney);
    }

    private Object accountDetails(BackendServer.Request request) {
        if (backend.session(request) == null) return refused();
        JsonObject answer = new JsonObject();
        answer.add("pgDetails", backend.state.getAsJsonArray("gateways"));
        answer.add("chargeDetails", backend.state.getAsJsonArray("charges"));
        return success(answer);
    }

    private double chargePercent(String gateway) {
        for (JsonElement charge : backend.state.getAsJsonArray("charges")) {
            if (text(charge.getAsJsonObject(), "pgName").equals(gateway)) {
                return charge.getAsJsonObject().get("charge").getAsDouble();
            }
        }
        return 0;
    }

    /** Opens an order for the amount asked, through the gateway named; answers as that gateway's token call does. */
    private Object openOrder(BackendServer.Request request, String gateway) {
        JsonObject user = backend.session(request);
        if (user == null) return refused();
        double amount;
        try {
            amount = Double.parseDouble(text(request.app(), "amount").trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0)) return fail("Please enter a valid amount");
        double charge = Math.round(amount * chargePercent(gateway)) / 100.0;
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "ORD" + (orders().size() + 1001));
        order.addProperty("userId", text(user, "userId"));
        order.addProperty("gateway", gateway);
        order.addProperty("amount", amount);
        order.addProperty("charge", charge);
        order.addProperty("status", "PENDING");
        orders().add(order);

        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", text(order, "orderId"));
        answer.addProperty("totalAmount", money(amount + charge));
        if (gateway.equals("UPI")) answer.addProperty("upiId", text(backend.state, "upiId"));
        if (gateway.equals("Paytm")) answer.addProperty("key", UUID.randomUUID().toString());
        if (gateway.equals("UpiGateway")) answer.addProperty("payment_url", backend.baseUrl() + "UpiGatewayPage?orderId=" + text(order, "orderId"));
        return success(answer);
    }

    private Object gatewayPage(BackendServer.Request request) {
        JsonObject order = order(request.query == null ? "" : request.query.replace("orderId=", ""));
        if (order == null) return "<html><body><p>Unknown order</p></body></html>";
        return "<html><body><p>Pay " + money(order.get("amount").getAsDouble() + order.get("charge").getAsDouble())
                + " to " + text(backend.state, "upiId") + " for order " + text(order, "orderId") + "</p></body></html>";
    }

    /** The UPI app's reply, encrypted by the app: credits the wallet when the payment succeeded. */
    private Object addMoney(BackendServer.Request request) {
        Map<String, String> reply;
        try {
            String data = URLDecoder.decode(request.query.substring("data=".length()).replace("+", "%2B"), "UTF-8");
            String sealed = new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
            reply = pairs(decrypt(sealed));
        } catch (Exception e) {
            return fail("The payment reply could not be read");
        }
        JsonObject user = backend.session(request, reply.get("userId"), reply.get("tokenNumber"));
        if (user == null) return refused();
        JsonObject order = order(reply.getOrDefault("tokenId", ""));
        if (order == null || !text(order, "userId").equals(text(user, "userId"))) return fail("Unknown order");
        if (!text(order, "status").equals("PENDING")) return fail("This order has been settled already");
        String status = reply.getOrDefault("Status", "");
        if (!status.equalsIgnoreCase("SUCCESS")) {
            order.addProperty("status", "FAILED");
            return fail("Payment " + (status.isEmpty() ? "not completed" : status.toLowerCase()) + ": nothing was added to your wallet");
        }
        double amount = order.get("amount").getAsDouble();
        double balance = user.get("currentBalance").getAsDouble() + amount;
        user.addProperty("currentBalance", balance);
        order.addProperty("status", "PAID");

        JsonObject answer = new JsonObject();
        answer.addProperty("currentBalance", money(balance));
        answer.addProperty("requestAmount", money(amount));
        answer.addProperty("paymentStatus", "SUCCESS");
        answer.addProperty("transactionNumber", reply.getOrDefault("txnId", ""));
        answer.addProperty("totalAmount", money(amount + order.get("charge").getAsDouble()));
        answer.addProperty("transactionCharge", money(order.get("charge").getAsDouble()));
        answer.addProperty("date", new SimpleDateFormat("dd MMM yyyy, HH:mm").format(new Date()));
        answer.addProperty("message", "Money added to your wallet");
        return success(answer);
    }

    private String decrypt(String sealed) throws Exception {
        JsonObject keys = backend.state.getAsJsonObject("addMoneyKeys");
        byte[] key = SecretKeyFactory.getInstance(AesEncryption.KEY_DERIVATION)
                .generateSecret(new PBEKeySpec(text(keys, "secret").toCharArray(),
                        text(keys, "salt").getBytes(StandardCharsets.UTF_8), AesEncryption.ROUNDS, AesEncryption.KEY_BITS))
                .getEncoded();
        byte[] message = Base64.getDecoder().decode(sealed);
        Cipher cipher = Cipher.getInstance(AesEncryption.CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(message, 0, 16));
        return new String(cipher.doFinal(message, 16, message.length - 16), StandardCharsets.UTF_8);
    }

    private static Map<String, String> pairs(String query) {
        Map<String, String> pairs = new HashMap<>();
        for (String pair : query.split("&")) {
            String[] parts = pair.split("=", 2);
            pairs.put(parts[0].trim(), parts.length > 1 ? parts[1].trim() : "");
        }
        return pairs;
    }

    private JsonArray orders() {
        if (!backend.state.has("orders")) backend.state.add("orders", new JsonArray());
        return backend.state.getAsJsonArray("orders");
    }

    private JsonObject order(String orderId) {
        for (JsonElement order : orders()) {
            if (text(order.getAsJsonObject(), "orderId").equals(orderId)) return order.getAsJsonObject();
        }
        return null;
    }
}
