/*
 * A Function that maps a jsoup Element to its inner HTML string through Element.html().
 */
package jsoup.functions;

import java.util.function.Function;

import org.jsoup.nodes.Element;

public final class ElementHtmlFunction implements Function {
    @Override
    public final Object apply(Object node) {
        Element element = (Element) node;

        return element.html();
    }
}
