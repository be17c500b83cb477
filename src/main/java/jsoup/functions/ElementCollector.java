/*
 * A Consumer that appends each accepted object to the captured jsoup Elements list. Each object is
 * cast to Element first, so a non-Element throws ClassCastException.
 */
package jsoup.functions;

import java.util.function.Consumer;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class ElementCollector implements Consumer {
    public final Elements elements;

    public ElementCollector(Elements elements) {
        this.elements = elements;
    }

    @Override
    public final void accept(Object obj) {
        elements.add((Element) obj);
    }
}
