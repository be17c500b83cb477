// Stand-in for the audio ad SDK's VAST extension (com.pelrorio.vast, not served): one
// Extensions/Extension element, keyed by its type attribute, with its text and its DOM node.
package com.pelrorio.vast;

import org.w3c.dom.Node;

public class VASTExtension {
    /** The extension's type attribute: the key ads look it up by. */
    public final String b;
    /** The extension's text, trimmed. */
    public final String c;
    /** The Extension element itself, for extensions with nested markup. */
    public final Node d;

    public VASTExtension(Node node) {
        Node type = node.getAttributes() != null ? node.getAttributes().getNamedItem("type") : null;
        this.b = type != null && type.getNodeValue() != null ? type.getNodeValue().trim() : "";
        String text = node.getTextContent();
        this.c = text != null ? text.trim() : "";
        this.d = node;
    }
}
