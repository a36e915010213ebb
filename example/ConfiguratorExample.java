import it.welletor.elet.cautils.configurator.CACmdLineParser;
import it.welletor.elet.cautils.configurator.CAConfiguration;
import it.welletor.elet.cautils.configurator.CAConfigurator;

/**
 * Example: registers typed parameters, parses its own arguments (a configuration file given with
 * -c or --config is loaded first) and prints the resulting configuration.
 */
public class ConfiguratorExample {
	
	public static void main(String[] args) {
		CACmdLineParser parser = CAConfigurator.getCmdLineParserInstance();
		parser.addStringParameter('n', "name");
		parser.addIntegerParameter("port");
		parser.addBooleanParameter('v', "verbose");
		parser.addDoubleParameter('r', "ratio");
		
		CAConfiguration conf = parser.parse(args);
		System.out.println(conf);
		System.out.println("Remaining parameters: " + String.join(" ", parser.getRemainingParameters()));
	}
}
