/*
 * The two lookups the Framework offers: by sponsor or by transferee.
 */
package gov.va.www.schema.FrameworkService;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum BusinessServicesOperations {

	getTOEBySponsorId, getTOEByTransfereeId;

	public String getValue() {
		return name();
	}

}
