/*
 * A Predicate that passes an Element only the first time it is added to the shared HashSet.
 * HashSet.add returns false for an element that is already present. The set is mutated on every
 * test.
 */
package jsoup.functions;

import java.util.HashSet;
import java.util.function.Predicate;

import org.jsoup.nodes.Element;

public final class UniqueElementPredicate implements Predicate {
    public final HashSet seen;

    public UniqueElementPredicate(HashSet hashSet) {
        seen = hashSet;
    }

    @Override
    public final boolean test(Object obj) {
        HashSet hashSet = seen;
        Element element = (Element) obj;

        return hashSet.add(element);
    }
}
