/*
 * Supplies a TaskMonitorStorage from AppModule's provideTaskMonitorStorage, which takes no
 * arguments, so only the module instance is held.
 */
package app.di4;

import monitoring.TaskMonitorStorage;
import ok.Factory;
import dagger.internal.Preconditions;

public final class LogFactory implements Factory<TaskMonitorStorage> {

    public LogFactory(AppModule instance) {
        this.instance = instance;
    }


    private final AppModule instance;



    @Override
    public TaskMonitorStorage get() {
        return provideLogsStore(instance);
    }

    public static LogFactory create(AppModule instance) {
        return new LogFactory(instance);
    }


    public static TaskMonitorStorage provideLogsStore(AppModule instance) {
        // The static method is named provideLogsStore and calls provideTaskMonitorStorage. A null
        // return throws NullPointerException, and each get() calls the module again.
        return Preconditions.checkNotNullFromProvides(instance.provideTaskMonitorStorage());
    }
}
