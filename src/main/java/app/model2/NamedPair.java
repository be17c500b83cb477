/*
 * A final subclass of NamedBase that only forwards an id and a name to its parent constructor.
 */
package app.model2;

import base.NamedBase;

public final class NamedPair extends NamedBase {

    public NamedPair(String id, String name) {
        super(id, name);
    }
}
