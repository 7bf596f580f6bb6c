/*
 * Runs AreaCode.main, loads the area.code.properties it writes into the working directory, and
 * requires it to equal the same-named resource beside this class, plus one known entry.
 */
package net.cyvilix.commons.cnnid;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.junit.Test;

public class AreaCodeTest {
	@Test
	public void mainWritesTheShippedProperties() throws Exception {
		File written = new File("area.code.properties");
		Properties actual = new Properties();
		Properties shipped = new Properties();
		try {
			AreaCode.main(new String[0]);
			try (InputStream in = new FileInputStream(written)) {
				actual.load(in);
			}
		} finally {
			// Deleted in finally so a failed run leaves no stray file behind.
			written.delete();
		}
		try (InputStream in = getClass().getResourceAsStream("area.code.properties")) {
			shipped.load(in);
		}
		assertEquals(shipped, actual);
		assertEquals("广东省|深圳市|南山区", actual.getProperty("440305"));
	}
}
