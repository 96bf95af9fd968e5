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
	
	public ComboAndListModel(IndexedProperty<T> property) {
		this(property, false);
	}
	
	public ComboAndListModel(IndexedProperty<T> property, boolean forceNull) {
		this.property = property;
		offset = forceNull ? 1 : 0;
		property.addListener(new PropertyListener() {
			// ObservableIndexed tells an add with no old value, and a remove with no new value.
			public void propertyChanged(BaseProperty prop, Object oldValue, Object newValue, int index) {
				if (oldValue == null)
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
