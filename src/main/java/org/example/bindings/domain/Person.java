package org.example.bindings.domain;

/**
 * The JavaBean of the JSR 295 tab, with the read-only property name.
 */
public class Person {
	private final String name;
	
	public Person(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
