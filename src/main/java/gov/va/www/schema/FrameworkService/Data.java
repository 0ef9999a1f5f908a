/*
 * Root of a Framework answer, holding the VADIR record set.
 */
package gov.va.www.schema.FrameworkService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The Framework orchestration service's answer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Data {

	/**
	 * Null when the answer has no vadirData element.
	 */
	private VadirData vadirData;

	public VadirData getVadirData() {
		return vadirData;
	}

}
