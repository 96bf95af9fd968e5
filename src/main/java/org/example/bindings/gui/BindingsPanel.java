/*
 * Abstract base for the demo panels: the constructor creates a single-selection list and a name
 * field. loadData builds the layout, lets the subclass bind, then creates sample persons on a
 * SwingWorker and passes them to setPersons from done. Subclasses supply person creation, list
 * replacement and bindings, and may override createContentPanel.
 */
package org.example.bindings.gui;

import com.jidesoft.swing.JideSplitPane;

import java.awt.BorderLayout;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingWorker;

import org.example.util.gui.GUIUtils;
import org.example.util.gui.layout.MigPanel;
import org.jdesktop.swingx.JXTitledPanel;

public abstract class BindingsPanel<T> extends JPanel {
	protected JList list;
	protected JTextField nameTextField;
	
	public BindingsPanel() {
		super(new BorderLayout());
		list = new JList();
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		nameTextField = new JTextField();
	}
	
	protected void createContentPanel() {
		JXTitledPanel listPanel = new JXTitledPanel("Persons", new JScrollPane(list));
		MigPanel detailsPanel = new MigPanel();
		detailsPanel.addInput("Name", nameTextField);
		JideSplitPane pane = new JideSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		pane.add(listPanel);
		pane.add(detailsPanel);
		// Proportional layout with 0.25 gives the list pane a quarter of the width and the details
		// the remaining three quarters.
		pane.setProportionalLayout(true);
		pane.setProportions(new double[] { 0.25 });
		pane.setBorder(GUIUtils.createSpacingBorder(5));
		pane.setDividerSize(5);
		add(pane);
	}
	
	public void loadData() {
		// Layout and bindings are set up before the worker starts, so setPersons fills a list that
		// is already bound.
		createContentPanel();
		initBindings();

		SwingWorker<List<T>, Integer> task = new SwingWorker<List<T>, Integer>() {
			@Override
			protected List<T> doInBackground() throws Exception {
				return createPersons("Walter", "Walter1", "Walter2", "Walter3");
			}
			
			@Override
			protected void done() {
				// done runs on the event dispatch thread; get returns the list from doInBackground
				// or throws ExecutionException if it failed, and in that case only the stack trace
				// is printed and setPersons is not called.
				if (!isCancelled()) {
					try {
						setPersons(get());
					} catch (InterruptedException e) {
						e.printStackTrace();
					} catch (ExecutionException e) {
						e.printStackTrace();
					}
				}
			}
		};
		task.execute();
	}
	
	protected abstract List<T> createPersons(String... names);
	
	public abstract void setPersons(List<T> persons);
	
	protected abstract void initBindings();
}
