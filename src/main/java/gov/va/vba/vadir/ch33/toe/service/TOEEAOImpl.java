package gov.va.vba.vadir.ch33.toe.service;

import frameworkService.client.Framework;
import frameworkService.client.Framework_Impl;
import frameworkService.client.Framework_PortType;

import gov.va.vba.vadir.ch33.toe.service.output.transform.ServiceOutputTransformer;
import gov.va.vba.vadir.schema.toe.TransferOfEntitlements;
import gov.va.www.schema.FrameworkService.BusinessServicesList;
import gov.va.www.schema.FrameworkService.BusinessServicesOperations;
import gov.va.www.schema.FrameworkService.Data;
import gov.va.www.schema.FrameworkService.SearchCriteria;
import gov.va.www.schema.FrameworkService.ServiceFacade;

import javax.annotation.Resource;
import javax.jws.HandlerChain;
import javax.jws.WebService;
import javax.servlet.ServletRequest;
import javax.xml.ws.BindingType;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.apache.log4j.Logger;

/**
 * The handler chain in handler.xml runs around every call. On inbound messages SOAPAuditHandler
 * stores the "FrameworkWSDL" request attribute that init() reads. On outbound messages it turns a
 * "TOEFault" attribute into a SOAP fault.
 */
@WebService(serviceName = "TransferOfEntitlement", portName = "TransferOfEntitlement", targetNamespace = "http://www.vadir.vba.va.gov/services/ToE", endpointInterface = "gov.va.vba.vadir.ch33.toe.service.TOEEAO")
@HandlerChain(file = "handler.xml")
@BindingType(value = "http://schemas.xmlsoap.org/wsdl/soap/http")
public class TOEEAOImpl implements TOEEAO {

    /**
     * Injected by the container. It gives access to the servlet request of the call in progress.
     */
    @Resource
    private WebServiceContext wsContext;
	private static final Logger logger = Logger.getLogger("businessServicesLogging");
	
	//Declare Framework and Framework_PortType class variables
		private final ThreadLocal<Framework> framework = new ThreadLocal<Framework>();
		/**
		 * These are set by init() on every operation call and kept per thread, so concurrent calls
		 * on the shared endpoint instance each see only their own request's values.
		 */
		private final ThreadLocal<Framework_PortType> port = new ThreadLocal<Framework_PortType>();
		
		//Declare servlet request
		private final ThreadLocal<ServletRequest> request = new ThreadLocal<ServletRequest>();
		
		/**
		 * init method
		 * 
		 * @throws Exception
		 * 
		 * Creates Framework and Framework_PortType object
		 */
	    public void init() throws Exception {
			
			//Declare message content
			MessageContext messageContext = null;
			
			// Failures are not rethrown. The message goes into the "TOEFault" request attribute,
			// which the outbound handler turns into a SOAP fault with code 10001. The calling
			// operation still continues, and its own catch may replace that message.
			try {
				
				//get message context
				messageContext = wsContext.getMessageContext();
				
				logger.debug("***** In the CH33 TOE service init() method");
				
				//get servlet request
				request.set((ServletRequest) messageContext.get(MessageContext.SERVLET_REQUEST));
				
				//get frameWork instance and port
				framework.set(new Framework_Impl((String) request.get().getAttribute("FrameworkWSDL")));
				logger.debug("***** Framework value : " + framework.get());
				port.set(framework.get().getFramework_PortType());
				
			} catch (Exception e) {
				logger.error("**** Exception in init() : " + e.getMessage());
				request.get().setAttribute("TOEFault", "Error while initializing the service !! Please contact the service administrator");
			}
			
		}


    public TransferOfEntitlements getBySponsorId(long vaId) {
        //Declare variables
		ServiceFacade serviceFacade = null;
		SearchCriteria searchCriteria = null;
		Data data = null;
		TransferOfEntitlements entitlements = null;
		ServiceOutputTransformer serviceOutputTransformer = null;
		
		// Any failure leaves entitlements null and puts the exception message, or the exception
		// itself when it has none, in "TOEFault". The client then gets a SOAP fault rather than an
		// empty result.
		try {
			
			//initialize
			init();
			
			//initialize objects
			serviceFacade = (serviceFacade == null) ? new ServiceFacade() : serviceFacade;
			searchCriteria = (searchCriteria == null) ? new SearchCriteria() : searchCriteria;
			serviceOutputTransformer = (serviceOutputTransformer == null) ? new ServiceOutputTransformer() : serviceOutputTransformer;
			
			//populate search criteria; an id outside the int range throws instead of being truncated
			searchCriteria.setDodEdiPnId(Math.toIntExact(vaId));
			//set in service facade
			serviceFacade.setSearchCriteria(searchCriteria);
			// The service and operation constants select the backend call. The same operation
			// constant is passed to the transformer below, so the output is mapped for that
			// operation.
			serviceFacade.setBusinessService(BusinessServicesList.CH33);
			serviceFacade.setBusinessServiceOperation(BusinessServicesOperations.getTOEBySponsorId);
			
			//get data
			data = port.get().getBusinessServiceResponse(serviceFacade);
			//transform data in TOE object
			entitlements = (TransferOfEntitlements)serviceOutputTransformer.transformOutput(
					BusinessServicesList.CH33.getValue(), 
					BusinessServicesOperations.getTOEBySponsorId.getValue(), 
					data);
			
		} catch (Exception e) {
			logger.error("**** Exception in getBySponsorId() : " + e.getMessage());
			request.get().setAttribute("TOEFault", e.getMessage() != null ? e.getMessage() : e.toString());
			
		}
		
		// This is null whenever the try block failed.
		return entitlements;
		
    }

    /**
     * Identical to getBySponsorId except for the getTOEByTransfereeId operation constant, which is
     * used both for the call and for the transform.
     */
    public TransferOfEntitlements getByTransfereeId(long vaId) {
        //Declare variables
		ServiceFacade serviceFacade = null;
		SearchCriteria searchCriteria = null;
		Data data = null;
		TransferOfEntitlements entitlements = null;
		ServiceOutputTransformer serviceOutputTransformer = null;
		
		try {
			
			//initialize
			init();
			
			//initialize objects
			serviceFacade = (serviceFacade == null) ? new ServiceFacade() : serviceFacade;
			searchCriteria = (searchCriteria == null) ? new SearchCriteria() : searchCriteria;
			serviceOutputTransformer = (serviceOutputTransformer == null) ? new ServiceOutputTransformer() : serviceOutputTransformer;
			
			//populate search criteria
			searchCriteria.setDodEdiPnId(Math.toIntExact(vaId));
			//set in service facade
			serviceFacade.setSearchCriteria(searchCriteria);
			serviceFacade.setBusinessService(BusinessServicesList.CH33);
			serviceFacade.setBusinessServiceOperation(BusinessServicesOperations.getTOEByTransfereeId);
			
			//get data
			data = port.get().getBusinessServiceResponse(serviceFacade);
			//transform data in TOE object
			entitlements = (TransferOfEntitlements)serviceOutputTransformer.transformOutput(
					BusinessServicesList.CH33.getValue(), 
					BusinessServicesOperations.getTOEByTransfereeId.getValue(), 
					data);
			
		} catch (Exception e) {
			logger.error("**** Exception in getByTransfereeId() : " + e.getMessage());
			request.get().setAttribute("TOEFault", e.getMessage() != null ? e.getMessage() : e.toString());
			
		}
		
		return entitlements;
    }

}
