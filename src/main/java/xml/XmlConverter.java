/*
 * Parses the text as UTF-8 into a DOM and walks it recursively, building one JSONObject per
 * element. The result is wrapped in a JsonNode keyed by the root tag. Any failure, including null
 * input, comes out as ConversionException.
 */
package xml;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/** Turns an XML document, such as an RD service's PID_DATA, into JSON. */
public class XmlConverter {

    public static JsonNode toJson(String xml) throws ConversionException {
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            JSONObject document = new JSONObject();
            // The root is kept under its own tag, so for <a x="1">hi<b/></a> the result is
            // {"a":{"x":"1","b":{},"content":"hi"}} and callers begin with getNode("a").
            document.put(root.getTagName(), convert(root));
            return new JsonNode(document);
        } catch (Exception e) {
            throw new ConversionException(e);
        }
    }

    private static JSONObject convert(Element element) throws JSONException {
        JSONObject json = new JSONObject();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            // Attribute values are stored as strings. A child element of the same name, added
            // later, overwrites the attribute.
            json.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                // Sibling elements with the same tag share one key, so only the last of them is
                // kept.
                json.put(((Element) child).getTagName(), convert((Element) child));
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        // Text pieces around child elements are joined before trimming, so text that is only
        // whitespace, such as indentation, adds no content key.
        if (text.toString().trim().length() > 0) {
            json.put("content", text.toString().trim());
        }
        return json;
    }
}
