/*
 * Checks that the configurator hands out one shared command-line parser and allows only one
 * configurator instance.
 */
package it.welletor.elet.cautils.configurator;

import static org.junit.Assert.*;

import org.junit.Test;

public class CAConfiguratorTest {
	
	@Test
	public void handsOutOneParserAndOneConfigurator() throws Exception {
		CAConfigurator.getCmdLineParserInstance().addStringParameter('n', "name");
		CAConfiguration conf = CAConfigurator.getCmdLineParserInstance().parse(new String[] {"-n", "x"});
		assertEquals("x", conf.getParameterValue("name"));
		// Once the configurator holds a parser, asking the parser class directly for another
		// fails.
		assertThrows(InstantiationException.class, CACmdLineParser::getInstance);
		
		assertNotNull(CAConfigurator.getInstance());
		assertThrows(InstantiationException.class, CAConfigurator::getInstance);
	}
}
