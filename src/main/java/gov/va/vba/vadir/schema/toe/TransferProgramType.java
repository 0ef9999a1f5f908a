/*
 * Program labels of the response schema, written as their display text.
 */
package gov.va.vba.vadir.schema.toe;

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
	 * Maps a label to a constant by exact, case-sensitive match: "Chapter 33" gives CHAPTER_33,
	 * while "chapter 33", "CHAPTER_33" or null throw IllegalArgumentException.
	 */
	public static TransferProgramType fromValue(String v) {
		for (TransferProgramType c : values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
