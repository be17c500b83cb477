/*
 * Marks content that PathContent collects from the contents before it and passes to its path
 * animation.
 */
package app.drawing.content;

public interface PathModifier extends ContentNode {
    m0.n_2 modifyPath(m0.n_2 sourcePath);
}
