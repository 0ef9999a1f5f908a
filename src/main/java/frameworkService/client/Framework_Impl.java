/*
 * Binds the Framework service to a WSDL location so that callers can get a typed SOAP port for it.
 */
package frameworkService.client;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * JAX-WS client of the Framework orchestration service, described by the WSDL at the given URL.
 */
public class Framework_Impl extends Service implements Framework {

	/**
	 * The port type annotation and the stub's endpoint use this namespace too, so all three must
	 * agree.
	 */
	public static final String NAMESPACE = "http://www.va.gov/schema/FrameworkService";

	public Framework_Impl(String wsdlUrl) throws MalformedURLException {
		// A malformed URL throws here, before the service is built.
		super(new URL(wsdlUrl), new QName(NAMESPACE, "Framework"));
	}

	public Framework_PortType getFramework_PortType() {
		return getPort(Framework_PortType.class);
	}

}
