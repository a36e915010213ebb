package it.welletor.elet.cautils.configurator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Class that handles the configuration of key run time parameters
 *
 */
public class CAConfiguration {
	
	HashMap<String, Object> config;

	/**
	 * Constructor
	 */
	public CAConfiguration() {
		config = new HashMap<String, Object>();
	}
	
	/**
	 * Add or replace a parameter
	 * @param pName the parameter name
	 * @param pValue the parameter value
	 * @return the previous value, if any
	 */
	public Object addParameter(String pName, Object pValue) {
		// Names are case-sensitive; a stored null value then reads the same as an absent parameter
		// in getParameterValue.
		return config.put(pName, pValue);
	}
	
	/**
	 * Get the parameter value
	 * @param pName the parameter name
	 * @return
	 */
	public Object getParameterValue(String pName) {
		return config.get(pName);
	}
	
	/**
	 * Iterator over keys
	 * @return
	 */
	public Iterator keys() {
		// Iterates the live key set; changing the configuration during iteration, other than
		// through this iterator, throws ConcurrentModificationException.
		return config.keySet().iterator();
	}
	
	/**
	 * Remove a parameter string/key from configuration
	 * @param pName
	 * @return
	 */
	public Object removeParameter(String pName) {
		return config.remove(pName);
	}
	
	/**
	 * Empty?
	 * @return
	 */
	public boolean isEmpty() {
		return config.isEmpty();
	}
	
	/**
	 * Contains a specific key?
	 * @param pName
	 * @return
	 */
	public boolean contains(String pName) {
		return config.containsKey(pName);
	}
	
	/**
	 * Clear all content
	 */
	public void clearConfiguration() {
		config.clear();
	}
	
	/**
	 * Entries iterator
	 * @return
	 */
	public Iterator entries() {
		// Yields parameter values, not key/value pairs, in key set order.
		return new ParametersGen(this);
	}
	
	/**
	 * Utility class implementing an inner iterator over configuration parameters
	 *
	 */
	private static class ParametersGen implements Iterator {
		
		private CAConfiguration config;
		private Iterator keySetIt;
		
		public ParametersGen(CAConfiguration config) {
			this.config = config;
			keySetIt = config.config.keySet().iterator();
		}

		public boolean hasNext() {
			return keySetIt.hasNext();
		}

		@Override
		public Object next() throws NoSuchElementException {
			return config.getParameterValue((String)keySetIt.next());
		}

		@Override
		public void remove() throws UnsupportedOperationException {
			// Read-only: parameters cannot be removed through this iterator.
			throw new UnsupportedOperationException();
		}
		
	}
	
	public String toString() {
		String output = "";
		// Each pair goes on its own line, as in "<name , value>".
		if(!this.isEmpty()) {
			Iterator it1 = config.keySet().iterator();
			while(it1.hasNext()) {
				String curKey = (String)it1.next();
				output += "<" + curKey + " , " + config.get(curKey) + ">\n";
			}
			return output;
		} else
			output += "<Empty Configuration>";
		
		return output;
	}
}
