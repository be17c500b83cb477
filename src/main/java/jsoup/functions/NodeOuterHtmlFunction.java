/*
 * A Function that maps a jsoup Node to its outer HTML, which includes the node's own markup.
 */
package jsoup.functions;

import java.util.function.Function;

import org.jsoup.nodes.Node;

public final class NodeOuterHtmlFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        Node node = (Node) obj;

        return node.outerHtml();
    }
}
