package org.example.bindings.gui;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

/**
 * Runs test steps on the event thread, as the program does, and waits for its background work.
 */
final class Gui {
	static <T> T edt(Callable<T> step) throws Exception {
		FutureTask<T> task = new FutureTask<T>(step);
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}
	
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!edt(condition)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(50);
		}
	}
	
	/**
	 * Constructs the panel and loads its data on the event thread, as BindingsTest does.
	 */
	static <P extends BindingsPanel<?>> P loaded(Callable<P> constructor) throws Exception {
		return edt(() -> {
			P panel = constructor.call();
			panel.loadData();
			return panel;
		});
	}
	
	static <T> List<T> findAll(Class<T> type, Container tree) {
		List<T> result = new ArrayList<T>();
		for (Component c : tree.getComponents()) {
			if (type.isInstance(c))
				result.add(type.cast(c));
			if (c instanceof Container)
				result.addAll(findAll(type, (Container)c));
		}
		return result;
	}
	
	static <T> T find(Class<T> type, Container tree) {
		return findAll(type, tree).get(0);
	}
	
	/**
	 * The text that the list's renderer shows for a row.
	 */
	static String rendered(JList list, int row) {
		Object value = list.getModel().getElementAt(row);
		return ((JLabel)list.getCellRenderer().getListCellRendererComponent(list, value, row, false, false)).getText();
	}
}
