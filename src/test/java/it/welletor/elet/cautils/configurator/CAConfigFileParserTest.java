/*
 * Checks that the configurator's file parser reads name=value lines into a configuration and
 * raises an unchecked error for a file it cannot open.
 */
package it.welletor.elet.cautils.configurator;

import static org.junit.Assert.*;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CAConfigFileParserTest {
	
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	@Test
	public void readsNameValueLinesThroughOneParser() throws Exception {
		File file = tmp.newFile("test.conf");
		// The comment and blank lines add nothing, spaces around = are dropped, and port stays the
		// String 8080 rather than becoming a number.
		Files.write(file.toPath(), Arrays.asList("# a comment", "", "name = demo", "port=8080"));
		CAConfigFileParser fileParser = CAConfigurator.getConfigFileParserInstance();
		
		CAConfiguration conf = fileParser.parse(file.getPath());
		
		assertEquals("demo", conf.getParameterValue("name"));
		assertEquals("8080", conf.getParameterValue("port"));
		// A second request to the configurator returns the very parser already used.
		assertSame(fileParser, CAConfigurator.getConfigFileParserInstance());
	}
	
	@Test
	public void missingFileThrows() {
		File missing = new File(tmp.getRoot(), "missing.conf");
		assertThrows(UncheckedIOException.class, () -> CAConfigurator.getConfigFileParserInstance().parse(missing.getPath()));
	}
}
