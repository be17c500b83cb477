/*
 * Walks a node subtree depth first without recursion, tracking only the current node and its depth
 * relative to the start node, which has depth 0. Both walks call head on entering a node and tail
 * on leaving it, and each ends when it climbs back to the start node. In the filter walk, the
 * callbacks return results that steer descent, removal and an early stop. In the visitor walk,
 * head may detach or replace the current node and the walk still recovers. The Elements overloads
 * run the single-node walk once for each element.
 */
package org.jsoup.select;

import java.util.Iterator;

import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public class NodeTraversor {
    public static NodeFilter.FilterResult filter(NodeFilter nodeFilter, Node node) {
        Node curr = node;
        int depth = 0;
        while (curr != null) {
            NodeFilter.FilterResult filterResult = nodeFilter.head(curr, depth);
            if (filterResult == NodeFilter.FilterResult.STOP) {
                return filterResult;
            }
            // The walk descends only when head returned CONTINUE. Any other result, or a leaf,
            // falls through to the climbing branch.
            if (filterResult == NodeFilter.FilterResult.CONTINUE && curr.childNodeSize() > 0) {
                curr = curr.childNode(0);
                depth++;
            } else {
                while (true) {
                    // Keeps climbing while curr is a last child below the start node. Depth 0
                    // means curr is the start node itself.
                    if (curr.nextSibling() != null || depth <= 0) {
                        break;
                    }
                    // tail runs only for nodes whose result was CONTINUE or SKIP_CHILDREN. Other
                    // results skip it.
                    if (filterResult == NodeFilter.FilterResult.CONTINUE || filterResult == NodeFilter.FilterResult.SKIP_CHILDREN) {
                        filterResult = nodeFilter.tail(curr, depth);
                        if (filterResult == NodeFilter.FilterResult.STOP) {
                            return filterResult;
                        }
                    }
                    // The parent is read before removal, because a removed node no longer links
                    // back into the tree.
                    Node prev = curr;
                    curr = curr.parentNode();
                    depth--;
                    if (filterResult == NodeFilter.FilterResult.REMOVE) {
                        prev.remove();
                    }
                    // Ancestors reached by climbing were entered with CONTINUE, so their tail is
                    // still due.
                    filterResult = NodeFilter.FilterResult.CONTINUE;
                }
                if (filterResult == NodeFilter.FilterResult.CONTINUE || filterResult == NodeFilter.FilterResult.SKIP_CHILDREN) {
                    filterResult = nodeFilter.tail(curr, depth);
                    if (filterResult == NodeFilter.FilterResult.STOP) {
                        return filterResult;
                    }
                }
                // The start node's own result is returned, and its siblings are not visited.
                if (curr == node) {
                    return filterResult;
                }
                // The next sibling is read before a possible removal unlinks curr.
                Node next = curr.nextSibling();
                if (filterResult == NodeFilter.FilterResult.REMOVE) {
                    curr.remove();
                }
                curr = next;
            }
        }
        return NodeFilter.FilterResult.CONTINUE;
    }

    public static void filter(NodeFilter nodeFilter, Elements elements) {
        Validate.notNull(nodeFilter);
        Validate.notNull(elements);
        Iterator<Element> it = elements.iterator();
        while (it.hasNext()) {
            // Results other than STOP move on to the next element. STOP from any element ends the
            // whole loop.
            if (filter(nodeFilter, it.next()) != NodeFilter.FilterResult.STOP) {
            } else {
                return;
            }
        }
    }

    public static void traverse(NodeVisitor nodeVisitor, Node node) {
        Validate.notNull(nodeVisitor);
        Validate.notNull(node);
        Node curr = node;
        int depth = 0;
        while (curr != null) {
            // The parent, its child count and the next sibling are captured before head runs, so
            // the walk can recover if head detaches or replaces curr.
            Node parentNode = curr.parentNode();
            int childNodeSize = parentNode != null ? parentNode.childNodeSize() : 0;
            Node nextSibling = curr.nextSibling();
            nodeVisitor.head(curr, depth);
            // This branch handles a curr that is still attached, or a start node that had no
            // parent: normal descent and climb.
            if (parentNode == null || curr.hasParent()) {
                if (curr.childNodeSize() > 0) {
                    curr = curr.childNode(0);
                    depth++;
                } else {
                    // Example: for root A with children B and C, at leaf B (depth 1) this loop is
                    // skipped because B has a sibling, then tail(B,1) runs and the walk moves to
                    // C. At leaf C the loop calls tail(C,1) and climbs to A at depth 0, and
                    // tail(A,0) then ends the walk.
                    while (curr.nextSibling() == null && depth > 0) {
                        nodeVisitor.tail(curr, depth);
                        curr = curr.parentNode();
                        depth--;
                    }
                    nodeVisitor.tail(curr, depth);
                    if (curr == node) {
                        return;
                    } else {
                        curr = curr.nextSibling();
                    }
                }
            } else if (childNodeSize == parentNode.childNodeSize()) {
                // An unchanged child count means head swapped curr for another node, so the walk
                // resumes at the node now sitting at curr's sibling index.
                curr = parentNode.childNode(curr.siblingIndex());
            } else if (nextSibling != null) {
                // A changed child count means curr was removed, so the sibling captured before
                // head comes next.
                curr = nextSibling;
            } else {
                // Here curr was removed as the last child. The loop closes out ancestors with
                // tail, one level per pass, until one has a next sibling or the start node is
                // reached.
                do {
                    // Depth drops before tail, so each parent receives its own depth.
                    depth--;
                    nodeVisitor.tail(parentNode, depth);
                    if (parentNode == node) {
                        break;
                    }
                    if (parentNode.nextSibling() != null) {
                        parentNode = parentNode.nextSibling();
                        break;
                    }
                    parentNode = parentNode.parentNode();
                } while (parentNode != null);
                curr = parentNode;
                // Reaching the start node, or running off the top of the tree, ends the walk.
                if (curr == node || curr == null) {
                    return;
                }
            }
        }
    }

    /**
     * Each element is walked separately, starting again at depth 0.
     */
    public static void traverse(NodeVisitor nodeVisitor, Elements elements) {
        Validate.notNull(nodeVisitor);
        Validate.notNull(elements);
        Iterator<Element> it = elements.iterator();
        while (it.hasNext()) {
            traverse(nodeVisitor, it.next());
        }
    }
}
