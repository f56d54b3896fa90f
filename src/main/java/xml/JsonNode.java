/*
 * A read-only view over one JSONObject built by XmlConverter. Each lookup takes a single name, so
 * a nested value is reached by chaining getNode calls.
 */
package xml;

import org.json.JSONObject;

/** An XML element as JSON: its attributes and child elements by name, its text under "content". */
public class JsonNode {
    final JSONObject json;

    JsonNode(JSONObject json) {
        this.json = json;
    }

    public JsonNode getNode(String name) {
        return new JsonNode(json.optJSONObject(name));
    }

    /** Throws when the value is missing or not a number. */
    public int getInt(String name) {
        return Integer.parseInt(json.optString(name, null));
    }

    /** The value, or null when the element has none by that name. */
    public String getString(String name) {
        // The has check is needed because optString returns an empty string for a missing name,
        // which would look the same as an empty value.
        return json.has(name) ? json.optString(name) : null;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
