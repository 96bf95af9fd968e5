// Stand-in for Bean Properties (net.java.dev.properties), which no registry serves: written from
// this project's callers, with only the members they use.
package net.java.dev.properties.binding.swing.adapters;

import java.util.Objects;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.java.dev.properties.BaseProperty;
import net.java.dev.properties.container.ObservableProperty;
import net.java.dev.properties.events.PropertyListener;

public class SwingBind {
	private static final SwingBind INSTANCE = new SwingBind();
	
	public static SwingBind get() {
		return INSTANCE;
	}
	
	/**
	 * The field shows the value and typing sets it, until unbind.
	 */
	public void bind(ObservableProperty<String> property, JTextField field) {
		field.putClientProperty(TextBinding.class, new TextBinding(property, field));
	}
	
	public void unbind(JTextField field) {
		TextBinding binding = (TextBinding)field.getClientProperty(TextBinding.class);
		if (binding != null) {
			binding.close();
			field.putClientProperty(TextBinding.class, null);
		}
	}
	
	/**
	 * Sets the property to the selected element, or to null when nothing is selected.
	 * ignoreAdjusting skips the events of a selection still being made.
	 */
	public void bindSelectionItem(final ObservableProperty property, final JList list, final boolean ignoreAdjusting) {
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!ignoreAdjusting || !e.getValueIsAdjusting())
					property.set(list.getSelectedValue());
			}
		});
	}
	
	private static class TextBinding implements DocumentListener, PropertyListener {
		private final ObservableProperty<String> property;
		private final JTextField field;
		// True while the field shows a value of the property, so that is not written back.
		private boolean showing;
		
		TextBinding(ObservableProperty<String> property, JTextField field) {
			this.property = property;
			this.field = field;
			show(property.get());
			field.getDocument().addDocumentListener(this);
			property.addListener(this);
		}
		
		private void show(Object value) {
			showing = true;
			try {
				field.setText((String)value);
			} finally {
				showing = false;
			}
		}
		
		void close() {
			field.getDocument().removeDocumentListener(this);
			property.removeListener(this);
		}
		
		public void propertyChanged(BaseProperty prop, Object oldValue, Object newValue, int index) {
			if (!Objects.equals(newValue, field.getText()))
				show(newValue);
		}
		
		public void insertUpdate(DocumentEvent e) {
			changedUpdate(e);
		}
		
		public void removeUpdate(DocumentEvent e) {
			changedUpdate(e);
		}
		
		public void changedUpdate(DocumentEvent e) {
			if (!showing)
				property.set(field.getText());
		}
	}
}
