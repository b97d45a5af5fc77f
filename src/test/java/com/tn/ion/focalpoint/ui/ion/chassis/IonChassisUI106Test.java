package com.tn.ion.focalpoint.ui.ion.chassis;

import static com.tn.ion.focalpoint.ui.ion.chassis.IonChassisUITest.View.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonPowerButton;
import com.tn.ion.focalpoint.ui.ion.chassis.button.RotatedIcon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The chassis view of the ION106, shown through DetailPanel. */
class IonChassisUI106Test
{
	/** A 2 x 3 grid of horizontal cards, vertical power buttons, the double-wide card over slots 3 and 4. */
	@Test
	void showsSixHorizontalSlots() throws Exception
	{
		IonChassisUITest.View view = new IonChassisUITest.View("ion106.txt");
		try {
			List<IonCardAbstractBtn> buttons = find(view.ui, IonCardAbstractBtn.class);
			List<String> types = new ArrayList<String>();
			for (IonCardAbstractBtn each : buttons)
				types.add(each.getClass().getSimpleName());
			// grid order: slots 1, 3, 5 on top, 2, 4, 6 below
			assertEquals(Arrays.asList("CardIonC4110BtnH", "CardIonC611xBtnH", "CardIonC323xBtnH", "CardIonMMButtonH",
					"CardIonC611xBtnH", "CardIonEmptyBtnH"), types);
			for (IonCardAbstractBtn each : buttons) {
				assertEquals(320, each.getWidth());
				assertEquals(80, each.getHeight());
			}

			// part 2 of the C6111 (reported in slot 4) lies above part 1, in slot 3
			IonCardAbstractBtn part2 = buttons.get(1), part1 = buttons.get(4);
			assertEquals(4, part2.getCard().getSlotNumber());
			assertEquals(part1.getLocationOnScreen().x, part2.getLocationOnScreen().x);
			assertTrue(part2.getLocationOnScreen().y < part1.getLocationOnScreen().y);

			for (IonPowerButton each : find(view.ui, IonPowerButton.class)) {
				if (!each.isVisible())
					continue;
				assertTrue(each.getIcon() instanceof RotatedIcon);
				assertTrue(each.getIcon().getIconHeight() > each.getIcon().getIconWidth());
				assertEquals(20, each.getWidth());
			}
		} finally {
			view.close();
		}
	}
}
