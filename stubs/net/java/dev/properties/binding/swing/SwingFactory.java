// Stand-in for Bean Properties (net.java.dev.properties), which no registry serves: written from
// this project's callers, with only the members they use.
package net.java.dev.properties.binding.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.java.dev.properties.IndexedProperty;
import net.java.dev.properties.binding.ComponentFactory;
import net.java.dev.properties.container.BeanContainer;
import net.java.dev.properties.container.ObservableProperty;
import net.java.dev.properties.container.PropertyContext;

/**
 * Builds forms and master/detail views from bean properties. Subclasses change the layout.
 */
public class SwingFactory {
	private static final Validation VALIDATION = new Validation();
	
	/**
	 * This factory's own component factory.
	 */
	public final ObservableProperty<ComponentFactory> componentFactory = ObservableProperty.create();
	
	public SwingFactory() {
		componentFactory.set(new ComponentFactory());
	}
	
	/**
	 * A factory that lays its one component out to fill the centre.
	 */
	public static SwingFactory centerLayoutFactory() {
		return new SwingFactory() {
			@Override
			protected void addImpl(JComponent layout, JComponent component, PropertyContext property) {
				layout.add(component, BorderLayout.CENTER);
			}
			
			@Override
			public JComponent createLayout(int elements) {
				return new JPanel(new BorderLayout());
			}
		};
	}
	
	public JComponent createLayout(int elements) {
		return new JPanel(new GridLayout(elements, 2));
	}
	
	protected void addImpl(JComponent layout, JComponent component, PropertyContext property) {
		layout.add(createLabel(component, property));
		layout.add(component);
	}
	
	protected JComponent createLabel(JComponent component, PropertyContext property) {
		JLabel label = new JLabel(property.getDisplayName());
		label.setLabelFor(component);
		return label;
	}
	
	protected JComponent combineMasterDetail(JComponent master, JComponent detail) {
		return new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, master, detail);
	}
	
	/**
	 * masterFactory builds the master for the property; this factory builds the detail form for
	 * its element type, disabled until masterFactory's bindMasterDetail binds it to an element.
	 */
	public JComponent createMasterDetail(IndexedProperty property, SwingFactory masterFactory) {
		PropertyContext context = property.getContext();
		JComponent master = masterFactory.createLayout(1);
		masterFactory.addImpl(master, masterFactory.componentFactory.get().createComponent(context), context);
		
		List<PropertyContext> elementProperties = BeanContainer.contexts(context.getType());
		JComponent detail = createLayout(elementProperties.size());
		for (PropertyContext elementProperty : elementProperties)
			addImpl(detail, componentFactory.get().createComponent(elementProperty), elementProperty);
		setTreeEnabled(detail, false);
		
		JComponent result = combineMasterDetail(master, detail);
		masterFactory.bindMasterDetail(master, detail, property);
		return result;
	}
	
	/**
	 * Binds the master table to the property; the selected row binds the detail to its element,
	 * and with nothing selected the detail is disabled.
	 */
	protected void bindMasterDetail(JComponent master, final JComponent detail, final IndexedProperty property) {
		final ComponentFactory factory = componentFactory.get();
		factory.bindComponentTree(this, property.getParent(), master);
		JTable first = null;
		for (Component component : ComponentFactory.components(master))
			if (component instanceof JTable) {
				first = (JTable)component;
				break;
			}
		final JTable table = first;
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				factory.unbindComponentTree(detail);
				int row = table.getSelectedRow();
				if (row > -1)
					factory.bindComponentTree(SwingFactory.this, property.get(table.convertRowIndexToModel(row)), detail);
				setTreeEnabled(detail, row > -1);
			}
		});
	}
	
	private static void setTreeEnabled(JComponent tree, boolean enabled) {
		for (Component component : ComponentFactory.components(tree))
			component.setEnabled(enabled);
	}
	
	public Validation getValidation() {
		return VALIDATION;
	}
	
	/**
	 * The project declares no validation rule, so there is nothing to track.
	 */
	public static class Validation {
		public void trackIndexedValidity(IndexedProperty property, JComponent component) {}
		
		public void trackValidity(Object bean, JComponent component) {}
		
		public void stopTracking(Object bean, JComponent component) {}
	}
}
