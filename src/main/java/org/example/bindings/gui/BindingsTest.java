/*
 * Demo window comparing binding approaches: main installs an event queue that reports uncaught
 * dispatch exceptions in an error dialog, then builds and shows the frame on the event dispatch
 * thread. The frame holds two tabbed panes side by side, the demo panels on the left and their
 * source text on the right, kept in step by tab index. Each panel's loadData is queued to run
 * after construction.
 */
package org.example.bindings.gui;

import com.jidesoft.swing.JideSplitPane;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.example.util.gui.GUIUtils;
import org.jdesktop.swingx.JXErrorPane;
import org.jdesktop.swingx.JXFrame;
import org.jdesktop.swingx.error.ErrorInfo;

public class BindingsTest extends JXFrame {
	public static void main(String[] args) {
		// Catch any uncaught exceptions in the event dispatch thread
		Toolkit.getDefaultToolkit().getSystemEventQueue().push(new EventQueue() {
			// Only Exception is caught here, so Errors still propagate out of dispatchEvent.
			protected void dispatchEvent(final AWTEvent event) {
				try {
					super.dispatchEvent(event);
				} catch (Exception e) {
					e.printStackTrace();
					
					// Show the error in a dialog later on the event dispatch thread
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							// The dialog is parented to the currently active window, which is null
							// when no window of this application is active.
							JXErrorPane.showDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), new ErrorInfo("Error", "An uncaught exception occured.", e.getLocalizedMessage(), e.getClass().getSimpleName(), e, Level.SEVERE, null));
						}
					});
				}
			}
		});
		
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					// A failed look-and-feel switch is only printed, so the frame still opens with
					// the default look and feel.
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				} catch (Exception e) {
					e.printStackTrace();
				}

				BindingsTest test = new BindingsTest();
				test.pack();
				test.setExtendedState(Frame.MAXIMIZED_BOTH);
				test.setVisible(true);
			}
		});
	}
	
	public BindingsTest() {
		super("Property bindings test", true);
		setStartPosition(StartPosition.CenterInScreen);
		setPreferredSize(new Dimension(550, 400));
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JMenu menu = new JMenu(new AbstractAction("File") {
			public void actionPerformed(ActionEvent e) {}
		});
		menu.add(new AbstractAction("Quit") {
			public void actionPerformed(ActionEvent e) {
				dispose();
				System.exit(0);
			}
		});
		JMenuBar bar = new JMenuBar();
		bar.add(menu);
		setJMenuBar(bar);
		
		// Demo tabs and source tabs are added in matching order, five each, so index i in one pane
		// corresponds to index i in the other; the Credits tab at index 0 pairs with the base
		// class source.
		final JSR295BindingsPanel jsr295Panel = new JSR295BindingsPanel();
		final BPBindingsPanel bpPanel = new BPBindingsPanel();
		final UIFactoryBPBindingsPanel factoryPanel = new UIFactoryBPBindingsPanel();
		final ListUIFactoryBPBindingsPanel listFactoryPanel = new ListUIFactoryBPBindingsPanel();
		final JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("Credits", GUIUtils.createTextArea("/credits.txt", true));
		tabs.addTab("Bean Bindings (JSR295)", jsr295Panel);
		tabs.addTab("Bean properties", bpPanel);
		tabs.addTab("Bean properties (UI factory)", factoryPanel);
		tabs.addTab("Bean properties (list UI factory)", listFactoryPanel);
		
		final JTabbedPane sourceTabs = new JTabbedPane();
		sourceTabs.addTab("BindingsTestPanel source", GUIUtils.createTextArea(BindingsPanel.class));
		sourceTabs.addTab("JSR295 source", GUIUtils.createTextArea(jsr295Panel.getClass()));
		sourceTabs.addTab("Bean properties source", GUIUtils.createTextArea(bpPanel.getClass()));
		sourceTabs.addTab("BP UI factory source", GUIUtils.createTextArea(factoryPanel.getClass()));
		sourceTabs.addTab("BP list UI factory source", GUIUtils.createTextArea(listFactoryPanel.getClass()));
		
		tabs.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				// Selecting tab 2, Bean properties, selects source tab 2, Bean properties source;
				// the link runs only from the demo tabs to the source tabs.
				sourceTabs.setSelectedIndex(tabs.getSelectedIndex());
			}
		});
		
		JideSplitPane pane = new JideSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		pane.add(tabs);
		pane.add(sourceTabs);
		pane.setProportionalLayout(true);
		pane.setProportions(new double[] { 0.5 });
		pane.setDividerSize(5);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(pane, BorderLayout.CENTER);
		
		// This runnable is queued while the constructor is still running inside main's runnable,
		// so it runs after the frame has been packed and shown. Each loadData call then builds its
		// panel and starts its own background worker.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				jsr295Panel.loadData();
				bpPanel.loadData();
				factoryPanel.loadData();
				listFactoryPanel.loadData();
			}
		});
	}
}
