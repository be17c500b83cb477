/*
 * A Predicate that tests each Node together with the Evaluator and Element captured at
 * construction. It passes the decision to the static Evaluator.b, with the arguments in that
 * order.
 */
package jsoup.functions;

import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

/**
 * @noinspection rawtypes
 **/
public final class NodeEvaluatorPredicate implements Predicate {
    public final Evaluator evaluator;
    public final Element element;

    public NodeEvaluatorPredicate(Evaluator evaluator, Element element) {
        this.evaluator = evaluator;
        this.element = element;
    }

    @Override
    public final boolean test(Object obj) {
        Evaluator evaluatorObj = evaluator;
        Element elementObj = element;
        // An argument that is not a Node throws ClassCastException here.
        Node nodeObj = (Node) obj;

        return Evaluator.b(evaluatorObj, elementObj, nodeObj);
    }
}
