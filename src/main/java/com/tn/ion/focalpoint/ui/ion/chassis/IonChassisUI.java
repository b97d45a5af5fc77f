/*
 * Builds a Swing panel for one chassis: read-only identity fields at the top, a scrollable row of
 * slot panels (card, power and reset buttons) in the middle, and Telnet, refresh and help buttons
 * at the bottom. When the model string is "ION106" it uses six slots in a 2x3 grid with
 * horizontal-style button classes, and otherwise nineteen vertical slots. The constructor builds
 * the components, binds the text fields to entity-MIB properties through a PropertiesForm, and
 * starts a polling service after one synchronous refresh. updateUIChassis turns the polled chassis
 * tree into card buttons and fills every other slot with an empty button. It then rebuilds the
 * slot panels on the event thread and resizes them. The arrays cardBtns, pwrBtns, resetBtns and
 * slotNums are all indexed by slot number minus one and are shared by every one of these steps.
 */
package com.tn.ion.focalpoint.ui.ion.chassis;

import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardEmptyBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardUnknownBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonPowerButton;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonPowerResetButton;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC2110Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC2110BtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC2210Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC2210BtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC2220Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC2220BtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC3100Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC3100BtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC3110Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC3110BtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC3210Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC3210BtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC322xBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC322xBtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC323xBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC323xBtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC4110Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC4110BtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC4120Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC4120BtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC6010Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC6010BtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC611xBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC611xBtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC612xBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC612xBtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC6210Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC6210BtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonEmptyBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonEmptyBtnH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonMMButton;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonMMButtonH;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonps6ABtn;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.tooltip.PanelToolTipDialogManager;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOSlot;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * 
 *         This is the ion chassis card panel.
 * 
 */
public class IonChassisUI extends IonAbstractChassisDetailUI {
	
	private static final long serialVersionUID = 1L;
	
	// each chassis contains max 19 slots
	private static final int SLOTS19 = 19;
	
	/**
	 * The constructor and resizeCardBtnsToDefault set these sizes from this instance's model.
	 */
	private int defaultWidth = 80;
	private int defaultHeight = 320;
	/**
	 * Preferred sizes are the minimums for power and reset buttons, while the default sizes above
	 * are the minimums for card buttons.
	 */
	private int preferredWidth = 80;
	private int preferredHeight = 20;

	// chassis information
	private TnTextField tfSerialNumber;
	private TnTextField tfModel;
	private TnTextField tfSoftwareRevision;
	private TnTextField tfHardwareRevision;
	private TnTextField tfBootloaderRevision;

	/**
	 * The width of this scroll pane's viewport drives button scaling, and each viewport resize
	 * calls resizeCardBtns.
	 */
	private JScrollPane _cabScrollPane;

	/**
	 * _devPanel holds the slot panels (for ION106 a single 2x3 grid panel); _devPanel2 is created
	 * and added only for ION106.
	 */
	private JPanel _devPanel;
	private JPanel _devPanel2;
	
	// buttons panel
	private BorderedPanel buttonPanel;
	private JButton btnTelnet = new JButton("Telnet");

	// navigation btns
	private IonCardAbstractBtn[] cardBtns;
	/**
	 * Each array has slotNum entries indexed by slot minus one; slotNums is filled at
	 * construction, and the others are filled lazily during updates.
	 */
	private IonPowerButton[] pwrBtns;
	private IonPowerResetButton[] resetBtns;
	private JTextField[] slotNums;

	// polling 
	private IonChassisPollingService pollingService;
	
	private final String IP;
	/**
	 * Either 6 for ION106 or SLOTS19; it fixes the length of every per-slot array.
	 */
	private final int slotNum;
	private final String chassisPhysicalIndex;
	
	private final String modelString;
		
	private PropertiesForm propForm;
	
	/**
	 * Process-wide tooltip manager that card buttons are registered with only while they are
	 * scaled below their default size.
	 */
	private PanelToolTipDialogManager ttm = PanelToolTipDialogManager.sharedInstance();
		
	
	/**
	 * Constructor
	 */
	public IonChassisUI(MOChassis chassisMO) {
		
		//
		// init internal variables
		//
		this.IP = chassisMO.getIP();
		// Row index used for every entity-MIB property bound in initForms.
		this.chassisPhysicalIndex = chassisMO.getPhysicalIndex();
		// The returned name is not stored.
		chassisMO.getPhysicalName();
		this.modelString = chassisMO.getPhysicalModel();
		// The model string must be non-null, because equals is called on it here and throughout
		// the class.
		if (modelString.equals("ION106")) {
			slotNum = 6;
			defaultWidth = 320;
			defaultHeight = 80;
			preferredWidth = 20;
			preferredHeight = 80;			
		} else {
			slotNum = SLOTS19;
			defaultWidth = 80;
			defaultHeight = 320;
			preferredWidth = 80;
			preferredHeight = 20;
		}

		// Components must exist before initForms, which binds the text fields that
		// getCardInfoPanel creates.
		_initComponents();
		
		//
		// UI interaction
		//
		initForms();
		
		//
		// start polling
		//
		pollingService = new IonChassisPollingService(chassisMO, this);		
		// One synchronous refresh fills the slot buttons before polling begins; a failure is only
		// printed, and polling still starts.
		try {
			pollingService.renewData();
			updateUIChassis();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		pollingService.start();
	}
	
	private void _initComponents() {
		// The card, power and reset arrays start full of nulls and are filled by updateCardBtn,
		// updateEmptyCards and updatePwrBtn.
		cardBtns = new IonCardAbstractBtn[slotNum];
		pwrBtns = new IonPowerButton[slotNum];
		resetBtns = new IonPowerResetButton[slotNum];
		slotNums = new JTextField[slotNum];
		for (int i = 0; i < slotNum; i++) {
			// Slot labels are 1-based, so slotNums[0] shows "1".
			slotNums[i] = new JTextField(String.valueOf(i + 1));
			slotNums[i].setEditable(false);
			slotNums[i].setHorizontalAlignment(JTextField.CENTER);
			slotNums[i].setFont(new Font("Dialog", Font.BOLD, 12));
		}
		
		buttonPanel = new BorderedPanel("");
		buttonPanel.add(btnTelnet);
		// btnRefresh and btnHelp are not declared in this class and come from the superclass.
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);
				
		btnTelnet.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startTelnetSession();
			}
		});
		
		initComponents();
	}

	
	
	private void initComponents() {
		// Stacks three parts top to bottom: the model information panel, the scrollable slot area,
		// and the button bar.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel0.add(getCardInfoPanel());

		// ION106 centres its single grid, while other models line slot panels up from the leading
		// edge with no gaps.
		if (modelString.equals("ION106")) {
			_devPanel = Utils.createFixedHeightJPanel();
			_devPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
			_devPanel2 = Utils.createFixedHeightJPanel();
			_devPanel2.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
			_devPanel2.setEnabled(true);
		} else {
			_devPanel = Utils.createFixedHeightJPanel();
			_devPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		}
		_devPanel.setEnabled(true);

		JPanel panel1 = Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		panel1.add(_devPanel);
		if (modelString.equals("ION106")) {
			panel1.add(_devPanel2);
		}

		_cabScrollPane = new JScrollPane(panel1);
		if (!modelString.equals("ION106")) {
			_cabScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		// Re-running resizeCardBtns on every viewport resize keeps card widths matched to the
		// visible width.
		_cabScrollPane.getViewport().addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				resizeCardBtns();
			}
		});

		add(panel0);
		add(_cabScrollPane);

		add(buttonPanel);		
		
	}
	
	/**
	 * Creates the five read-only identity fields and stores them in the instance fields that
	 * initForms later binds; each field is wrapped in its own titled panel.
	 */
	protected JPanel getCardInfoPanel() {
		JPanel borderedPanel = null;
		
		JPanel itemsPanel = new BorderedPanel("Model Information");
		itemsPanel.setLayout(new javax.swing.BoxLayout(itemsPanel, BoxLayout.Y_AXIS));
		
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 4));
		
		borderedPanel = new BorderedPanel("Serial Number");
		tfSerialNumber = new TnTextField();
		tfSerialNumber.setEditable(false);
		borderedPanel.add(tfSerialNumber);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Model");
		tfModel = new TnTextField();
		tfModel.setEditable(false);
		borderedPanel.add(tfModel);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Software Revision");
		tfSoftwareRevision = new TnTextField();
		tfSoftwareRevision.setEditable(false);
		borderedPanel.add(tfSoftwareRevision);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Hardware Revision");
		tfHardwareRevision = new TnTextField();
		tfHardwareRevision.setEditable(false);
		borderedPanel.add(tfHardwareRevision);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Bootloader Revision");
		tfBootloaderRevision = new TnTextField();
		tfBootloaderRevision.setEditable(false);
		borderedPanel.add(tfBootloaderRevision);
		line1.add(borderedPanel);
		
		itemsPanel.add(line1);
		
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);
		
		return panel;
	}
	
	
	/**
	 * Binds each identity field to an entity-MIB column at the chassis physical index, with a null
	 * third argument. fetchValues and updateUIValues then read the values and push them to the
	 * fields.
	 */
	protected void initForms() {
		propForm = new PropertiesForm(IP);
		propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev,
				chassisPhysicalIndex, null, tfSoftwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalHardwareRev,
				chassisPhysicalIndex, null, tfHardwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalSerialNum,
				chassisPhysicalIndex, null, tfSerialNumber);
		propForm.bindProperty(MibTableDef.entPhysicalModelName,
				chassisPhysicalIndex, null, tfModel);
		propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev,
				chassisPhysicalIndex, null, tfBootloaderRevision);
	}
		

	///////////////////////////////////////////////////////////////////////////////////
	// Each card's button
	//

	private void startTelnetSession() {
		Utils.startTelnetSession(IP);
	}


	/**
	 * Walks the chassis children and handles each slot whose first child is a card, refreshing or
	 * creating its button. It collects the slot numbers taken by powered cards and passes them on,
	 * so every other slot gets an empty button. A double-wide card also claims a neighbour: the
	 * slot after it on 19-slot chassis (a card in slot 5 gives 5 and 6), or the slot before it on
	 * ION106 (slot 4 gives 3 and 4).
	 */
	private void updateCardBtns() {
		ArrayList<Integer> cardsSlot = new ArrayList<Integer>();
		Iterator it = pollingService.getChassisMO().getChildren().iterator();
		while (it.hasNext()) {
			Object eachMO = it.next();

			if (!(eachMO instanceof MOSlot))
				continue;
			MOSlot eachSlotMO = (MOSlot) eachMO;
			if (eachSlotMO.getChildrenSize() == 0)
				continue;
			// Only the first child of a slot is examined.
			MO nextMO = eachSlotMO.getChildren().iterator().next();
			if (!(nextMO instanceof MOCard))
				continue;
			MOCard eachCardMO = (MOCard) nextMO;

			updateCardBtn(eachCardMO);

			// A card in an unpowered slot is not collected, so updateEmptyCards replaces the
			// button just built for it.
			if (eachCardMO != null && eachSlotMO.isPowerON()) {
				if (modelString.equals("ION106")) {
					if (isCardDoubleWide(eachCardMO)) {
						int theSlot = eachCardMO.getSlotNumber();
						cardsSlot.add(theSlot - 1);
						cardsSlot.add(eachCardMO.getSlotNumber());
					} else {
						cardsSlot.add(eachCardMO.getSlotNumber());
					}
				} else {
					cardsSlot.add(eachCardMO.getSlotNumber());
					if (isCardDoubleWide(eachCardMO)) {
						int theSlot = eachCardMO.getSlotNumber();
						cardsSlot.add(theSlot + 1);
					}
				}
			}
		}

		updateEmptyCards(cardsSlot);
	}

	/**
	 * Starts from the list 1..slots and removes each occupied slot number; every slot left over
	 * gets a new empty button with part 1, replacing any existing button. Example: on a 19-slot
	 * chassis with powered cards in slot 1 and a double-wide card in slot 5, the list is [1, 5,
	 * 6], so slots 2-4 and 7-19 become empty buttons.
	 */
	private void updateEmptyCards(ArrayList<Integer> cardsSlot) {
		ArrayList<Integer> slotChassis = new ArrayList<Integer>();
		int slots = SLOTS19;
		if (modelString.equals("ION106")) {
			slots = 6;
		}
		for (int i = 0; i < slots; i++) {
			slotChassis.add(i + 1);
		}

		for (int i = 0; i < cardsSlot.size(); i++) {
			for (int j = 0; j < slotChassis.size(); j++) {
				if (slotChassis.get(j) == cardsSlot.get(i)) {
					slotChassis.remove(j);
				}
			}
		}
		if (modelString.equals("ION106")) {
			for (int j = 0; j < slotChassis.size(); j++) {
				cardBtns[slotChassis.get(j) - 1] = new CardIonEmptyBtnH(slotChassis
						.get(j), 1);
			}
		} else {
			for (int j = 0; j < slotChassis.size(); j++) {
				cardBtns[slotChassis.get(j) - 1] = new CardIonEmptyBtn(slotChassis
						.get(j), 1);
			}
		}
	}

	/**
	 * Slot indices here are 1-based, which matches updatePwrBtn.
	 */
	private void updatePwrBtns() {
		for (int i = 1; i <= slotNum; i++) {
			updatePwrBtn(i);
		}
	}

	/**
	 * Reuses the existing button in the card's slot when it wraps an equal card and only refreshes
	 * its values; otherwise it builds a new button as part 1. A double-wide card also fills a
	 * second entry as part 2: index slotNumber - 2 (the slot before) on ION106, or index
	 * slotNumber (the slot after) otherwise. For example, a double-wide card in slot 3 of a
	 * 19-slot chassis fills indices 2 and 3.
	 */
	private void updateCardBtn(MOCard cardMO) {
		if (cardMO == null)
			return;
		// Cards reporting a slot outside 1..slotNum are ignored.
		if (cardMO.getSlotNumber() < 1 || cardMO.getSlotNumber() > slotNum)
			return;

		int slotNumber = cardMO.getSlotNumber();
		if (slotNumber < 1 || slotNumber > slotNum)
			return;

		if (modelString.equals("ION106")) {
			IonCardAbstractBtn btn = cardBtns[slotNumber - 1];

			if (btn != null && cardMO.equals(btn.getCard())) {
				btn.updateUIValues();
			} else {
				cardBtns[slotNumber - 1] = createIonCardBtn(pollingService.getSlotUIInfo(slotNumber), 1);
			}

			// On ION106 the part-2 button is always rebuilt; it is not reused.
			if (this.isCardDoubleWide(cardMO)) {
				cardBtns[slotNumber - 2] = createIonCardBtn(pollingService.getSlotUIInfo(slotNumber), 2);
			}
		} else {
			IonCardAbstractBtn btn = cardBtns[slotNumber - 1];

			if (btn != null && cardMO.equals(btn.getCard())) {
				btn.updateUIValues();
			} else {
				cardBtns[slotNumber - 1] = createIonCardBtn(pollingService.getSlotUIInfo(slotNumber), 1);
			}

			if (this.isCardDoubleWide(cardMO)) {
				IonCardAbstractBtn rightBtn = cardBtns[slotNumber];

				if (rightBtn != null && cardMO.equals(rightBtn.getCard())) {
					rightBtn.updateUIValues();
				} else {
					cardBtns[slotNumber] = createIonCardBtn(pollingService.getSlotUIInfo(slotNumber), 2);
				}
			}
		}

	}

	/**
	 * Creates the power and reset buttons once per slot from the slot info current at that time,
	 * then re-links the pair and pushes the current power state on every call.
	 */
	private void updatePwrBtn(int slotIdx) {
		if (slotIdx < 1 || slotIdx > slotNum)
			return;

		IonSlotUIInfo slotInfo = pollingService.getSlotUIInfo(slotIdx);

		if (resetBtns[slotIdx - 1] == null) {
			resetBtns[slotIdx - 1] = new IonPowerResetButton(slotInfo);
		}
		if (pwrBtns[slotIdx - 1] == null) {
			pwrBtns[slotIdx - 1] = new IonPowerButton(slotInfo);
			
			// For ION106 the power button's text goes above its icon, centred horizontally.
			if (modelString.equals("ION106")) {
				//it is different (H) for this model
				pwrBtns[slotIdx - 1].setVerticalTextPosition(AbstractButton.TOP);
				pwrBtns[slotIdx - 1].setHorizontalTextPosition(AbstractButton.CENTER);				
			}
		}
		// Each button keeps a reference to its partner.
		resetBtns[slotIdx - 1].setPowerButton(pwrBtns[slotIdx - 1]);
		pwrBtns[slotIdx - 1].setResetButton(resetBtns[slotIdx - 1]);

		boolean isPowerOn = slotInfo.isPowerOn();
		pwrBtns[slotIdx - 1].updateUIValues(isPowerOn);
	}

	/**
	 * create a slot panel.
	 * 
	 * @param slots
	 *            , false to leave out the slot number (ION106 only)
	 * @param pBtns
	 *            , 0 for invisible power buttons (ION106 only)
	 * @param slot
	 *            , the card's slot number
	 * @return the slot panel
	 */
	private JPanel createCardPanel(boolean slots, int pBtns, int slot) {
		JPanel cardPanel = null;
		JPanel powerResetPanel = null;
		
		// A slot with no card button yields a blank JPanel, which still keeps the slot's position
		// in the layout.
		if (cardBtns[slot - 1] != null) {
			
			if (modelString.equals("ION106")) {
				// ION106 lays out one row: the slot number, a power/reset pair, and the card
				// button.
				cardPanel = new JPanel(new GridLayout2(1, 6, 0, 0));			
				powerResetPanel = new JPanel(new GridLayout2(1, 2, 0, 0));
				
				if (slots) {			
					if (slotNums[slot - 1] != null){
						cardPanel.add(slotNums[slot - 1]);
					}
				}
								
				// Any pBtns value other than 1 hides the slot's power and reset buttons instead of
				// adding them.
				if (pBtns == 1) {
					if (pwrBtns[slot - 1] != null){
						powerResetPanel.add(pwrBtns[slot - 1]);
					}
					if (resetBtns[slot - 1] != null){
						powerResetPanel.add(resetBtns[slot - 1]);
					}
				} else {			
					pwrBtns[slot - 1].setVisible(false);
					resetBtns[slot - 1].setVisible(false);				
				}
				cardPanel.add(powerResetPanel);
								
				if (cardBtns[slot - 1] != null){
					cardPanel.add(cardBtns[slot - 1]);
				}
			
			} else {			
				// Other models stack four rows: slot number, card, power and reset.
				cardPanel = new JPanel(new GridLayout2(4, 0, 0, 0));
				
				if (slotNums[slot - 1] != null){
					cardPanel.add(slotNums[slot - 1]);
				}
	
				if (cardBtns[slot - 1] != null){
					cardPanel.add(cardBtns[slot - 1]);
				}
				
				if (pwrBtns[slot - 1] != null){
					cardPanel.add(pwrBtns[slot - 1]);
				}
				if (resetBtns[slot - 1] != null){
					cardPanel.add(resetBtns[slot - 1]);
				}
			}
		} else {
			cardPanel = new JPanel();
			powerResetPanel = new JPanel();
		}
		return cardPanel;
	}

	// the rotate image
	public class RotateImage extends JPanel {

		/**
		 * Toolkit.getImage resolves the file name against the working directory and loads the
		 * image asynchronously.
		 */
		Image image = Toolkit.getDefaultToolkit().getImage("Duke_Blocks.gif");

		public void paintComponent(Graphics g) {
			Graphics2D g2d = (Graphics2D) g;
			
			// Moves the origin 170 pixels right, rotates by 1.0 radian about it, and then draws
			// the image scaled to 200x200.
			g2d.translate(170, 0);
			g2d.rotate(1.0);
			g2d.drawImage(image, 0, 0, 200, 200, this);
		}
	}

	
	/**
	 * Scales the buttons to the viewport when it is too narrow, and otherwise grows them back to
	 * their minimum sizes. It then merges double-wide cards into combined panels and sets tooltips
	 * to match the chosen mode.
	 */
	private void resizeCardBtns() {		
		if (shouldResizeCardBtns()) {
			doResizeCardBtns();
		} else {
			if (modelString.equals("ION106")) {
				resizeCardBtnsToDefault();
			} else {
				resizeCardBtnsToDefault();
			}
		}

		displayCardOnDoubleSlots();
		updateTooltipListeners();
	}	

	/**
	 * Divides the viewport width evenly among the slots and makes each card four times as tall as
	 * it is wide. Example: a 1140-pixel viewport with 19 slots gives 60x240 card buttons. Power
	 * and reset buttons take the same width but a fixed height of 20 (80 on ION106).
	 */
	private void doResizeCardBtns() {
		int pHeight = 20;
		if (modelString.equals("ION106")) {
			pHeight = 80;
		}

		int viewPortWidth = _cabScrollPane.getViewport().getWidth();

		// A zero width means the viewport has not been laid out yet, so nothing is scaled.
		if (viewPortWidth > 0) {
			double devBtnWidth;
			double devBtnHeight;

			if (modelString.equals("ION106")) {				
				devBtnWidth = (double) viewPortWidth / slotNum;
				devBtnHeight = devBtnWidth * 4;
			} else {
				devBtnWidth = (double) viewPortWidth / slotNum;
				devBtnHeight = devBtnWidth * 4;
			}

			for (int i = 0; i < slotNum; ++i) {
				if (cardBtns[i] != null) {
					cardBtns[i].scaleTo(devBtnWidth, devBtnHeight);
					// A power button is scaled only when its slot also has a card button.
					if (pwrBtns[i] != null){
						pwrBtns[i].scaleTo(devBtnWidth, pHeight);				
					}				
				}
				
				if (resetBtns[i] != null) {
					resetBtns[i].scaleTo(devBtnWidth, devBtnHeight);					
					// The second scaleTo runs last, so reset buttons end at the fixed power-button
					// height.
					if (resetBtns[i] != null){
						resetBtns[i].scaleTo(devBtnWidth, pHeight);	
					}				
				}
			}
		}
	}

	/**
	 * Applies to 19-slot chassis only. For each double-wide card whose part-2 button sits in a
	 * different parent, it removes both slot panels and inserts one combined panel at the left
	 * panel's former index. The combined panel holds both slot numbers, a single button containing
	 * both card halves, and the left slot's power and reset buttons. The loop then skips the right
	 * slot.
	 */
	private void displayCardOnDoubleSlots() {
		int slots = SLOTS19;

		if (!modelString.equals("ION106")) {
			for (int i = 0; i < slots; i++) {
				if (cardBtns[i] == null || cardBtns[i].getCard() == null || !isCardDoubleWide(cardBtns[i].getCard())) {
					continue;
				}

				Component parentL = (cardBtns[i]).getParent();
								
				Component parentR = null;
				if (cardBtns[i + 1] != null){
					parentR = (cardBtns[i + 1]).getParent();
				}

				// Both halves already sharing a parent means this pair was merged on an earlier
				// pass.
				if (parentL == parentR) {
					i++;
					continue;
				} else {
					// Finds where the left slot panel sits so the merged panel can take its place;
					// if it is not found, compIndex equals the component count and the add appends
					// at the end.
					int compIndex = 0;
					Component[] comps = _devPanel.getComponents();
					int len = comps.length;
					while (compIndex < len
							&& _devPanel.getComponent(compIndex) != parentL) {
						compIndex++;
					}

					if (_devPanel != null){
						_devPanel.remove(parentL);
					}
					if (parentR != null){
						_devPanel.remove(parentR);
					}

					JPanel panDouble = new JPanel(new GridLayout2(4, 0));
					JPanel panSlotNum = new JPanel(new GridLayout(1, 2));
					panSlotNum.add(slotNums[i]);
					panSlotNum.add(slotNums[i + 1]);
					panDouble.add(panSlotNum);

					JButton panCard = new JButton();
					panCard.setLayout(new GridLayout(1, 2));
					// The negative insets reduce the space around the two halves so they read as
					// one card.
					panCard.setMargin(new Insets(-3, -2, -3, -2));
					panCard.setRolloverEnabled(false);
					panCard.setFocusPainted(false);

					if (cardBtns[i] != null) {
						// The outer button takes the left half's border, and both halves stop
						// painting their own borders, so only one border is drawn.
						panCard.setBorder(cardBtns[i].getBorder());
						cardBtns[i].setBorderPainted(false);
						panCard.add(cardBtns[i]);
					}
					
					if (cardBtns[i + 1] != null) {
						cardBtns[i + 1].setBorderPainted(false);
						panCard.add(cardBtns[i + 1]);
					}
					
					panDouble.add(panCard);

					JPanel panPwr = new JPanel(new GridLayout(1, 1));
					
					if (pwrBtns[i] != null){
						panPwr.add(pwrBtns[i]);
					}
					panDouble.add(panPwr);
					
					JPanel panReset = new JPanel(new GridLayout(1, 1));
					if (resetBtns[i] != null){
						panReset.add(resetBtns[i]);
					}
					panDouble.add(panReset);

					_devPanel.add(panDouble, compIndex);

					i++;
				}
			}
		} 
	}	
	
	/**
	 * Resets the minimum sizes for the model, then only grows buttons that are smaller than those
	 * minimums and never shrinks them. Example: a 60-pixel-wide card button on a 19-slot chassis
	 * is scaled to 80x320. Power and reset buttons are checked separately on width and height
	 * against 80x20 (20x80 on ION106).
	 */
	private void resizeCardBtnsToDefault() {		
		if (modelString.equals("ION106")) {
			defaultWidth = 320;
			defaultHeight = 80;
			preferredWidth = 20;
			preferredHeight = 80;			
		} else {
			defaultWidth = 80;
			defaultHeight = 320;
			preferredWidth = 80;
			preferredHeight = 20;
		}
		
		for (int i = 0; i < slotNum; ++i) {
			if (cardBtns[i] != null) {
				if (cardBtns[i].getWidth() < defaultWidth){
					cardBtns[i].scaleTo(defaultWidth, defaultHeight);
				}				
			}
			
			if (pwrBtns[i] != null){
				if (pwrBtns[i].getWidth() < preferredWidth){
					pwrBtns[i].scaleTo(preferredWidth, preferredHeight);
				}
			}
			
			if (resetBtns[i] != null) {
				if (resetBtns[i].getWidth() < preferredWidth){
					resetBtns[i].scaleTo(preferredWidth, preferredHeight);
				}
			}
			
			if (pwrBtns[i] != null) {
				if (pwrBtns[i].getHeight() < preferredHeight){
					pwrBtns[i].scaleTo(preferredWidth, preferredHeight);
				}
			}
			
			if (resetBtns[i] != null) {
				if (resetBtns[i].getHeight() < preferredHeight){
					resetBtns[i].scaleTo(preferredWidth, preferredHeight);
				}
			}
		}
	}	
	
	/**
	 * True only for 19-slot chassis whose laid-out viewport is narrower than all slots at default
	 * width. Example: 80 * 19 = 1520, so a 1200-pixel viewport returns true and a 1600-pixel one
	 * returns false.
	 */
	private boolean shouldResizeCardBtns() {
		int viewPortWidth = _cabScrollPane.getViewport().getWidth();
		
		if (viewPortWidth == 0) {
			return false;
		}		

		if (modelString.equals("ION106")) {
			return false;
		}

		if (viewPortWidth < (defaultWidth * slotNum)) {
			return true;
		}
		return false;
	}	
	
	
	@Override
	protected void fetchValues() {
		// Reads the bound identity properties through propForm.
		propForm.fetch();		
	}

	@Override
	protected void updateUIValues() {
		// Copies the fetched values into the text fields; a failure is printed and does not
		// propagate.
		try {
			propForm.updateUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
		
	/**
	 * Rebuilds the card buttons on the calling thread, then queues the rest on the Swing event
	 * thread. Power buttons are created before the slot panels because createCardPanel leaves out
	 * null power buttons. Afterwards it resizes, scrolls back to the origin, and revalidates.
	 */
	protected void updateUIChassis() {
		updateCardBtns();

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					updatePwrBtns();

					if (modelString.equals("ION106")) {
						_devPanel.removeAll();
						_devPanel2.removeAll();
						
						// GridLayout2 fills row by row, so odd slots 1, 3, 5 form the top row and
						// even slots 2, 4, 6 form the bottom row.
						JPanel slotGrid = new JPanel(new GridLayout2(2, 3, 2, 2));
						slotGrid.add(createCardPanel(true, 1, 1));
						slotGrid.add(createCardPanel(true, 1, 3));
						slotGrid.add(createCardPanel(true, 1, 5));
						slotGrid.add(createCardPanel(true, 1, 2));
						slotGrid.add(createCardPanel(true, 1, 4));
						slotGrid.add(createCardPanel(true, 1, 6));

						_devPanel.add(slotGrid);
					} else {
						_devPanel.removeAll();
						for (int k = 1; k <= slotNum; k++) {
							_devPanel.add(createCardPanel(true, 1, k));
						}
					}
					resizeCardBtns();
					_cabScrollPane.getViewport().setViewPosition(new Point(0, 0));
					revalidate();
					repaint();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}	
	
	/**
	 * Only the C6110, C6111, C6120 and C6121 types span two slots; a null card or type counts as
	 * single-width.
	 */
	protected boolean isCardDoubleWide(MOCard cardMO) {
		if (cardMO == null)
			return false;
		
		CardTypeEnum cardType = cardMO.getTypeEnum();
		if (cardType == null)
			return false;

		switch(cardType) {
			case C6110:
			case C6111:
			case C6120:
			case C6121:
				return true;
		}
		
		return false;
	}
		
	
	/**
	 * Picks the button class from the card type, using the H variant on ION106. Only the two-slot
	 * types receive the part number. A null card returns null, which leaves the slot blank in
	 * createCardPanel. A null or unlisted type gives an unknown-card button, and a power supply
	 * uses the same class on both models.
	 */
	protected IonCardAbstractBtn createIonCardBtn(IonSlotUIInfo slotInfo, int part) { 
		MOCard cardMO = slotInfo.getCardMO(); 
		if (cardMO == null)
			return null; 

		CardTypeEnum cardType = cardMO.getTypeEnum();
		if (cardType == null) {
			return new IonCardUnknownBtn(slotInfo);
		}
		
		switch(cardType){
			case C6110:				
			case C6111:
				if (modelString.equals("ION106")) {
					return new CardIonC611xBtnH(slotInfo, part);
				} else {
					return new CardIonC611xBtn(slotInfo, part);
				}
			case C6120:				
			case C6121:
				if (modelString.equals("ION106")) {
					return new CardIonC612xBtnH(slotInfo, part);
				} else {
					return new CardIonC612xBtn(slotInfo, part);
				}
			case C2220: 
				if (modelString.equals("ION106")) {
					return new CardIonC2220BtnH(slotInfo);
				} else {
					return new CardIonC2220Btn(slotInfo);
				}
			case C3220:
			case C3221:
				if (modelString.equals("ION106")) {
					return new CardIonC322xBtnH(slotInfo);
				} else {
					return new CardIonC322xBtn(slotInfo);
				}					
			case C3230:
			case C3231:
				if (modelString.equals("ION106")) {
					return new CardIonC323xBtnH(slotInfo);
				} else {
					return new CardIonC323xBtn(slotInfo);
				}
			case C2110:
				if (modelString.equals("ION106")) {
					return new CardIonC2110BtnH(slotInfo);
				} else {
					return new CardIonC2110Btn(slotInfo);
				}
			case C2210:
				if (modelString.equals("ION106")) {
					return new CardIonC2210BtnH(slotInfo);
				} else {
					return new CardIonC2210Btn(slotInfo);
				}
			case C3100:
				if (modelString.equals("ION106")) {
					return new CardIonC3100BtnH(slotInfo);
				} else {
					return new CardIonC3100Btn(slotInfo);
				}
			case C3110:
				if (modelString.equals("ION106")) {
					return new CardIonC3110BtnH(slotInfo);
				} else {
					return new CardIonC3110Btn(slotInfo);
				}
			case C3210:
				if (modelString.equals("ION106")) {
					return new CardIonC3210BtnH(slotInfo);
				} else {
					return new CardIonC3210Btn(slotInfo);
				}
			case C4110:
				if (modelString.equals("ION106")) {
					return new CardIonC4110BtnH(slotInfo);
				} else {
					return new CardIonC4110Btn(slotInfo);
				}
			case C4120:
				if (modelString.equals("ION106")) {
					return new CardIonC4120BtnH(slotInfo);
				} else {
					return new CardIonC4120Btn(slotInfo);
				}
			case C6010:
				if (modelString.equals("ION106")) {
					return new CardIonC6010BtnH(slotInfo);
				} else {
					return new CardIonC6010Btn(slotInfo);
				}
			case C6210:
				if (modelString.equals("ION106")) {
					return new CardIonC6210BtnH(slotInfo);
				} else {
					return new CardIonC6210Btn(slotInfo);
				}
			case AGENTCARD:
				if (modelString.equals("ION106")) {
					return new CardIonMMButtonH(slotInfo);
					
				}  else {
					return new CardIonMMButton(slotInfo);
				}
				
			case POWERSUPPLY:
				return new CardIonps6ABtn(slotInfo);
			default:
				return new IonCardUnknownBtn(slotInfo);
		}
	}
	
	
	/**
	 * While the buttons are scaled below their default size, every card button except
	 * IonCardEmptyBtn instances is registered with the shared tooltip manager; otherwise all card
	 * buttons are unregistered.
	 */
	private void updateTooltipListeners() {
		boolean shouldResize = shouldResizeCardBtns();
		
		for (int i = 0; i < cardBtns.length; i++) {
			if (cardBtns[i] == null) {
				continue;
			}
			
			if (shouldResize) {
				if (!(cardBtns[i] instanceof IonCardEmptyBtn)) {
					ttm.registerComponent(cardBtns[i]);
				}
			} else {
				ttm.unregisterComponent(cardBtns[i]);
			}
		}
	}
	
}
