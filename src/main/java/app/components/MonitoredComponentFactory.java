/*
 * Adapts Firebase component creation so that each instance is produced through ComponentMonitor.a,
 * using the stored name and component. Firebase calls create with a container whenever it needs an
 * instance, and the value from ComponentMonitor.a is returned unchanged.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.ComponentMonitor;

public final class MonitoredComponentFactory implements ComponentFactory {

  public final String componentName;
  public final Component component;

  public MonitoredComponentFactory(String componentName, Component component) {
    super();
    this.componentName = componentName;
    this.component = component;
  }

  @Override
  public final Object create(ComponentContainer componentContainer) {
    return ComponentMonitor.a(
      componentName,
      component,
      componentContainer
    );
  }
}
