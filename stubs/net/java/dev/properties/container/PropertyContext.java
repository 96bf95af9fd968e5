// Stand-in for Bean Properties (net.java.dev.properties), which no registry serves: written from
// this project's callers, with only the members they use.
package net.java.dev.properties.container;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import net.java.dev.properties.BaseProperty;
import net.java.dev.properties.IndexedProperty;

/**
 * Describes one property field of a bean class.
 */
public class PropertyContext {
	private final Field field;
	
	PropertyContext(Field field) {
		this.field = field;
	}
	
	public String getName() {
		return field.getName();
	}
	
	/**
	 * The name as a label: "name" gives "Name".
	 */
	public String getDisplayName() {
		return Character.toUpperCase(getName().charAt(0)) + getName().substring(1);
	}
	
	public boolean isIndexed() {
		return IndexedProperty.class.isAssignableFrom(field.getType());
	}
	
	/**
	 * The declared value type, or the element type of an indexed property.
	 */
	public Class<?> getType() {
		Type type = field.getGenericType();
		if (type instanceof ParameterizedType) {
			Type argument = ((ParameterizedType)type).getActualTypeArguments()[0];
			if (argument instanceof Class)
				return (Class<?>)argument;
		}
		return Object.class;
	}
	
	/**
	 * This property of the given bean.
	 */
	public BaseProperty<?> getProperty(Object bean) {
		try {
			return (BaseProperty<?>)field.get(bean);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * The value of this plain property of the given bean.
	 */
	public Object getValue(Object bean) {
		return ((ObservableProperty<?>)getProperty(bean)).get();
	}
}
