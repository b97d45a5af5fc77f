package com.tn.ion.focalpoint.utils;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Static helpers of the GUI: resource strings, settings, cached images, help pages and the telnet
 * session.
 */
public class Utils
{
	/** Image the power LED shows while the supply is powered. */
	public static final String GREEN_IMAGE_FILE = "greenrect.gif";

	private static final String BUNDLE_NAME = "messages";
	private static final String SETTINGS_FILE = "/settings.properties";

	private static ResourceBundle bundle;
	private static Properties settings;
	private static final Map<String, Image> imageCache = new HashMap<String, Image>();
	private static final Map<String, Image> horizImageCache = new HashMap<String, Image>();

	/**
	 * The text of a key of the resource bundle; the key itself when the bundle does not hold it, and
	 * "" for an empty key.
	 */
	public static synchronized String getResourceString(String key)
	{
		if (key == null || key.isEmpty())
			return "";
		try {
			if (bundle == null)
				bundle = ResourceBundle.getBundle(BUNDLE_NAME);
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * A setting: the system property of that name when set, else the value in settings.properties on
	 * the classpath, else defaultValue.
	 */
	public static synchronized String getSetting(String key, String defaultValue)
	{
		String value = System.getProperty(key);
		if (value != null)
			return value;
		if (settings == null) {
			settings = new Properties();
			try (InputStream in = Utils.class.getResourceAsStream(SETTINGS_FILE)) {
				if (in != null)
					settings.load(in);
			} catch (IOException e) {
				System.err.println("Cannot read " + SETTINGS_FILE + ": " + e);
			}
		}
		return settings.getProperty(key, defaultValue);
	}

	/** A panel of the form rows: its height stays at its preferred height. */
	public static JPanel createFixedHeightJPanel()
	{
		return new JPanel() {
			private static final long serialVersionUID = 1L;

			@Override
			public Dimension getMaximumSize()
			{
				return new Dimension(super.getMaximumSize().width, getPreferredSize().height);
			}
		};
	}

	/** A drawing surface of the size of the image, with the image drawn on it. */
	public static BufferedImage createStdDeviceBufferedImage(Image image)
	{
		int w = image == null ? 1 : Math.max(1, image.getWidth(null));
		int h = image == null ? 1 : Math.max(1, image.getHeight(null));
		BufferedImage buffer = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		if (image != null) {
			Graphics2D g = buffer.createGraphics();
			g.drawImage(image, 0, 0, null);
			g.dispose();
		}
		return buffer;
	}

	/** The image of that name under /images on the classpath, loaded once; null when it is missing. */
	public static synchronized Image getCachedImage(String name)
	{
		if (!imageCache.containsKey(name)) {
			URL url = Utils.class.getResource("/images/" + name);
			imageCache.put(name, url == null ? null : new ImageIcon(url).getImage());
		}
		return imageCache.get(name);
	}

	/** The cached image turned a quarter to the right, for the horizontal cards. */
	public static synchronized Image getHorizCachedImage(String name)
	{
		if (!horizImageCache.containsKey(name)) {
			Image image = getCachedImage(name);
			BufferedImage rotated = null;
			if (image != null) {
				int w = image.getWidth(null), h = image.getHeight(null);
				rotated = new BufferedImage(h, w, BufferedImage.TYPE_INT_ARGB);
				Graphics2D g = rotated.createGraphics();
				AffineTransform t = new AffineTransform();
				t.translate(h, 0);
				t.rotate(Math.PI / 2);
				g.drawImage(image, t, null);
				g.dispose();
			}
			horizImageCache.put(name, rotated);
		}
		return horizImageCache.get(name);
	}

	/** Shows the page /help/&lt;page&gt; of the classpath in a window. */
	public static void startHelpViewer(final String page)
	{
		final URL url = Utils.class.getResource("/help/" + page);
		if (url == null) {
			System.err.println("No help page " + page);
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				try {
					JEditorPane pane = new JEditorPane(url);
					pane.setEditable(false);
					JFrame frame = new JFrame(getResourceString("GUI_COMMON_LABEL_HELP") + " - " + page);
					frame.getContentPane().add(new JScrollPane(pane));
					frame.setSize(600, 450);
					frame.setLocationRelativeTo(null);
					frame.setVisible(true);
				} catch (IOException e) {
					System.err.println("Cannot show help page " + page + ": " + e);
				}
			}
		});
	}

	/** Runs the command of the setting telnet.command with {0} replaced by the address. */
	public static void startTelnetSession(String ip)
	{
		String command = MessageFormat.format(getSetting("telnet.command", "xterm -e telnet {0}"), ip);
		try {
			new ProcessBuilder(command.trim().split("\\s+")).inheritIO().start();
		} catch (IOException e) {
			System.err.println("Cannot start telnet session \"" + command + "\": " + e);
		}
	}
}
