/*
 * Builds the master-detail view entirely through SwingFactory. An anonymous factory creates the
 * detail form and splits it beside the master. ListComponentFactory builds the master as a JList
 * for BPPerson, and on each selection moves the detail bindings and validity tracking from the
 * previous person to the new one, disabling the detail tree when nothing is selected. initBindings
 * is empty because the factories bind inside createContentPanel.
 */
package org.example.bindings.gui;

import com.jidesoft.swing.JideSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.java.dev.properties.IndexedProperty;
import net.java.dev.properties.binding.swing.SwingFactory;
import net.java.dev.properties.container.BeanContainer;
import net.java.dev.properties.container.ObservableIndexed;
import net.java.dev.properties.container.ObservableProperty;
import net.java.dev.properties.container.PropertyContext;

import org.example.bindings.domain.BPPerson;
import org.example.util.gui.GUIUtils;
import org.example.util.gui.layout.MigPanel;
import org.jdesktop.swingx.JXTitledPanel;

public class ListUIFactoryBPBindingsPanel extends BindingsPanel<BPPerson> {
	public final ObservableIndexed<BPPerson> persons = ObservableIndexed.create();
	public final ObservableProperty<BPPerson> selectedPerson = ObservableProperty.create();
	
	public ListUIFactoryBPBindingsPanel() {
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
		for (int i = this.persons.size() - 1; i >= 0; i--)
			this.persons.remove(i);
		for (int i = 0; i < persons.size(); i++)
			this.persons.add(persons.get(i));
	}
	
	@Override
	protected void createContentPanel() {
		SwingFactory factory = new SwingFactory() {
	        // Each component gets a label, or an empty JLabel when createLabel returns null, so
	        // every field adds two cells; "pushx, wrap" lets the component grow horizontally and
	        // ends its row.
	        protected void addImpl(JComponent layout, JComponent component, PropertyContext property) {
	            JComponent label = createLabel(component, property);
	            if (label == null)
	                label = new JLabel("");
	            layout.add(label);
	            layout.add(component, "pushx, wrap");
	        }

	        @Override
	        public JComponent createLayout(int elements) {
	            return new MigPanel();
	        }
	        
	        @Override
	        protected JComponent combineMasterDetail(JComponent master, JComponent detail) {
	            JideSplitPane pane = new JideSplitPane(JSplitPane.HORIZONTAL_SPLIT);
	            pane.add(new JXTitledPanel("Persons", master));
	            pane.add(detail);
	            pane.setProportionalLayout(true);
	            // Proportion 0.25 gives the titled master pane a quarter of the split width.
	            pane.setProportions(new double[] { 0.25 });
	            pane.setBorder(GUIUtils.createSpacingBorder(5));
	            return pane;
	        }
	    };
	    
	    SwingFactory masterFactory = new ListComponentFactory();
	    // JList is registered for BPPerson indexed properties in the master factory only, which
	    // bindMasterDetail relies on when it searches the master for a JList.
	    masterFactory.componentFactory.get().registerIndexedTypeSingle(BPPerson.class, JList.class);
	    add(factory.createMasterDetail(persons, masterFactory));
	}
	
	@Override
	protected void initBindings() {}
	
	private static class ListComponentFactory extends SwingFactory {
		/**
		 * The master layout is a BorderLayout panel, and adding without a constraint places the
		 * component in the center.
		 */
		protected void addImpl(JComponent layout, JComponent component, PropertyContext property) {
			layout.add(component);
		}
		
		@Override
		public JComponent createLayout(int elements) {
			return new JPanel(new BorderLayout());
		}
		
		@Override
		protected void bindMasterDetail(final JComponent master, final JComponent detail, final IndexedProperty property) {
			// The master tree is bound to the property's parent bean; the first JList found under
			// it then becomes the selection source and tracks the indexed property's validity.
			componentFactory.get().bindComponentTree(this, property.getParent(), master);
			
			final JList masterList = (JList)findComponent(JList.class, master);
			getValidation().trackIndexedValidity(property, masterList);
	        masterList.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
	            // Holds the bean currently bound to the detail, or null when none is.
	            private Object previousBean = null;
	            
	            public void valueChanged(ListSelectionEvent e) {
	                // Unbind and stop validating the previous bean before binding the new one, so
	                // detail edits never reach the previously selected bean.
	                if (previousBean != null) {
	                    getValidation().stopTracking(previousBean, detail);
	                    componentFactory.get().unbindComponentTree(detail);
	                    previousBean = null;
	                }
	                
	                // getSelectedIndex returns -1 when nothing is selected, and the detail tree is
	                // then disabled instead of bound. For row 1 the second person is bound and
	                // tracked, after re-enabling the tree if an earlier empty selection disabled
	                // it.
	                int row = masterList.getSelectedIndex();
	                if (row > -1) {
	                    if (!detail.isEnabled())
	                        enableComponentTree(detail, true);
	                    previousBean = property.get(row);
	                    componentFactory.get().bindComponentTree(ListComponentFactory.this, previousBean, detail);
	                    getValidation().trackValidity(previousBean, detail);
	                } else
	                    enableComponentTree(detail, false);
	            }
	        });
	    }
	    
	    /**
	     * Sets enabled on the component and recursively on every descendant; children that are not
	     * JComponents are set but not descended into.
	     */
	    private void enableComponentTree(JComponent cmp, boolean enable) {
	        cmp.setEnabled(enable);
	        for (Component c : cmp.getComponents()) {
	            c.setEnabled(enable);
	            if (c instanceof JComponent)
	                enableComponentTree((JComponent)c, enable);
	        }
	    }
	
	    /**
	     * Depth-first search returning the first descendant whose class is c or a subclass,
	     * testing each child before its own children, or null when none matches; the root itself
	     * is never tested.
	     */
	    private JComponent findComponent(Class c, JComponent component) {
	        for (Component cmp : component.getComponents()) {
	            if (c.isAssignableFrom(cmp.getClass()))
	                return (JComponent)cmp;
	            else if (cmp instanceof JComponent) {
	                JComponent result = findComponent(c, (JComponent)cmp);
	                if (result != null)
	                    return result;
	            }
	        }
	        return null;
	    }
	}
}
