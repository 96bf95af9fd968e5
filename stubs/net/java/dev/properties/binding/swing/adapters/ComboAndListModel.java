// Stand-in for Bean Properties (net.java.dev.properties), which no registry serves: written from
// this project's callers, with only the members they use.
package net.java.dev.properties.binding.swing.adapters;

import javax.swing.AbstractListModel;

import net.java.dev.properties.BaseProperty;
import net.java.dev.properties.IndexedProperty;
import net.java.dev.properties.events.PropertyListener;

/**
 * A list model that follows the adds and removes of an indexed property. forceNull puts an empty
 * first row.
 */
public class ComboAndListModel<T> extends AbstractListModel<T> {
	private final IndexedProperty<T> property;
	private final int offset;
	private int size;
	
	public ComboAndListModel(IndexedProperty<T> property) {
		this(property, false);
	}
	
	public ComboAndListModel(final IndexedProperty<T> property, boolean forceNull) {
		this.property = property;
		offset = forceNull ? 1 : 0;
		size = property.size();
		property.addListener(new PropertyListener() {
			public void propertyChanged(BaseProperty prop, Object oldValue, Object newValue, int index) {
				boolean added = property.size() > size;
				size = property.size();
				if (added)
					fireIntervalAdded(ComboAndListModel.this, index + offset, index + offset);
				else
					fireIntervalRemoved(ComboAndListModel.this, index + offset, index + offset);
			}
		});
	}
	
	public int getSize() {
		return property.size() + offset;
	}
	
	public T getElementAt(int index) {
		return index < offset ? null : property.get(index - offset);
	}
}
