// Stand-in for the audio ad SDK's ad source dependency (app.events.SourceDependency; the SDK's core is not in
// the tree). No source names one.
package app.events;

public class SourceDependency {
}
