// Stand-in for Bean Properties (net.java.dev.properties), which no registry serves: written from
// this project's callers, with only the members they use.
package net.java.dev.properties.binding;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.java.dev.properties.BaseProperty;
import net.java.dev.properties.IndexedProperty;
import net.java.dev.properties.binding.swing.SwingFactory;
import net.java.dev.properties.binding.swing.adapters.ComboAndListModel;
import net.java.dev.properties.binding.swing.adapters.PropertyTableModel;
import net.java.dev.properties.binding.swing.adapters.SwingBind;
import net.java.dev.properties.container.BeanContainer;
import net.java.dev.properties.container.ObservableProperty;
import net.java.dev.properties.container.PropertyContext;

/**
 * Creates the component for a property, named after it, and binds the components of a tree to
 * the properties of a bean by those names. The stand-in edits plain properties as text.
 */
public class ComponentFactory {
	// Element types whose indexed properties show in a single-column component.
	private final Map<Class<?>, Class<?>> singles = new HashMap<Class<?>, Class<?>>();
	
	public void registerIndexedTypeSingle(Class elementType, Class componentType) {
		singles.put(elementType, componentType);
	}
	
	/**
	 * A text field for a plain property; for an indexed one, a table in a scroll pane, or the
	 * registered single-column component.
	 */
	public JComponent createComponent(PropertyContext context) {
		if (!context.isIndexed())
			return named(new JTextField(), context);
		Class<?> single = singles.get(context.getType());
		try {
			JComponent component = single == null ? new JTable() : (JComponent)single.getDeclaredConstructor().newInstance();
			return new JScrollPane(named(component, context));
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(single.getName(), e);
		}
	}
	
	private static JComponent named(JComponent component, PropertyContext context) {
		component.setName(context.getName());
		return component;
	}
	
	public void bindComponentTree(SwingFactory factory, Object bean, JComponent tree) {
		for (PropertyContext context : BeanContainer.contexts(bean.getClass()))
			for (Component component : components(tree))
				if (context.getName().equals(component.getName()))
					bind(component, context.getProperty(bean));
	}
	
	private void bind(Component component, BaseProperty property) {
		if (component instanceof JTextField)
			SwingBind.get().bind((ObservableProperty<String>)property, (JTextField)component);
		else if (component instanceof JTable)
			((JTable)component).setModel(new PropertyTableModel((IndexedProperty<?>)property));
		else if (component instanceof JList) {
			// Each row shows the element's one property.
			final PropertyContext shown = BeanContainer.contexts(property.getContext().getType()).get(0);
			JList list = (JList)component;
			list.setModel(new ComboAndListModel((IndexedProperty<?>)property));
			list.setCellRenderer(new DefaultListCellRenderer() {
				@Override
				public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
					return super.getListCellRendererComponent(list, value == null ? "" : shown.getValue(value), index, isSelected, cellHasFocus);
				}
			});
		}
	}
	
	public void unbindComponentTree(JComponent tree) {
		for (Component component : components(tree))
			if (component instanceof JTextField)
				SwingBind.get().unbind((JTextField)component);
	}
	
	/**
	 * The tree and all its descendants, depth-first.
	 */
	public static List<Component> components(Component tree) {
		List<Component> result = new ArrayList<Component>();
		result.add(tree);
		if (tree instanceof Container)
			for (Component child : ((Container)tree).getComponents())
				result.addAll(components(child));
		return result;
	}
}
