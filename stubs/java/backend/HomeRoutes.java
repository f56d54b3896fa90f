/*
 * Part of the stand-in for the company's servers: sign-in and the home screen's routes (balances,
 * the activation charge, ads and categories), answered from the signed-in user's state.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static backend.BackendServer.fail;
import static backend.BackendServer.money;
import static backend.BackendServer.refused;
import static backend.BackendServer.success;
import static backend.BackendServer.text;

class HomeRoutes {
    private final BackendServer backend;

    private HomeRoutes(BackendServer backend) {
        this.backend = backend;
    }

    static void register(BackendServer backend) {
        HomeRoutes home = new HomeRoutes(backend);
        backend.routes.put("Login", home::login);
        backend.routes.put("GetBalance", home::balance);
        backend.routes.put("PayAccountCharge", home::payCharge);
        backend.routes.put("shopping/CategoryList", home::categories);
    }

    /** Opens a new session for the user whose name and password match. */
    private Object login(BackendServer.Request request) {
        JsonObject app = request.app();
        for (JsonElement element : backend.state.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (text(user, "userName").equals(text(app, "userName")) && text(user, "password").equals(text(app, "password"))) {
                user.addProperty("authKey", UUID.randomUUID().toString());
                user.addProperty("tokenNumber", UUID.randomUUID().toString());
                JsonObject answer = new JsonObject();
                for (String field : new String[] {"authKey", "userId", "tokenNumber", "userType", "name", "parentId"}) {
                    answer.addProperty(field, text(user, field));
                }
                answer.addProperty("currentBalance", money(user.get("currentBalance").getAsDouble()));
                answer.addProperty("aepsBalance", money(user.get("aepsBalance").getAsDouble()));
                answer.addProperty("news", text(backend.state.getAsJsonObject("home"), "news"));
                answer.add("banner", backend.state.getAsJsonObject("home").getAsJsonArray("banner"));
                return success(answer);
            }
        }
        return fail("Invalid user name or password");
    }

    private static double total(JsonObject user) {
        return user.get("activationAmount").getAsDouble() + user.get("transactionAmount").getAsDouble();
    }

    private Object balance(BackendServer.Request request) {
        JsonObject user = backend.session(request);
        if (user == null) return refused();
        JsonObject answer = new JsonObject();
        answer.addProperty("currentBalance", money(user.get("currentBalance").getAsDouble()));
        answer.addProperty("dmtBalance", money(user.get("dmtBalance").getAsDouble()));
        answer.addProperty("aepsBalance", money(user.get("aepsBalance").getAsDouble()));
        for (String field : new String[] {"name", "outletName", "isPaid", "rentalType"}) {
            answer.addProperty(field, text(user, field));
        }
        answer.addProperty("activationAmount", money(user.get("activationAmount").getAsDouble()));
        answer.addProperty("transactionAmount", money(user.get("transactionAmount").getAsDouble()));
        answer.addProperty("totalAmount", money(total(user)));
        JsonObject home = backend.state.getAsJsonObject("home");
        for (String field : new String[] {"news", "instagramUrl", "facebookUrl", "youtubeUrl", "twitterUrl"}) {
            answer.addProperty(field, text(home, field));
        }
        answer.add("banner", home.getAsJsonArray("banner"));
        return success(answer);
    }

    /** Takes the activation charge from the wallet once; refused when the wallet is short. */
    private Object payCharge(BackendServer.Request request) {
        JsonObject user = backend.session(request);
        if (user == null) return refused();
        if (text(user, "isPaid").equals("Yes")) return fail("Your account is already active");
        double balance = user.get("currentBalance").getAsDouble();
        if (balance < total(user)) return fail("Insufficient wallet balance: add " + money(total(user) - balance) + " to pay the charge");
        balance -= total(user);
        user.addProperty("currentBalance", balance);
        user.addProperty("isPaid", "Yes");
        JsonObject answer = new JsonObject();
        answer.addProperty("currentBalance", money(balance));
        answer.addProperty("message", "Congratulations! Your account is active now");
        return success(answer);
    }

    private Object categories(BackendServer.Request request) {
        if (backend.session(request) == null) return refused();
        JsonObject shop = backend.state.getAsJsonObject("shopping");
        JsonObject answer = new JsonObject();
        answer.add("addList", shop.getAsJsonArray("addList"));
        answer.add("categoryList", shop.getAsJsonArray("categoryList"));
        return success(answer);
    }
}
