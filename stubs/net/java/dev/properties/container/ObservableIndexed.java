// Stand-in for Bean Properties (net.java.dev.properties), which no registry serves: written from
// this project's callers, with only the members they use.
package net.java.dev.properties.container;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.java.dev.properties.IndexedProperty;

/**
 * Tells its listeners of each add (old value null) and remove (new value null) with the index.
 */
public class ObservableIndexed<T> extends IndexedProperty<T> {
	private final List<T> values = new ArrayList<T>();
	
	public static <T> ObservableIndexed<T> create() {
		return new ObservableIndexed<T>();
	}
	
	public List<T> get() {
		return Collections.unmodifiableList(values);
	}
	
	@Override
	public T get(int index) {
		return values.get(index);
	}
	
	@Override
	public int size() {
		return values.size();
	}
	
	public void add(T value) {
		values.add(value);
		firePropertyChanged(null, value, values.size() - 1);
	}
	
	public void remove(int index) {
		firePropertyChanged(values.remove(index), null, index);
	}
}
