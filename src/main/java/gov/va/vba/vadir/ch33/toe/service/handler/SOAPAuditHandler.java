package gov.va.vba.vadir.ch33.toe.service.handler;

import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.servlet.ServletRequest;
import javax.xml.namespace.QName;
import javax.xml.soap.Node;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.log4j.Logger;
import org.w3c.dom.DOMException;

/**
 * Collects one audit record per call: inbound handling fills URI, operation and parameter,
 * outbound or fault handling fills the return code, and close() writes the record as a single log
 * line.
 */
public class SOAPAuditHandler implements SOAPHandler<SOAPMessageContext> {
	
	private static final Logger logger = Logger.getLogger("auditLogging");

	private static final String USER_ID_KEY = "UserID";
	private static final String SYSTEM_KEY = "System";
	private static final String URI_KEY = "URI";
	private static final String SERVICE_NAME_KEY = "Operation";
	private static final String CALLING_PARAM_KEY = "Param";
	private static final String RETURN_CODE_KEY = "ReturnCode";
	private static final String FAILURE_MSG_KEY = "Failure";

    private static final String CRITERIA = "criteria";

    private static final int SSL_PORT = 443;
	
	/**
	 * Each inbound message gets a new audit map in its own context under this key, so concurrent
	 * calls through this shared handler never see each other's values.
	 */
	private static final String AUDIT_MAP_KEY = "AuditMap";
	
	public SOAPAuditHandler() throws Exception {
		
	}
	
	@PostConstruct
	public void init()
	{

	}

	@PreDestroy
	public void destroy()
	{

    }

	
	/**
	 * Keys that were never set print as "null", e.g. " | UserID: null | URL: ...".
	 */
	public void close(MessageContext context) {
		
		final String USER = " | UserID: ";
		final String URL = "URL: ";
		final String SERVICE_OPERATION = " | Service Operation: ";		
		final String PARAMETERS = "Calling Params: ";
		final String RETURN_CODE = " | Return Code : ";
		final String SEPARATOR = " | ";
		String auditToLog = null;
		HashMap<String, String> auditMap = (HashMap<String, String>) context.get(AUDIT_MAP_KEY);
		
		auditToLog = USER + auditMap.get(USER_ID_KEY) + SEPARATOR +
					 URL + auditMap.get(URI_KEY) + 
					 SERVICE_OPERATION + auditMap.get(SERVICE_NAME_KEY) + SEPARATOR +
					 PARAMETERS + auditMap.get(CALLING_PARAM_KEY) +
					 RETURN_CODE + auditMap.get(RETURN_CODE_KEY) + SEPARATOR;


		
		logger.info(auditToLog);
		
	}
	
	/**
	 * 
	 * @param context SOAPMessageContext
	 * @return boolean
	 * 
	 * Stores the fault code and message in audit map
	 */
	public boolean handleFault(SOAPMessageContext context) {
		
		//get SOAP fault
		SOAPFault soapFault = null;
		String faultDetail = "";
		String faultCode = null;
		// Only outbound faults are recorded. Both branches return true so the remaining handlers
		// still run.
		Boolean isOutbound = (Boolean)context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
		HashMap<String, String> auditMap = (HashMap<String, String>) context.get(AUDIT_MAP_KEY);
		
		//check if outbound message
		if(isOutbound) {
			
			try {
				//get soap body
				SOAPBody soapBody = context.getMessage().getSOAPBody();
				if(soapBody != null) {
					soapFault = soapBody.getFault();
				}				
				if(soapFault != null ) {
					// A fault element with no children is left unaudited.
					if(soapFault.hasChildNodes()) {
						//retrieve and log fault code and fault string
						faultCode = soapFault.getFaultCode();
						faultDetail = soapFault.getFaultString();
						if(faultCode != null) 
							logger.error("Outbound SOAP Fault  - Fault Code "+faultCode);
						if(faultDetail != null) 
							logger.error("Outbound SOAP Fault  - Fault String "+faultDetail);
						
						// Combines code and text, e.g. "10001, <fault message>".
						auditMap.put(RETURN_CODE_KEY, faultCode + ", " + faultDetail);
						auditMap.put(FAILURE_MSG_KEY, faultDetail);
					}
				}
			} catch (SOAPException e) {
				    //fault is not audited if the body cannot be read
			}
			return true;
		}
		else {
			return true;
		}
        
	}

	public boolean handleMessage(SOAPMessageContext context) {
        logger.info("Inside the SOAPAuditHandler class - handleMessage method");
		Boolean isOutbound = (Boolean)context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
		ServletRequest request = null;
		StringBuffer buffer = null;
		HashMap<String, String> auditMap = (HashMap<String, String>) context.get(AUDIT_MAP_KEY);
		try {
			if (!isOutbound) {

				//Reinitialize audit hash
				auditMap = new HashMap<String, String>();
				context.put(AUDIT_MAP_KEY, auditMap);

				//get servlet request
				request = (ServletRequest)context.get(MessageContext.SERVLET_REQUEST);
				//Create Framework URL
				buffer = (buffer == null) ? new StringBuffer() : buffer;

				buffer.append("http");
				buffer.append("://");
				buffer.append(request.getLocalName());
				buffer.append(":");
				buffer.append(request.getLocalPort());
				buffer.append("/OrchestrationService/Framework?wsdl");
				//store in servlet request
				request.setAttribute("FrameworkWSDL", buffer.toString());
				logger.info("*** Framework WSDL in Business Service Handler : " + buffer.toString());
				//get SOAP header and message
				context.getMessage().getSOAPHeader();
				
				SOAPBody soapBody = context.getMessage().getSOAPBody();
				if(soapBody != null) {
					//get soap body and extract identifiers and namespace, service name
					extractServiceInfoBody(context);
				}
			}
			else {
				//get the servlet request
                request = (ServletRequest)context.get(MessageContext.SERVLET_REQUEST);
				
				
					// Set by TOEEAOImpl when an operation or init() failed. It is turned into a
					// fault with code 10001 carrying the stored message, which replaces the
					// response element so that the fault stands alone in the body.
					if(request.getAttribute("TOEFault") != null) {
						logger.debug("***** U are in no business service loop in handler");

						context.getMessage().getSOAPBody().removeContents();
						SOAPFault soapFault = context.getMessage().getSOAPBody().addFault();
						soapFault.setFaultCode("10001");
						soapFault.setFaultString((String)request.getAttribute("TOEFault"));

					} else {
						context.getMessage().getSOAPHeader();
				
						context.getMessage().getSOAPBody();
						logger.info("Outbound SOAP response success !!");
						// Recorded only when no "TOEFault" was set.
						auditMap.put(RETURN_CODE_KEY, "200");
					}
			}
		} catch (SOAPException e) {
			// The random id ties the logged exception to the generic message the client receives,
			// without sending the exception text.
			UUID faultId = UUID.randomUUID();
			logger.error(e.getMessage() + faultId);
			throw new WebServiceException("An internal server exception has occurred (ID #" + faultId + ").");
		}
		return true;
		
	}
	
	/**
	 * 
	 * @param context SOAPMessageContext
	 * @throws DOMException, SOAPException
	 * 
	 * Gets service name and namespace from the WSDL operation and calling params from the SOAP body
	 */
	private void extractServiceInfoBody(SOAPMessageContext context) throws DOMException, SOAPException {
		
		//declare variables
		SOAPBody soapBody = null;
		QName operation = null;
		String uri = null;
		String serviceName = null;
		Node criteria = null;
		String identifier = null;
		HashMap<String, String> auditMap = (HashMap<String, String>) context.get(AUDIT_MAP_KEY);
				
		//get soap body
		soapBody = context.getMessage().getSOAPBody();
		//get service info
		operation = (QName) context.get(MessageContext.WSDL_OPERATION);
		// The body element named like the operation is the operation wrapper element, so its text
		// content is the passed vaId. Whitespace before it in the body is skipped.
		criteria = soapBody.getChildElements(operation).next();

		
		//store identifier
		if (criteria != null) {

			// Newlines and spaces are removed, so "\n  12345\n" becomes "12345". Tabs remain.
			identifier = criteria.getTextContent().replaceAll("\\n","").replaceAll(" ","");
		}
		
		//get service name and namespace
		uri = operation.getNamespaceURI();
		// The local part is the operation name, e.g. "getBySponsorId".
		serviceName = operation.getLocalPart();
		
		//update audit map
		auditMap.put(URI_KEY, uri);
		auditMap.put(SERVICE_NAME_KEY, serviceName);
		auditMap.put(CALLING_PARAM_KEY, identifier);
	}
	
    /**
     * No header names are claimed as understood by this handler.
     */
    public Set<QName> getHeaders() {
         return null;
    }

}
