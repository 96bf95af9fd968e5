// Stand-in for Bean Properties (net.java.dev.properties), which no registry serves: written from
// this project's callers, with only the members they use.
package net.java.dev.properties.binding.swing.adapters;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import net.java.dev.properties.BaseProperty;
import net.java.dev.properties.IndexedProperty;
import net.java.dev.properties.container.BeanContainer;
import net.java.dev.properties.container.PropertyContext;
import net.java.dev.properties.events.PropertyListener;

/**
 * A table with a row for each element of an indexed property and a column for each property of
 * the element type. It follows the adds and removes, and the changes of each element.
 */
public class PropertyTableModel extends AbstractTableModel implements PropertyListener {
	private final IndexedProperty<?> rows;
	private final List<PropertyContext> columns;
	
	public PropertyTableModel(IndexedProperty<?> rows) {
		this.rows = rows;
		columns = BeanContainer.contexts(rows.getContext().getType());
		rows.addListener(this);
		for (int i = 0; i < rows.size(); i++)
			follow(rows.get(i), true);
	}
	
	private void follow(Object element, boolean on) {
		if (element != null)
			for (PropertyContext column : columns)
				if (on)
					column.getProperty(element).addListener(this);
				else
					column.getProperty(element).removeListener(this);
	}
	
	public void propertyChanged(BaseProperty prop, Object oldValue, Object newValue, int index) {
		if (prop == rows) {
			follow(oldValue, false);
			follow(newValue, true);
			fireTableDataChanged();
		} else
			for (int row = 0; row < rows.size(); row++)
				if (rows.get(row) == prop.getParent())
					fireTableRowsUpdated(row, row);
	}
	
	public int getRowCount() {
		return rows.size();
	}
	
	public int getColumnCount() {
		return columns.size();
	}
	
	@Override
	public String getColumnName(int column) {
		return columns.get(column).getDisplayName();
	}
	
	public Object getValueAt(int row, int column) {
		return columns.get(column).getValue(rows.get(row));
	}
}
