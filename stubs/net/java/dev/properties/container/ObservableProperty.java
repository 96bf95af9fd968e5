// Stand-in for Bean Properties (net.java.dev.properties), which no registry serves: written from
// this project's callers, with only the members they use.
package net.java.dev.properties.container;

import java.util.Objects;

import net.java.dev.properties.BaseProperty;

public class ObservableProperty<T> extends BaseProperty<T> {
	private T value;
	
	public static <T> ObservableProperty<T> create() {
		return new ObservableProperty<T>();
	}
	
	public T get() {
		return value;
	}
	
	/**
	 * Tells the listeners when the value changes.
	 */
	public void set(T value) {
		T old = this.value;
		this.value = value;
		if (!Objects.equals(old, value))
			firePropertyChanged(old, value, -1);
	}
}
