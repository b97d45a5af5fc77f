package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC4110MainUI;
import com.tn.ion.focalpoint.ui.ion.card.power.IonCardPowerSupplyUI;
import com.tn.ion.focalpoint.ui.ion.card.power.IonSensorUI;
import com.tn.ion.focalpoint.ui.ion.chassis.IonChassisUI;
import com.tn.ion.focalpoint.ui.ion.port.dmi.IonPortDmiUI;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOFan;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.mo.MOPowerSupply;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/**
 * The right side of the main window: shows the detail view of the selected managed object. Each
 * view is created once per address and physical index and cached; a view that is no longer
 * cached (its chassis view's polling checks this) is done.
 */
public class DetailPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	private static DetailPanel instance;

	private final Map<String, IonAbstractDetailUI> cache = new HashMap<String, IonAbstractDetailUI>();

	private DetailPanel()
	{
		super(new BorderLayout());
	}

	public static synchronized DetailPanel getInstance()
	{
		if (instance == null)
			instance = new DetailPanel();
		return instance;
	}

	/** The view of the address and physical index, once it has been created; else null. */
	public synchronized IonAbstractDetailUI getCachedUI(String ip, String physicalIndex)
	{
		return cache.get(ip + "|" + physicalIndex);
	}

	/** Shows the view of the managed object, creating it the first time, and refreshes it. */
	public void showMO(MO mo)
	{
		IonAbstractDetailUI ui = null;
		if (mo != null) {
			synchronized (this) {
				ui = getCachedUI(mo.getIP(), mo.getPhysicalIndex());
			}
			if (ui == null) {
				ui = createUI(mo);
				if (ui != null) {
					synchronized (this) {
						cache.put(mo.getIP() + "|" + mo.getPhysicalIndex(), ui);
					}
				}
			}
		}
		removeAll();
		if (ui != null) {
			add(ui, BorderLayout.CENTER);
			ui.refresh();
		}
		revalidate();
		repaint();
	}

	/** The detail view of a managed object; null for one that has none. */
	private IonAbstractDetailUI createUI(MO mo)
	{
		if (mo instanceof MOChassis)
			return new IonChassisUI((MOChassis) mo);
		if (mo instanceof MOPowerSupply)
			return new IonCardPowerSupplyUI((MOPowerSupply) mo);
		if (mo instanceof MOFan || mo.getParent() instanceof MOPowerSupply)
			return new IonSensorUI(mo);
		if (mo instanceof MOPort)
			return new IonPortDmiUI((MOPort) mo);
		if (mo instanceof MOCard && ((MOCard) mo).getTypeEnum() == CardTypeEnum.C4110)
			return new IonCardC4110MainUI((MOCard) mo);
		return null;
	}
}
