/*
 * Wraps one VASTValues entry as a dialog response and builds a list of them from an extension's
 * XML. parse evaluates Responses/Response against response.d, reads each node's action, type and
 * priority attributes, and turns the node into actions through VastParser.parseValues.
 */
package fenvelia.playback;

import com.pelrorio.vast.VASTExtension;
import com.pelrorio.vast.model.VASTValues;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ad.vast.VastParser;
import util.NodeListIterable;

public class VastResponse {

    /**
     * Read directly by DialogController for sorting and for matching text against values.c.
     */
    VASTValues values;

    public VastResponse(VASTValues values) {
        this.values = values;
    }

    public VastResponse(String id, String question, VASTValues.b_2[] data, int priority) {
        this(new VASTValues(
                id, question, data, priority
        ));
    }

    public static List<VastResponse> parse(VASTExtension response) throws XPathExpressionException {
        // A null extension gives null, while an extension with no matching nodes gives an empty
        // list.
        if (response == null) return null;

        XPath xpath = XPathFactory.newInstance().newXPath();
        NodeList nodes = (NodeList) xpath.evaluate("Responses/Response", response.d, XPathConstants.NODESET);

        List<VastResponse> responses = new ArrayList<>();

        for (Node node : new NodeListIterable(nodes)) {
            // The action and type attributes must be present, because getNamedItem
            // returns null for a missing attribute; a missing priority defaults to 0. A non-numeric priority throws
            // NumberFormatException.
            String id = node.getAttributes().getNamedItem("action").getNodeValue();
            String question = node.getAttributes().getNamedItem("type").getNodeValue();
            Node priorityAttr = node.getAttributes().getNamedItem("priority");
            String priorityStr = priorityAttr != null ? priorityAttr.getNodeValue() : null;
            // Example: priority="7" gives 7, and an absent attribute gives 0.
            int priority = priorityStr != null ? Integer.parseInt(priorityStr) : 0;
            List<VASTValues.b_2> actions = VastParser.parseValues(xpath, node);
            VastResponse vastResponse = new VastResponse(
                    id, question, actions.toArray(new VASTValues.b_2[actions.size()]), priority
            );
            responses.add(vastResponse);
        }

        return responses;
    }
}
