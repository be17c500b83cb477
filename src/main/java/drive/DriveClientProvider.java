/*
 * Supplies ContentValuesFactory instances. The provider itself is a single instance, created
 * through the holder idiom on the first getInstance call. get and createClient return a new
 * factory on each call.
 */
package drive;

import ok.e_2;

public final class DriveClientProvider implements e_2<ContentValuesFactory> {

    private static final class InstanceHolder {

        static final DriveClientProvider INSTANCE = new DriveClientProvider();

    }

    public static DriveClientProvider getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public static ContentValuesFactory createClient() {
        return new ContentValuesFactory();
    }

    @Override
    public ContentValuesFactory get() {
        return createClient();
    }
}
