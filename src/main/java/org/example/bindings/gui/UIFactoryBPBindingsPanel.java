/*
 * Same master-detail demo built through a SwingFactory: createMasterDetail builds the master and
 * detail views from persons. It uses the library's center layout factory for the master and the
 * anonymous factory for the detail form and the split that joins them. initBindings is empty
 * because binding happens inside createContentPanel. setPersons refills persons in place, last
 * index first.
 */
package org.example.bindings.gui;

import com.jidesoft.swing.JideSplitPane;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSplitPane;

import net.java.dev.properties.binding.swing.SwingFactory;
import net.java.dev.properties.container.BeanContainer;
import net.java.dev.properties.container.ObservableIndexed;
import net.java.dev.properties.container.PropertyContext;

import org.example.bindings.domain.BPPerson;
import org.example.util.gui.GUIUtils;
import org.example.util.gui.layout.MigPanel;
import org.jdesktop.swingx.JXTitledPanel;

public class UIFactoryBPBindingsPanel extends BindingsPanel<BPPerson> {
	public final ObservableIndexed<BPPerson> persons = ObservableIndexed.create();
	
	public UIFactoryBPBindingsPanel() {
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
	        // Pairs each component with its label, or an empty placeholder when createLabel
	        // returns null, so the form keeps two cells per row; the component is stretched by
	        // "pushx" and ends the row with "wrap".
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
	            // A 0.25 proportion with a five-pixel border and divider matches the hand-built
	            // layout in BindingsPanel.
	            pane.setProportions(new double[] { 0.25 });
	            pane.setBorder(GUIUtils.createSpacingBorder(5));
	            pane.setDividerSize(5);
	            return pane;
	        }
	    };
	    
	    add(factory.createMasterDetail(persons, SwingFactory.centerLayoutFactory()));
	}
	
	@Override
	protected void initBindings() {}
}
