// Stand-in for the video-quality SDK's reflection helper (vigo.sdk.ReflectionUtil; the SDK's core is
// not in the tree): tells whether an object's class has a public method of the given name.
package vigo.sdk;

import java.lang.reflect.Method;

public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    public static boolean hasMethod(Object target, String name) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
