/*
 * Program labels as the Framework sends them.
 */
package gov.va.www.schema.FrameworkService;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum TransferProgramType {

	@XmlEnumValue("Chapter 1606")
	CHAPTER_1606("Chapter 1606"),
	@XmlEnumValue("Chapter 33")
	CHAPTER_33("Chapter 33");

	private final String value;

	TransferProgramType(String v) {
		value = v;
	}

	/**
	 * Returns the label, such as "Chapter 1606", which is the form the response enum's fromValue
	 * expects.
	 */
	public String getValue() {
		return value;
	}

}
