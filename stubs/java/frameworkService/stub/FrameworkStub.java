/*
 * Stand-in for the Framework orchestration service, another application of the same server that
 * can't be had here. It answers the Toe operations from the records in a data file: by default
 * stubs/toe-data.xml, or the file that the system property framework.data names.
 */
package frameworkService.stub;

import frameworkService.client.Framework_Impl;
import frameworkService.client.Framework_PortType;
import gov.va.www.schema.FrameworkService.BusinessServicesOperations;
import gov.va.www.schema.FrameworkService.Data;
import gov.va.www.schema.FrameworkService.ServiceFacade;

import java.io.File;

import javax.jws.WebService;
import javax.xml.bind.JAXB;

@WebService(serviceName = "Framework", targetNamespace = Framework_Impl.NAMESPACE, endpointInterface = "frameworkService.client.Framework_PortType")
public class FrameworkStub implements Framework_PortType {

	/**
	 * Returns the records whose sponsorVaId (getTOEBySponsorId) or dependentVaId (any other
	 * operation) equals the search criteria's dodEdiPnId.
	 */
	public Data getBusinessServiceResponse(ServiceFacade serviceFacade) {
		Data data = JAXB.unmarshal(new File(System.getProperty("framework.data", "stubs/toe-data.xml")), Data.class);
		String vaId = String.valueOf(serviceFacade.getSearchCriteria().getDodEdiPnId());
		boolean bySponsor = serviceFacade.getBusinessServiceOperation() == BusinessServicesOperations.getTOEBySponsorId;
		data.getVadirData().getToe().removeIf(toe -> !vaId.equals(bySponsor ? toe.getSponsorVaId() : toe.getDependentVaId()));
		return data;
	}

}
