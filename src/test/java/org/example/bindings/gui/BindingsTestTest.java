/*
 * Starts the whole program once through main and finds its showing frame and two tabbed panes. It
 * then checks the title, the menu, the tab counts, the credits text, and that the source tabs
 * follow the demo tabs. It also checks the error dialog that an exception thrown on the event
 * thread opens. The frame and panes are static, so every test shares them.
 */
package org.example.bindings.gui;

import static org.example.bindings.gui.Gui.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.jdesktop.swingx.JXErrorPane;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The main window as main opens it.
 */
public class BindingsTestTest {
	private static BindingsTest frame;
	private static JTabbedPane tabs;
	private static JTabbedPane sourceTabs;
	
	@BeforeClass
	public static void start() throws Exception {
		BindingsTest.main(new String[0]);
		// main may show the frame after it returns, so the test polls all frames until a showing
		// BindingsTest appears.
		Gui.waitFor(() -> {
			for (Frame f : Frame.getFrames())
				if (f instanceof BindingsTest && f.isShowing())
					frame = (BindingsTest)f;
			return frame != null;
		});
		List<JTabbedPane> panes = edt(() -> Gui.findAll(JTabbedPane.class, frame.getContentPane()));
		// In findAll's depth-first order, the first pane found is taken as the demo tabs and the
		// second as the source tabs.
		tabs = panes.get(0);
		sourceTabs = panes.get(1);
	}
	
	@Test
	public void startOpensTheFrameWithMenuTabsAndLoadedPanels() throws Exception {
		edt(() -> {
			assertEquals("Property bindings test", frame.getTitle());
			assertEquals("File", frame.getJMenuBar().getMenu(0).getText());
			assertEquals("Quit", frame.getJMenuBar().getMenu(0).getItem(0).getText());
			assertEquals(5, tabs.getTabCount());
			assertEquals(5, sourceTabs.getTabCount());
			return null;
		});
		// loadData ran for each demo panel; each factory panel keeps its own master.
		Gui.waitFor(() -> Gui.find(JList.class, (BindingsPanel<?>)tabs.getComponentAt(1)).getModel().getSize() == 4
				&& Gui.find(JTable.class, (BindingsPanel<?>)tabs.getComponentAt(3)).getRowCount() == 4
				&& Gui.find(JList.class, (BindingsPanel<?>)tabs.getComponentAt(4)).getModel().getSize() == 4);
	}
	
	@Test
	public void creditsShowsCreditsTxt() throws Exception {
		String credits;
		try (InputStream in = getClass().getResourceAsStream("/credits.txt")) {
			credits = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertEquals(credits, edt(() -> text(tabs, 0)));
	}
	
	@Test
	public void sourceTabsFollowTheDemoTabs() throws Exception {
		String[] classes = { "BindingsPanel<T>", "JSR295BindingsPanel", "BPBindingsPanel", "UIFactoryBPBindingsPanel", "ListUIFactoryBPBindingsPanel" };
		edt(() -> {
			// Each step selects a different tab from the last one, going from the last tab down to
			// tab 0, and the source pane must move to the same index.
			for (int i = classes.length - 1; i >= 0; i--) {
				tabs.setSelectedIndex(i);
				assertEquals(i, sourceTabs.getSelectedIndex());
				// Each source tab holds a class's .java text, identified by its class declaration;
				// the first class is generic, hence the type parameter.
				assertTrue(text(sourceTabs, i).contains("class " + classes[i] + " extends"));
			}
			return null;
		});
	}
	
	@Test
	public void uncaughtExceptionShowsTheErrorDialog() throws Exception {
		// The exception escapes a task on the event thread, so only the program's handling of
		// uncaught exceptions can open the dialog.
		EventQueue.invokeLater(() -> {
			throw new IllegalStateException("test failure");
		});
		final JDialog[] dialog = new JDialog[1];
		Gui.waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && !Gui.findAll(JXErrorPane.class, (JDialog)w).isEmpty())
					dialog[0] = (JDialog)w;
			return dialog[0] != null;
		});
		// The modal dialog's own event loop runs this step.
		edt(() -> {
			assertEquals("An uncaught exception occured.", Gui.find(JXErrorPane.class, dialog[0]).getErrorInfo().getBasicErrorMessage());
			dialog[0].dispose();
			return null;
		});
		// After disposal, the test waits until the dialog is gone and the main frame still shows.
		Gui.waitFor(() -> !dialog[0].isShowing() && frame.isShowing());
	}
	
	private static String text(JTabbedPane pane, int index) {
		return Gui.find(JTextArea.class, (JScrollPane)pane.getComponentAt(index)).getText();
	}
}
