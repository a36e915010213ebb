/*
 * Hands out the command-line and configuration-file parsers through static methods, caching each
 * parser once its creation succeeds; CACmdLineParser.parse gets the file parser here.
 */
package it.welletor.elet.cautils.configurator;

/**
 * Class that gives access to the configuration parsers
 * 
 *
 */
public final class CAConfigurator {
	
	static private CACmdLineParser cmdLineParser;
	static private CAConfigFileParser configFileParser;
	static private boolean existing;
	
	private CAConfigurator() {
		existing = true;
	}
	
	static public CAConfigurator getInstance() throws InstantiationException {
		if(!existing)
			return new CAConfigurator();
		else
			throw new InstantiationException("Only one configurator at time can be used");
	}
	
	/**
	 * CACmdLineParser.getInstance throws once a parser exists, so later calls reach the catch and
	 * return the parser cached by the first call.
	 */
	static public CACmdLineParser getCmdLineParserInstance() {
		try {
			cmdLineParser = CACmdLineParser.getInstance();
			return cmdLineParser;
		} catch (InstantiationException ie) {
			return cmdLineParser;
		}
	}
	
	static public CAConfigFileParser getConfigFileParserInstance() {
		try {
			configFileParser = CAConfigFileParser.getInstance();
			return configFileParser;
		} catch (InstantiationException ie) {
			return configFileParser;
		}
	}

}
