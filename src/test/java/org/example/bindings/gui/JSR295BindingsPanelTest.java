/*
 * Checks the JSR 295 panel: the list renders the four loaded persons, and the name field stays
 * disabled until a row is selected. A selected row shows that person's name, and after typing, the
 * list row still shows the old name. Clearing the selection disables the field again.
 */
package org.example.bindings.gui;

import static org.example.bindings.gui.Gui.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JSR295BindingsPanelTest {
	@Test
	public void listShowsPersonsAndSelectionReadsIntoTheField() throws Exception {
		JSR295BindingsPanel panel = Gui.loaded(JSR295BindingsPanel::new);
		Gui.waitFor(() -> panel.list.getModel().getSize() == 4);
		edt(() -> {
			// Row 0 is plain Walter; the later rows carry their index.
			for (int i = 0; i < 4; i++)
				assertEquals(i == 0 ? "Walter" : "Walter" + i, Gui.rendered(panel.list, i));
			assertFalse(panel.nameTextField.isEnabled());
			
			panel.list.setSelectedIndex(1);
			assertEquals("Walter1", panel.nameTextField.getText());
			assertTrue(panel.nameTextField.isEnabled());
			// READ: typing does not reach the person.
			panel.nameTextField.setText("Wally");
			assertEquals("Walter1", Gui.rendered(panel.list, 1));
			
			panel.list.clearSelection();
			assertFalse(panel.nameTextField.isEnabled());
			return null;
		});
	}
}
