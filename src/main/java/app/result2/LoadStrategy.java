/*
 * Lists three load strategies: full load, stream and partial load.
 */
package app.result2;

public enum LoadStrategy {
    FullLoad,

    Stream,

    PartialLoad
}
