/*
 * Business services the Framework can run; only CH33 exists.
 */
package gov.va.www.schema.FrameworkService;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum BusinessServicesList {

	CH33;

	public String getValue() {
		return name();
	}

}
