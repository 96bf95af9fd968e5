// Stand-in for Bean Properties (net.java.dev.properties), which no registry serves: written from
// this project's callers, with only the members they use.
package net.java.dev.properties.container;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.java.dev.properties.BaseProperty;
import net.java.dev.properties.events.PropertyListener;

public class BeanContainer {
	private static final BeanContainer INSTANCE = new BeanContainer();
	
	public static BeanContainer get() {
		return INSTANCE;
	}
	
	/**
	 * Gives each public property field of the bean its context and the bean.
	 */
	public static void bind(Object bean) {
		for (PropertyContext context : contexts(bean.getClass()))
			context.getProperty(bean).setContext(context, bean);
	}
	
	/**
	 * The public property fields of a bean class.
	 */
	public static List<PropertyContext> contexts(Class<?> type) {
		List<PropertyContext> result = new ArrayList<PropertyContext>();
		for (Field field : type.getFields())
			if (BaseProperty.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers()))
				result.add(new PropertyContext(field));
		return result;
	}
	
	public void addListener(BaseProperty<?> property, PropertyListener listener) {
		property.addListener(listener);
	}
	
	public void removeListener(BaseProperty<?> property, PropertyListener listener) {
		property.removeListener(listener);
	}
}
