/*
 * Bean-properties version of the person master-detail panel: persons holds the people shown in the
 * JList, selectedPerson mirrors the list selection, and selected records whether anything is
 * selected. initBindings installs a custom list model and renderer, then adds a listener on
 * selectedPerson that moves the text-field binding and a name listener from the previously
 * selected person to the newly selected one. Typing a name therefore repaints just that person's
 * row. setPersons replaces the list contents in place.
 */
package org.example.bindings.gui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import net.java.dev.properties.BaseProperty;
import net.java.dev.properties.IndexedProperty;
import net.java.dev.properties.binding.swing.adapters.ComboAndListModel;
import net.java.dev.properties.binding.swing.adapters.SwingBind;
import net.java.dev.properties.container.BeanContainer;
import net.java.dev.properties.container.ObservableIndexed;
import net.java.dev.properties.container.ObservableProperty;
import net.java.dev.properties.events.PropertyListener;

import org.example.bindings.domain.BPPerson;

public class BPBindingsPanel extends BindingsPanel<BPPerson> {
	public final ObservableIndexed<BPPerson> persons = ObservableIndexed.create();
	public final ObservableProperty<BPPerson> selectedPerson = ObservableProperty.create();
	public final ObservableProperty<Boolean> selected = ObservableProperty.create();
	
	/**
	 * Hands this panel's public observable fields to BeanContainer.bind in the constructor, before
	 * loadData later calls initBindings on them.
	 */
	public BPBindingsPanel() {
		BeanContainer.bind(this);
	}
	
	@Override
	protected List<BPPerson> createPersons(String... names) {
		List<BPPerson> result = new ArrayList<BPPerson>();
		for (String name : names)
			result.add(new BPPerson(name));
		return result;
	}
	
	public void setPersons(List<BPPerson> persons) {
		// Removing from the last index down keeps the remaining indices valid; with 4 entries it
		// removes 3, 2, 1, 0. The new persons are then appended in order into the same final
		// persons object.
		for (int i = this.persons.size() - 1; i >= 0; i--)
			this.persons.remove(i);
		for (int i = 0; i < persons.size(); i++)
			this.persons.add(persons.get(i));
	}
	
	@Override
	protected void initBindings() {
		final CustomPropertyListModel<BPPerson> model = new CustomPropertyListModel<BPPerson>(persons);
		list.putClientProperty("Property", persons);
		list.setModel(model);
		list.setCellRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				// Falls back to toString for values that are not persons and to an empty string
				// for null, so the default renderer always receives a String.
				String name = value != null ? value.toString() : "";
				if (value instanceof BPPerson)
					name = ((BPPerson)value).name.get();
				return super.getListCellRendererComponent(list, name, index, isSelected, cellHasFocus);
			}
		});
		
		SwingBind.get().bindSelectionItem(selectedPerson, list, true);
		BeanContainer.get().addListener(selectedPerson, new PropertyListener() {
			// One listener instance is kept so that the exact same object can be removed from the
			// old person's name on the next selection change.
			private PropertyListener listener = new PropertyListener() {
				@Override
				public void propertyChanged(BaseProperty prop, Object oldValue, Object newValue, int index) {
					// Looks up the selected person's current row and fires a contents change for
					// that row alone; editing the third person refreshes row 2.
					int row = persons.get().indexOf(selectedPerson.get());
					model.updateRow(row);
				}
			};
			
			@Override
			public void propertyChanged(BaseProperty prop, Object oldValue, Object newValue, int index) {
				// The old person's name listener and the text-field binding are dropped before the
				// new ones are added, so edits stop reaching the previous person.
				if (oldValue instanceof BPPerson) {
					BeanContainer.get().removeListener(((BPPerson)oldValue).name, listener);
					SwingBind.get().unbind(nameTextField);
				}
					
				if (newValue != null) {
					SwingBind.get().bind(selectedPerson.get().name, nameTextField);
					BeanContainer.get().addListener(selectedPerson.get().name, listener);
				}
				selected.set(newValue != null);
			}
		});
	}
	
	private static class CustomPropertyListModel<T> extends ComboAndListModel<T> {
		public CustomPropertyListModel(IndexedProperty<T> prop, boolean forceNull) {
            super(prop, forceNull);
        }
		
		public CustomPropertyListModel(IndexedProperty<T> prop) {
			super(prop);
		}
		
		public void updateRow(int row) {
			fireContentsChanged(this, row, row);
		}
	}
}
