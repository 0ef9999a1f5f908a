/*
 * Cancel flag as the Framework sends it, F or T.
 */
package gov.va.www.schema.FrameworkService;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum SpnTransCanceledType {

	F, T;

	public String getValue() {
		return name();
	}

}
