package jsoup.functions;

import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * @noinspection rawtypes
 **/
public final class ElementEvaluatorPredicate implements Predicate {
    public final Evaluator evaluator;
    public final Element element;

    /**
     * Captures the evaluator and the root element. Each tested element is passed with them to
     * Evaluator.matches.
     */
    public ElementEvaluatorPredicate(Evaluator evaluator, Element element) {
        this.evaluator = evaluator;
        this.element = element;
    }

    @Override
    public final boolean test(Object obj) {
        Evaluator evaluatorObj = evaluator;
        Element elementObj = element;
        // Input must be an Element. Other nodes throw a ClassCastException.
        Element innerElement = (Element) obj;

        return evaluatorObj.matches(elementObj, innerElement);
    }
}
