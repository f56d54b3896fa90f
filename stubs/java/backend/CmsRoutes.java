/*
 * Part of the stand-in for the company's servers: the CMS API. A group's demands are fetched by
 * group id and SFO code, a retailer's super merchant from the corporate master; a collection is
 * initiated for rows of those demands (checked against them) and confirmed with the OTP sent to
 * the customer, which records it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import static backend.BackendServer.text;

class CmsRoutes {
    private final BackendServer backend;
    private final Random random = new Random();

    private CmsRoutes(BackendServer backend) {
        this.backend = backend;
    }

    static void register(BackendServer backend) {
        CmsRoutes cms = new CmsRoutes(backend);
        backend.routes.put("cms/groupDemands", cms::groupDemands);
        backend.routes.put("cms/corporateMaster", cms::corporateMaster);
        backend.routes.put("cms/", cms::initiate);
        backend.routes.put("cms/confirmOtp", cms::confirm);
    }

    /** The envelope of every CMS answer: status, message, status code and data. */
    private static JsonObject answer(boolean status, String message, long statusCode, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        answer.addProperty("statusCode", statusCode);
        answer.add("data", data);
        return answer;
    }

    private JsonObject cms() {
        return backend.state.getAsJsonObject("cms");
    }

    private JsonObject group(String groupCode) {
        for (JsonElement group : cms().getAsJsonArray("groups")) {
            if (text(group.getAsJsonObject(), "groupCode").equals(groupCode)) return group.getAsJsonObject();
        }
        return null;
    }

    private Object groupDemands(BackendServer.Request request) {
        JsonObject group = group(text(request.body, "groupId"));
        if (group == null || !text(group, "sfoCode").equalsIgnoreCase(text(request.body, "sfoCode"))) {
            return answer(false, "No group found for this group id and SFO code", 404, null);
        }
        JsonArray demands = new JsonArray();
        for (JsonElement demand : group.getAsJsonArray("demands")) {
            if (demand.getAsJsonObject().get("demandAmount").getAsDouble() > 0) demands.add(demand);
        }
        if (demands.size() == 0) return answer(false, "No demand is due for this group", 404, demands);
        return answer(true, "Demands fetched", 200, demands);
    }

    /** The corporate master's entry of the super merchant asked for. */
    private Object corporateMaster(BackendServer.Request request) {
        JsonArray found = new JsonArray();
        for (JsonElement master : cms().getAsJsonArray("superMerchants")) {
            if (text(master.getAsJsonObject(), "superMerchantId").equals(text(request.body, "superMerchantId"))) found.add(master);
        }
        if (found.size() == 0) return answer(false, "No super merchant found for this retailer", 404, found);
        return answer(true, "Corporate master fetched", 200, found);
    }

    private static JsonObject demand(JsonObject group, String loanAccountNumber) {
        for (JsonElement demand : group.getAsJsonArray("demands")) {
            if (text(demand.getAsJsonObject(), "loanAccountNumber").equals(loanAccountNumber)) return demand.getAsJsonObject();
        }
        return null;
    }

    /**
     * Checks the collection against the group's demands, then sends the customer an OTP for it. The
     * new collection replaces any still waiting for its OTP.
     */
    private Object initiate(BackendServer.Request request) {
        JsonObject body = request.body;
        JsonObject group = group(text(body, "groupCode"));
        if (group == null) return answer(false, "Unknown group", 404, null);
        if (!text(body, "mobileNumber").matches("[6-9][0-9]{9}")) return answer(false, "Invalid customer mobile number", 400, null);
        double total = 0;
        for (JsonElement element : body.getAsJsonArray("requestedCustomersData")) {
            JsonObject row = element.getAsJsonObject();
            JsonObject due = demand(group, text(row, "loanAccountNumber"));
            if (due == null) return answer(false, "Customer " + text(row, "custName") + " has no demand in this group", 400, null);
            double collected = row.get("collectedAmount").getAsDouble();
            if (collected <= 0 || collected > due.get("demandAmount").getAsDouble()) {
                return answer(false, "The amount for " + text(row, "custName") + " is more than the demand", 400, null);
            }
            total += collected;
        }
        if (Math.abs(total - body.get("dropAmount").getAsDouble()) > 0.005) {
            return answer(false, "The amount does not match the customers selected", 400, null);
        }
        JsonObject data = body.deepCopy();
        data.addProperty("fingpayTransactionId", "CMS" + (100000 + random.nextInt(900000)));
        JsonObject pending = data.deepCopy();
        pending.addProperty("otp", String.format("%06d", random.nextInt(1_000_000)));
        cms().add("pending", pending);
        return answer(true, "OTP sent to the customer", 200, data);
    }

    /** Records the pending collection when the OTP matches: each row's demand goes down by what was collected. */
    private Object confirm(BackendServer.Request request) {
        JsonObject pending = cms().getAsJsonObject("pending");
        if (pending == null || !text(pending, "fingpayTransactionId").equals(text(request.body, "fingpayTransactionId"))) {
            return answer(false, "No collection is waiting for this OTP", 404, null);
        }
        if (!text(pending, "otp").equals(text(request.body, "otp"))) return answer(false, "Invalid OTP", 400, null);
        JsonObject group = group(text(pending, "groupCode"));
        for (JsonElement element : pending.getAsJsonArray("requestedCustomersData")) {
            JsonObject row = element.getAsJsonObject();
            JsonObject due = demand(group, text(row, "loanAccountNumber"));
            due.addProperty("demandAmount", due.get("demandAmount").getAsDouble() - row.get("collectedAmount").getAsDouble());
        }
        cms().remove("pending");
        cms().getAsJsonArray("collections").add(pending);
        return answer(true, "Collection of " + BackendServer.money(pending.get("dropAmount").getAsDouble()) + " recorded. Transaction "
                + text(pending, "fingpayTransactionId"), 200, null);
    }
}
