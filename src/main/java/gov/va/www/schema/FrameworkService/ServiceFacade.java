/*
 * Request body sent to the Framework, filled through setters before the call.
 */
package gov.va.www.schema.FrameworkService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A request to the Framework orchestration service: which business service and operation to run,
 * and for whom.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceFacade {

	/**
	 * This field has only a setter, yet it is still sent, because JAXB reads the field directly.
	 */
	private BusinessServicesList businessService;
	/**
	 * Chooses the sponsor or the transferee lookup; the stub matches on sponsorVaId only for
	 * getTOEBySponsorId.
	 */
	private BusinessServicesOperations businessServiceOperation;
	/**
	 * Holds the id and must be set before the call, since the stub reads it directly.
	 */
	private SearchCriteria searchCriteria;

	public void setBusinessService(BusinessServicesList businessService) {
		this.businessService = businessService;
	}

	public BusinessServicesOperations getBusinessServiceOperation() {
		return businessServiceOperation;
	}

	public void setBusinessServiceOperation(BusinessServicesOperations businessServiceOperation) {
		this.businessServiceOperation = businessServiceOperation;
	}

	public SearchCriteria getSearchCriteria() {
		return searchCriteria;
	}

	public void setSearchCriteria(SearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

}
