/*
 * A Function that maps a jsoup Element to its combined text through Element.text().
 */
package jsoup.functions;

import java.util.function.Function;

import org.jsoup.nodes.Element;

public final class ElementTextFunction implements Function {
    @Override
    public final Object apply(Object node) {
        Element element = (Element) node;

        return element.text();
    }
}
