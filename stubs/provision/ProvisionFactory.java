// Stands in for dagger.internal.Factory under provision.ProvisionFactory; its users (the playlist
// module's generated factories) call only their static provide methods, so it declares no member.
package provision;

public interface ProvisionFactory<T> {
}
