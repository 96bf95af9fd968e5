/*
 * Beans Binding version of the demo: persons is an observable list feeding a JList binding that
 * shows each person's name. Two read-only auto bindings copy the selected person's name, and
 * whether anything is selected, into the text field's text and enabled state. setPersons refills
 * that same list and fires a change event.
 */
package org.example.bindings.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;

import org.example.bindings.domain.Person;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JListBinding;
import org.jdesktop.swingbinding.SwingBindings;

public class JSR295BindingsPanel extends BindingsPanel<Person> {
	private List<Person> persons = ObservableCollections.observableList(new ArrayList<Person>());
	
	@Override
	protected List<Person> createPersons(String... names) {
		List<Person> result = new ArrayList<Person>();
		for (String name : names)
			result.add(new Person(name));
		return result;
	}
	
	public void setPersons(List<Person> persons) {
		// The old contents are copied before clearing, so the change event carries the previous
		// entries rather than the refilled list.
		List<Person> old = new ArrayList<Person>(this.persons);
		this.persons.clear();
		this.persons.addAll(persons);
		firePropertyChange("persons", old, this.persons);
	}
	
	@Override
	protected void initBindings() {
		BindingGroup group = new BindingGroup();
		// READ strategy carries values only from source to target, so edits in the text field are
		// not written back to the person.
		JListBinding<Person, List<Person>, JList> listBinding = SwingBindings.createJListBinding(AutoBinding.UpdateStrategy.READ, persons, list);
		listBinding.setDetailBinding(BeanProperty.create("name"));
		group.addBinding(listBinding);
		group.addBinding(Bindings.createAutoBinding(
				AutoBinding.UpdateStrategy.READ,
				list, 	ELProperty.create("${selectedElement_IGNORE_ADJUSTING.name}"),
				nameTextField, 	BeanProperty.create("text")));
		group.addBinding(Bindings.createAutoBinding(
				AutoBinding.UpdateStrategy.READ,
				list, 	ELProperty.create("${selectedElement_IGNORE_ADJUSTING != null}"),
				nameTextField, 	BeanProperty.create("enabled")));
		group.bind();
	}
}
