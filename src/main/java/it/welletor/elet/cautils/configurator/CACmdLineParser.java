package it.welletor.elet.cautils.configurator;

import it.welletor.elet.cautils.configurator.exceptions.ReservedOptionException;

import jargs.gnu.CmdLineParser;
import jargs.gnu.CmdLineParser.Option;
import jargs.gnu.CmdLineParser.OptionException;

import java.util.HashMap;
import java.util.Iterator;

/**
 * This class is an adapter for jargs utility classes providing easy parsing of command and shell
 * parameters
 * 
 *
 */
public class CACmdLineParser {
	
	private CmdLineParser parser;
	private HashMap<String, Option> params = new HashMap<String, Option>();
	
	static private boolean existing;
	
	static public CACmdLineParser getInstance() throws InstantiationException {
		if(!existing)
			return new CACmdLineParser();
		throw new InstantiationException("Only one parser at time is allowed");
	}
	
	/**
	 * Constructor
	 */
	private CACmdLineParser() {
		existing = true;
		parser = new CmdLineParser();
	}
	
		
	/**
	 * Every add method rejects "config" in any letter case, because parse registers that long name
	 * itself, with short form 'c', for the configuration file path; those taking a short name reject 'c'.
	 */
	public void addBooleanParameter(char shortName, String longName) throws ReservedOptionException {
		if(longName.equalsIgnoreCase("config") || shortName == 'c')
			throw new ReservedOptionException("The keyword 'config' is reserved");
		Option opt = parser.addBooleanOption(shortName, longName);
		// Keyed by long name, so registering the same long name again replaces the earlier option
		// here and parse reads only the last one.
		params.put(longName, opt);
	}
	
	public void addBooleanParameter(String longName) throws ReservedOptionException {
		if(longName.equalsIgnoreCase("config"))
			throw new ReservedOptionException("The keyword 'config' is reserved");
		Option opt = parser.addBooleanOption(longName);
		params.put(longName, opt);
	}
	
	public void addIntegerParameter(char shortName, String longName) throws ReservedOptionException  {
		if(longName.equalsIgnoreCase("config") || shortName == 'c')
			throw new ReservedOptionException("The keyword 'config' is reserved");
		Option opt = parser.addIntegerOption(shortName, longName);
		params.put(longName, opt);
	}
	
	public void addIntegerParameter(String longName) throws ReservedOptionException  {
		if(longName.equalsIgnoreCase("config"))
			throw new ReservedOptionException("The keyword 'config' is reserved");
		Option opt = parser.addIntegerOption(longName);
		params.put(longName, opt);
	}
	
	public void addStringParameter(char shortName, String longName) throws ReservedOptionException  {
		if(longName.equalsIgnoreCase("config") || shortName == 'c')
			throw new ReservedOptionException("The keyword 'config' is reserved");
		Option opt = parser.addStringOption(shortName, longName);
		params.put(longName, opt);
	}
	
	public void addStringParameter(String longName) throws ReservedOptionException  {
		if(longName.equalsIgnoreCase("config"))
			throw new ReservedOptionException("The keyword 'config' is reserved");
		Option opt = parser.addStringOption(longName);
		params.put(longName, opt);
	}
	
	public void addDoubleParameter(char shortName, String longName) throws ReservedOptionException  {
		if(longName.equalsIgnoreCase("config") || shortName == 'c')
			throw new ReservedOptionException("The keyword 'config' is reserved");
		Option opt = parser.addDoubleOption(shortName, longName);
		params.put(longName, opt);
	}
	
	public void addDoubleParameter(String longName) throws ReservedOptionException  {
		if(longName.equalsIgnoreCase("config"))
			throw new ReservedOptionException("The keyword 'config' is reserved");
		Option opt = parser.addDoubleOption(longName);
		params.put(longName, opt);
	}
	
	/**
	 * Arguments left over by the last parse call that matched no registered option.
	 */
	public String[] getRemainingParameters() {
		return parser.getRemainingArgs();
	}
	
	/**
	 * Parses the command line; a configuration file given with the config option
	 * is loaded first, then the registered parameters are added on top of it.
	 * 
	 * @param args the command line arguments
	 * @return the resulting configuration
	 * @throws IllegalArgumentException if the command line holds an unknown option or a value of the wrong type
	 * @throws java.io.UncheckedIOException if the configuration file cannot be read
	 */
	public CAConfiguration parse(String[] args) {
		CAConfiguration conf = new CAConfiguration();
		try {
			Option configOpt = parser.addStringOption('c', "config");
			
			parser.parse(args);
			
			String filePath = (String)parser.getOptionValue(configOpt);
			if(filePath != null) {
				CAConfigFileParser fileParser = CAConfigurator.getConfigFileParserInstance();
				// The file is loaded first, so command line values added below replace file values
				// with the same name.
				conf = fileParser.parse(filePath);
			}
			
			Iterator pIt = params.keySet().iterator();
			while(pIt.hasNext()) {
				Option curOpt = params.get(pIt.next());
				Object curValue = parser.getOptionValue(curOpt);
				// Options absent from the command line give null and are skipped, leaving any
				// value from the file in place.
				if(curValue != null)
					conf.addParameter(curOpt.longForm(), curValue);
			}
			
		} catch(OptionException e) {
			// Only parser.parse throws this: an unknown option or a value of the wrong type.
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		
		return conf;
	}
}
