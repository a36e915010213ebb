/*
 * Exercises the command-line parser that the configurator hands out. It covers typed parameters
 * registered by short and long name, the reserved config option, the arguments left over after
 * parsing, and rejected input. It also covers a configuration file named on the command line,
 * whose values the other options override. Each test registers its options on the shared parser
 * before it calls parse.
 */
package it.welletor.elet.cautils.configurator;

import static org.junit.Assert.*;

import it.welletor.elet.cautils.configurator.exceptions.ReservedOptionException;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CACmdLineParserTest {
	
	// The same parser for every test of this class: each registers the names it parses.
	private final CACmdLineParser parser = CAConfigurator.getCmdLineParserInstance();
	
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	@Test
	public void typedParametersAreStoredUnderTheirLongNames() {
		parser.addStringParameter('s', "str");
		parser.addIntegerParameter('i', "int");
		parser.addDoubleParameter("dbl");
		parser.addBooleanParameter("bool");
		parser.addBooleanParameter('q', "quiet");
		parser.addStringParameter("absentStr");
		parser.addIntegerParameter("absentInt");
		parser.addDoubleParameter('z', "absentDbl");
		
		// Only --bool is given, with no value, yet it reads back as Boolean.TRUE. Values come back
		// as Integer and Double rather than as the typed strings, and each lookup uses the long
		// name even where the short -s was given.
		CAConfiguration conf = parser.parse(new String[] {"-s", "x", "--int", "7", "--dbl", "1.5", "--bool"});
		
		assertEquals("x", conf.getParameterValue("str"));
		assertEquals(Integer.valueOf(7), conf.getParameterValue("int"));
		assertEquals(Double.valueOf(1.5), conf.getParameterValue("dbl"));
		assertEquals(Boolean.TRUE, conf.getParameterValue("bool"));
		// A parameter that is registered but not given is left out entirely, so the boolean quiet
		// is absent rather than stored as false.
		for(String absent : new String[] {"quiet", "absentStr", "absentInt", "absentDbl"})
			assertFalse(absent, conf.contains(absent));
	}
	
	@Test
	public void configAndItsShortFormAreReserved() {
		// The long name config is refused in any letter case, and the short c is refused even when
		// paired with another long name, for all four types.
		assertThrows(ReservedOptionException.class, () -> parser.addStringParameter('x', "config"));
		assertThrows(ReservedOptionException.class, () -> parser.addStringParameter("CONFIG"));
		assertThrows(ReservedOptionException.class, () -> parser.addIntegerParameter('x', "Config"));
		assertThrows(ReservedOptionException.class, () -> parser.addIntegerParameter("config"));
		assertThrows(ReservedOptionException.class, () -> parser.addDoubleParameter('x', "cOnFiG"));
		assertThrows(ReservedOptionException.class, () -> parser.addDoubleParameter("config"));
		assertThrows(ReservedOptionException.class, () -> parser.addBooleanParameter('x', "config"));
		assertThrows(ReservedOptionException.class, () -> parser.addBooleanParameter("Config"));
		assertThrows(ReservedOptionException.class, () -> parser.addStringParameter('c', "count"));
		assertThrows(ReservedOptionException.class, () -> parser.addIntegerParameter('c', "count"));
		assertThrows(ReservedOptionException.class, () -> parser.addDoubleParameter('c', "count"));
		assertThrows(ReservedOptionException.class, () -> parser.addBooleanParameter('c', "count"));
	}
	
	@Test
	public void remainingParametersAreTheArgumentsNoOptionTook() {
		parser.addStringParameter('s', "str");
		// -s takes x as its value, so only a and b remain, in the order they were given.
		parser.parse(new String[] {"a", "-s", "x", "b"});
		assertArrayEquals(new String[] {"a", "b"}, parser.getRemainingParameters());
	}
	
	@Test
	public void badCommandLineThrows() {
		parser.addStringParameter('s', "str");
		parser.addIntegerParameter('i', "int");
		// Both commands start with a valid -s x, so the failures come from the unknown --nosuch
		// and from seven, which is no integer.
		assertThrows(IllegalArgumentException.class, () -> parser.parse(new String[] {"-s", "x", "--nosuch"}));
		assertThrows(IllegalArgumentException.class, () -> parser.parse(new String[] {"-s", "x", "-i", "seven"}));
	}
	
	@Test
	public void configFileIsLoadedFirstAndCommandLineValuesReplaceItsValues() throws Exception {
		parser.addStringParameter('s', "str");
		File file = tmp.newFile("test.conf");
		Files.write(file.toPath(), Arrays.asList("str=fromFile", "kept=yes"));
		
		// The file sets str and kept; -s replaces str, while kept, which no option names, stays as
		// the file gave it.
		CAConfiguration conf = parser.parse(new String[] {"-c", file.getPath(), "-s", "fromCmd"});
		assertEquals("fromCmd", conf.getParameterValue("str"));
		assertEquals("yes", conf.getParameterValue("kept"));
		
		// With only the long --config form, str keeps the file's value, so the -s value from the
		// earlier parse does not carry over.
		conf = parser.parse(new String[] {"--config", file.getPath()});
		assertEquals("fromFile", conf.getParameterValue("str"));
	}
}
