// Stand-in for the Kotlin runtime's kotlin.jvm.internal.DefaultConstructorMarker under its old renamed
// name kotlin.f.b.h: a marker type that is never created.
package kotlin.f.b;

public final class h {
    private h() {
    }
}
