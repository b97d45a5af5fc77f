package com.tn.refactoring.mo;

import com.tn.refactoring.enums.CardTypeEnum;

/**
 * A card in a slot. Two cards are equal when they are the same card of the same device, so a card
 * of a newer topology snapshot equals the one shown.
 */
public class MOCard extends MO
{
	public MOCard(String ip, String physicalIndex, String physicalName, String physicalModel, String label, int parentRelPos)
	{
		super(ip, physicalIndex, physicalName, physicalModel, label, parentRelPos);
	}

	/** The slot number, from 1. */
	public int getSlotNumber()
	{
		return getParentRelPos();
	}

	/** The card type by its model name; null for a model the program does not know. */
	public CardTypeEnum getTypeEnum()
	{
		return CardTypeEnum.fromModelName(getPhysicalModel());
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof MOCard))
			return false;
		MOCard card = (MOCard) other;
		return getIP().equals(card.getIP()) && getPhysicalIndex().equals(card.getPhysicalIndex())
				&& String.valueOf(getPhysicalModel()).equals(String.valueOf(card.getPhysicalModel()));
	}

	@Override
	public int hashCode()
	{
		return getPhysicalIndex().hashCode();
	}
}
