/*
 * Unchecked exception that CACmdLineParser's add methods throw for the reserved config option.
 */
package it.welletor.elet.cautils.configurator.exceptions;

public class ReservedOptionException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	public ReservedOptionException() {
		super();
	}
	
	public ReservedOptionException(String msg) {
		super(msg);
	}

}
