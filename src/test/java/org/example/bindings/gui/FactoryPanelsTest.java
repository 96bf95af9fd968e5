/*
 * Checks the two panels that UI factories build, one with a table as master and one with a list.
 * Each test waits for four persons to load, then drives the master's selection through a shared
 * helper. The helper takes the selection as an IntConsumer, where -1 clears it, so one set of
 * checks covers both kinds of master.
 */
package org.example.bindings.gui;

import static org.example.bindings.gui.Gui.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.IntConsumer;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.java.dev.properties.container.ObservableIndexed;

import org.example.bindings.domain.BPPerson;
import org.junit.Test;

/**
 * The panels that the UI factories build: a table master, and a list master.
 */
public class FactoryPanelsTest {
	@Test
	public void tableMasterBindsTheDetailToTheSelectedPerson() throws Exception {
		UIFactoryBPBindingsPanel panel = Gui.loaded(UIFactoryBPBindingsPanel::new);
		JTable table = edt(() -> Gui.find(JTable.class, panel));
		Gui.waitFor(() -> table.getRowCount() == 4);
		edt(() -> {
			assertEquals("Name", table.getColumnName(0));
			assertEquals("Walter3", table.getValueAt(3, 0));
			assertDetailFollowsSelection(panel, panel.persons, row -> {
				if (row < 0)
					table.clearSelection();
				else
					table.setRowSelectionInterval(row, row);
			});
			// The edit made through the detail field shows in the table's first row, so the table
			// model follows changes inside each person.
			assertEquals("Wally", table.getValueAt(0, 0));
			return null;
		});
	}
	
	@Test
	public void listMasterBindsTheDetailToTheSelectedPerson() throws Exception {
		ListUIFactoryBPBindingsPanel panel = Gui.loaded(ListUIFactoryBPBindingsPanel::new);
		JList list = edt(() -> Gui.find(JList.class, panel));
		Gui.waitFor(() -> list.getModel().getSize() == 4);
		edt(() -> {
			// The list panel must contain no table at all.
			assertTrue(Gui.findAll(JTable.class, panel).isEmpty());
			assertEquals("Walter3", Gui.rendered(list, 3));
			assertDetailFollowsSelection(panel, panel.persons, row -> {
				if (row < 0)
					list.clearSelection();
				else
					list.setSelectedIndex(row);
			});
			return null;
		});
	}
	
	/**
	 * The detail is disabled until row 0 is selected, then edits Walter; row 1 detaches him; no
	 * selection disables the detail again.
	 */
	private static void assertDetailFollowsSelection(BindingsPanel<?> panel, ObservableIndexed<BPPerson> persons, IntConsumer select) {
		// The first text field in the panel is taken as the name field of the detail.
		JTextField field = Gui.find(JTextField.class, panel);
		assertFalse(field.isEnabled());
		select.accept(0);
		assertTrue(field.isEnabled());
		assertEquals("Walter", field.getText());
		field.setText("Wally");
		assertEquals("Wally", persons.get(0).name.get());
		
		// Selecting row 1 rebinds the field, so writing Other must leave person 0's Wally
		// untouched.
		select.accept(1);
		assertEquals("Walter1", field.getText());
		field.setText("Other");
		assertEquals("Wally", persons.get(0).name.get());
		assertEquals("Other", persons.get(1).name.get());
		
		select.accept(-1);
		assertFalse(field.isEnabled());
	}
}
