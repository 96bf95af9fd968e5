// Stand-in for Bean Properties (net.java.dev.properties), which no registry serves: written from
// this project's callers, with only the members they use.
package net.java.dev.properties.events;

import net.java.dev.properties.BaseProperty;

public interface PropertyListener {
	/**
	 * index is the changed element's index, or -1 for a plain property.
	 */
	void propertyChanged(BaseProperty prop, Object oldValue, Object newValue, int index);
}
