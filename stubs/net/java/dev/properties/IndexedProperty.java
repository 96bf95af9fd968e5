// Stand-in for Bean Properties (net.java.dev.properties), which no registry serves: written from
// this project's callers, with only the members they use.
package net.java.dev.properties;

/**
 * A property that holds a list of elements.
 */
public abstract class IndexedProperty<T> extends BaseProperty<T> {
	public abstract T get(int index);
	
	public abstract int size();
}
