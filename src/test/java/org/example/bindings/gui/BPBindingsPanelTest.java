/*
 * Checks the bean-properties panel: its list renders the loaded persons, and selecting a row binds
 * the name field to that one person, so edits reach only the selected person and repaint only that
 * row. Clearing the selection turns the selected flag off. All checks run in one event-thread
 * step, after the list has filled.
 */
package org.example.bindings.gui;

import static org.example.bindings.gui.Gui.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.Test;

public class BPBindingsPanelTest {
	@Test
	public void selectionBindsTheFieldToOnePersonAtATime() throws Exception {
		BPBindingsPanel panel = Gui.loaded(BPBindingsPanel::new);
		// The list can fill after loadData returns, so the test polls until all four rows exist
		// before it reads them.
		Gui.waitFor(() -> panel.list.getModel().getSize() == 4);
		edt(() -> {
			// A one-element array lets the anonymous listener record the row of the last
			// contentsChanged event; -1 means no such event arrived.
			final int[] changedRow = { -1 };
			panel.list.getModel().addListDataListener(new ListDataListener() {
				public void intervalAdded(ListDataEvent e) {}
				
				public void intervalRemoved(ListDataEvent e) {}
				
				public void contentsChanged(ListDataEvent e) {
					changedRow[0] = e.getIndex0();
				}
			});
			assertEquals("Walter2", Gui.rendered(panel.list, 2));
			
			panel.list.setSelectedIndex(1);
			assertSame(panel.persons.get(1), panel.selectedPerson.get());
			assertTrue(panel.selected.get());
			assertEquals("Walter1", panel.nameTextField.getText());
			panel.nameTextField.setText("Wally");
			assertEquals("Wally", panel.persons.get(1).name.get());
			assertEquals(1, changedRow[0]);
			assertEquals("Wally", Gui.rendered(panel.list, 1));
			
			// After moving to row 2, the field must write only into person 2, so the earlier edit
			// to person 1 stays as it was.
			panel.list.setSelectedIndex(2);
			panel.nameTextField.setText("Other");
			assertEquals("Wally", panel.persons.get(1).name.get());
			assertEquals("Other", panel.persons.get(2).name.get());
			
			panel.list.clearSelection();
			assertFalse(panel.selected.get());
			return null;
		});
	}
}
