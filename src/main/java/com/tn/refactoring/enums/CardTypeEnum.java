package com.tn.refactoring.enums;

/**
 * The card types the chassis view draws, known by the start of the card's model name
 * (e.g. "C3221-1040" is a C3221).
 */
public enum CardTypeEnum
{
	C2110, C2210, C2220, C3100, C3110, C3210, C3220, C3221, C3230, C3231, C4110, C4120,
	C6010, C6110, C6111, C6120, C6121, C6210, AGENTCARD, POWERSUPPLY;

	/** The type of a model name; null when no type matches. */
	public static CardTypeEnum fromModelName(String model)
	{
		if (model == null)
			return null;
		if (model.startsWith("IONMM"))
			return AGENTCARD;
		if (model.startsWith("IONPS"))
			return POWERSUPPLY;
		for (CardTypeEnum type : values()) {
			if (model.startsWith(type.name()))
				return type;
		}
		return null;
	}
}
