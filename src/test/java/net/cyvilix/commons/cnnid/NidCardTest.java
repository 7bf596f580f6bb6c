/*
 * Tests NidCard's static checkValid against check digit, length, non-digit and null input, then
 * the area, birthday and sex of parsed cards with their fallback texts, and the four lines main
 * prints.
 */
package net.cyvilix.commons.cnnid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class NidCardTest {
	@Test
	public void checkValidAcceptsRightCheckDigitOnly() {
		assertTrue(NidCard.checkValid("11010519491231002X"));
		assertTrue(NidCard.checkValid("11010519491231002x"));
		assertFalse(NidCard.checkValid("110105194912310021"));
		assertFalse(NidCard.checkValid(null));
		assertFalse(NidCard.checkValid("11010519491231002"));
		assertFalse(NidCard.checkValid("1101051949123100AX"));
	}

	@Test
	public void readsAreaBirthdayAndSex() {
		NidCard man = new NidCard("440305199003070014");
		assertTrue(man.isValid());
		assertEquals("广东省|深圳市|南山区", man.getArea());
		assertEquals("1990年03月07日", man.getBirthday());
		assertEquals("男", man.getSex());
		NidCard woman = new NidCard("11010519491231002X");
		assertEquals("北京市|市辖区|朝阳区", woman.getArea());
		assertEquals("女", woman.getSex());
		// A well-formed number whose area code has no mapping gets the placeholder, not null.
		assertEquals("未知区域", new NidCard("310101198001010026").getArea());
		// February 30 yields the unknown-date text, so the birthday is checked against the
		// calendar.
		assertEquals("未知日期", new NidCard("440305199002300017").getBirthday());
		NidCard invalid = new NidCard("110105194912310021");
		assertFalse(invalid.isValid());
		// An invalid card reports null for every field instead of the placeholders.
		assertNull(invalid.getArea());
		assertNull(invalid.getBirthday());
		assertNull(invalid.getSex());
	}

	@Test
	public void mainPrintsTheDetailsOfItsArgument() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Captured as UTF-8 so the Chinese output decodes intact below.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			NidCard.main(new String[]{"440305199003070014"});
		} finally {
			// Restored in finally so later tests still print to the console.
			System.setOut(stdout);
		}
		String n = System.lineSeparator();
		assertEquals("true" + n + "广东省|深圳市|南山区" + n + "1990年03月07日" + n + "男" + n, out.toString("UTF-8"));
	}
}
