/*
 * Identifier that the Framework searches by.
 */
package gov.va.www.schema.FrameworkService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class SearchCriteria {

	/**
	 * This is an int, so ids above 2147483647 cannot be carried; the endpoint test expects such
	 * ids to fault.
	 */
	private int dodEdiPnId;

	public int getDodEdiPnId() {
		return dodEdiPnId;
	}

	public void setDodEdiPnId(int dodEdiPnId) {
		this.dodEdiPnId = dodEdiPnId;
	}

}
