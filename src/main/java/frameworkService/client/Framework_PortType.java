/*
 * Typed SOAP contract of the Framework service; JAX-WS builds the client proxy from it, and the
 * stub implements it.
 */
package frameworkService.client;

import gov.va.www.schema.FrameworkService.Data;
import gov.va.www.schema.FrameworkService.ServiceFacade;

import javax.jws.WebService;

@WebService(targetNamespace = Framework_Impl.NAMESPACE, name = "Framework_PortType")
public interface Framework_PortType {

	/**
	 * Runs the business service operation that the facade names and returns its data.
	 */
	Data getBusinessServiceResponse(ServiceFacade serviceFacade);

}
