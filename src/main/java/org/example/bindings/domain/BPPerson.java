/*
 * Domain bean holding one observable name; both constructors pass the instance to
 * BeanContainer.bind, the second before setting the name.
 */
package org.example.bindings.domain;

import net.java.dev.properties.container.BeanContainer;
import net.java.dev.properties.container.ObservableProperty;

public class BPPerson {
	public final ObservableProperty<String> name = ObservableProperty.create();
	
	public BPPerson() {
		BeanContainer.bind(this);
	}
	
	public BPPerson(String name) {
		BeanContainer.bind(this);
		this.name.set(name);
	}
}
