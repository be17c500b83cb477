package util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Lets a DOM NodeList be walked with a for-each loop; a null list gives no nodes.
 */
public final class NodeListIterable implements Iterable<Node> {
    private final NodeList list;

    public NodeListIterable(NodeList list) {
        this.list = list;
    }

    @Override
    public Iterator<Node> iterator() {
        return new Iterator<Node>() {
            private int index;

            @Override
            public boolean hasNext() {
                return list != null && index < list.getLength();
            }

            @Override
            public Node next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return list.item(index++);
            }
        };
    }
}
