package org.example.util.gui;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class GUIUtils {
	/**
	 * An empty border of the given width on every side.
	 */
	public static Border createSpacingBorder(int size) {
		return BorderFactory.createEmptyBorder(size, size, size, size);
	}
	
	/**
	 * A read-only text area in a scroll pane, showing a class-path resource. wrap breaks long
	 * lines at word boundaries.
	 */
	public static JScrollPane createTextArea(String resource, boolean wrap) {
		JTextArea area = new JTextArea(read(resource));
		area.setEditable(false);
		area.setLineWrap(wrap);
		area.setWrapStyleWord(wrap);
		area.setCaretPosition(0);
		return new JScrollPane(area);
	}
	
	/**
	 * The class's own .java source, which the build puts on the class path.
	 */
	public static JScrollPane createTextArea(Class<?> c) {
		return createTextArea("/" + c.getName().replace('.', '/') + ".java", false);
	}
	
	private static String read(String resource) {
		try (InputStream in = Objects.requireNonNull(GUIUtils.class.getResourceAsStream(resource), resource)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
