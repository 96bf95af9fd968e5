package org.example.util.gui.layout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * A panel on MigLayout with a label column and an input column that fills the width.
 */
public class MigPanel extends JPanel {
	public MigPanel() {
		super(new MigLayout("", "[][grow, fill]"));
	}
	
	/**
	 * Puts the label and its input on one row.
	 */
	public void addInput(String label, JComponent input) {
		JLabel l = new JLabel(label);
		l.setLabelFor(input);
		add(l);
		add(input, "pushx, wrap");
	}
}
