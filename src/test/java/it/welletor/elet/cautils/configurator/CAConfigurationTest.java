/*
 * Tests the configuration store itself: replacing and removing values, case-sensitive names, the
 * value iterator and the text form.
 */
package it.welletor.elet.cautils.configurator;

import static org.junit.Assert.*;

import java.util.Iterator;

import org.junit.Test;

public class CAConfigurationTest {
	
	@Test
	public void addReplacesAndNamesAreCaseSensitive() {
		CAConfiguration conf = new CAConfiguration();
		assertTrue(conf.isEmpty());
		assertNull(conf.addParameter("a", 1));
		// addParameter returns the value it replaced: null for a new name, and here 1 when 2
		// replaces it.
		assertEquals(1, conf.addParameter("a", 2));
		assertFalse(conf.contains("A"));
		conf.addParameter("A", 3);
		assertEquals(2, conf.getParameterValue("a"));
		
		assertEquals(2, conf.removeParameter("a"));
		assertFalse(conf.contains("a"));
		assertTrue(conf.contains("A"));
		conf.clearConfiguration();
		assertTrue(conf.isEmpty());
	}
	
	@Test
	public void entriesYieldValuesAndRefuseRemove() {
		CAConfiguration conf = new CAConfiguration();
		conf.addParameter("a", "value");
		// The iterator yields values, not names, and refuses removal.
		Iterator it = conf.entries();
		assertEquals("value", it.next());
		assertFalse(it.hasNext());
		assertThrows(UnsupportedOperationException.class, it::remove);
	}
	
	@Test
	public void toStringGivesOneLineAParameter() {
		CAConfiguration conf = new CAConfiguration();
		assertEquals("<Empty Configuration>", conf.toString());
		conf.addParameter("a", 1);
		// Each parameter becomes one line holding its name and value inside angle brackets,
		// separated by space, comma, space.
		assertEquals("<a , 1>\n", conf.toString());
	}
}
