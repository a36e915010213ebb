package it.welletor.elet.cautils.configurator;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.Properties;

/**
 * This class parses configuration files made of name=value lines, as java.util.Properties
 * reads them
 * 
 *
 */
public class CAConfigFileParser {
	
	static private boolean existing;
	
	static public CAConfigFileParser getInstance() throws InstantiationException {
		if(!existing)
			return new CAConfigFileParser();
		throw new InstantiationException("Only one parser at time is allowed");
	}
	
	/**
	 * Constructor
	 */
	private CAConfigFileParser() {
		existing = true;
	}
	
	/**
	 * Parses a configuration file; every value is stored as a String under its name.
	 * 
	 * @param filePath the configuration file path
	 * @return the resulting configuration
	 * @throws UncheckedIOException if the file cannot be read
	 */
	public CAConfiguration parse(String filePath) {
		Properties props = new Properties();
		try {
			InputStream in = new FileInputStream(filePath);
			try {
				props.load(in);
			} finally {
				in.close();
			}
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
		
		CAConfiguration conf = new CAConfiguration();
		Iterator pIt = props.stringPropertyNames().iterator();
		while(pIt.hasNext()) {
			String name = (String)pIt.next();
			conf.addParameter(name, props.getProperty(name));
		}
		return conf;
	}
}
