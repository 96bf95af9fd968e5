// Stand-in for Bean Properties (net.java.dev.properties), which no registry serves: written from
// this project's callers, with only the members they use.
package net.java.dev.properties;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.java.dev.properties.container.PropertyContext;
import net.java.dev.properties.events.PropertyListener;

/**
 * A property of a bean: BeanContainer.bind gives it its context and its bean, and it tells its
 * listeners of each change.
 */
public abstract class BaseProperty<T> {
	private final List<PropertyListener> listeners = new CopyOnWriteArrayList<PropertyListener>();
	private PropertyContext context;
	private Object parent;
	
	public void setContext(PropertyContext context, Object parent) {
		this.context = context;
		this.parent = parent;
	}
	
	public PropertyContext getContext() {
		return context;
	}
	
	/**
	 * The bean that holds this property.
	 */
	public Object getParent() {
		return parent;
	}
	
	public void addListener(PropertyListener listener) {
		listeners.add(listener);
	}
	
	public void removeListener(PropertyListener listener) {
		listeners.remove(listener);
	}
	
	/**
	 * index is -1 for a plain property.
	 */
	protected void firePropertyChanged(Object oldValue, Object newValue, int index) {
		for (PropertyListener listener : listeners)
			listener.propertyChanged(this, oldValue, newValue, index);
	}
}
