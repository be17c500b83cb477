// Stand-in for the audio ad SDK's plugin type (plugin.AdmanPlugin; the SDK's plugins are not in the
// tree). No plugin is loaded.
package plugin;

public interface AdmanPlugin {
}
