/*
 * Wrapper that holds the response's list of transfer records.
 */
package gov.va.vba.vadir.schema.toe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class TransferOfEntitlements {

	/**
	 * Each entry marshals as a repeated transferOfEntitlement element with no wrapper element; the
	 * endpoint test counts records by that tag.
	 */
	@XmlElement(name = "transferOfEntitlement")
	private List<TransferOfEntitlement> transferOfEntitlements = new ArrayList<TransferOfEntitlement>();

	/**
	 * The live list: records are added to it directly.
	 */
	public List<TransferOfEntitlement> getTransferOfEntitlements() {
		return transferOfEntitlements;
	}

}
