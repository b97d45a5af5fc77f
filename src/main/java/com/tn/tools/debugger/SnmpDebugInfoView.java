/*
 * Shows SNMP debug records from SnmpDebugInfoReceivingService in a live table. Each request adds a
 * row, and the matching response later fills that row's response columns, found by request ID.
 * Records arrive on the service's calling thread: map access there is guarded by clear_lock, and
 * table changes are posted to the Swing event thread. Every model change reparses all cells
 * against the search panel's keyword. The renderer then draws each cell's segments, highlighting
 * the keyword parts. Buttons swap a filter or search panel into an area below the table, which
 * grows taller step by step.
 */
package com.tn.tools.debugger;

import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.common.manager.TrapServerManager;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.dialog.TnOptionPane;
import com.tn.trapmanager.common.ui.table.TnTable;
import com.tn.trapmanager.common.utils.DateTimeUtil;
import com.tn.trapmanager.common.utils.PrintUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.UIResource;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

import sun.swing.DefaultLookup;

/**
 * Built entirely in the constructor, which also registers the view with the receiving service.
 */
public class SnmpDebugInfoView extends JPanel {

	// table
	private final Object[][] columnNamesArray = { 
			{ "Line No.", 60 }, 
			{ "Source IP", 100 }, 
			{ "Request Time", 190 }, 
			{ "Request ID", 80 }, 
			{ "MO Class Name", 160 }, 
			{ "Get/Set", 50 }, 
			{ "Context", 80 }, 
			{ "Request Variable Bindings", 400 }, 
			{ "Response Time", 190 }, 
			{ "Interval (Sec)", 100 }, 
			{ "Error Status", 120 }, 
			{ "Response Variable Bindings", 400 } };

	/**
	 * Header labels are the first entry of each columnNamesArray pair, in order. The second entry
	 * is the preferred pixel width applied in createTablePanel. Index 0 is the line number, and 8
	 * to 11 are the response columns that _debugInfoReceived writes by index.
	 */
	private final Vector<String> columnNamesVector = new Vector<String>(
			columnNamesArray.length);

	/**
	 * Every cell holds a TextCellContent. The renderer and tableModule_tableChanged both rely on
	 * that type.
	 */
	private DefaultTableModel tableModule;
	private TnTable table;

	// operation panel
	private final JPanel panOperation = new JPanel(new BorderLayout());

	// panFilter
	private SnmpDebugInfoFilterPanel panFilter;

	// panSearch
	private SnmpDebugInfoSearchPanel panSearch;

	// button
	private TnButton btnFilter;
	private TnButton btnSearch;
	private TnButton btnOpen;
	private TnButton btnSave;
	private TnButton btnClear;
	private TnButton btnPrint;

	private JFileChooser fileChooserOpen;
	private JFileChooser fileChooserSave;

	private final static SimpleDateFormat dtFormat = new SimpleDateFormat(
			"EEE MMM dd HH:mm:ss yyyy", Locale.US);

	private final static SimpleDateFormat filterFormat = new SimpleDateFormat(
			"MMddyyyyHHmmss");


	// table
	private final Map<Integer, Integer> requestID_row_map = new HashMap<Integer, Integer>();
	/**
	 * Holds the request record per request ID so a response can compute its interval.
	 * requestID_row_map instead maps the ID to a model row index, and is written on the event
	 * thread.
	 */
	private final Map<Integer, SnmpDebugInfo> request_debugInfo_map = new HashMap<Integer, SnmpDebugInfo>();
	/**
	 * Held while doClear empties the maps and rows, and while _debugInfoReceived reads or stores
	 * request records and queues its table tasks. The queued tasks themselves run later without
	 * it.
	 */
	private final Object clear_lock = new Object();

	/**
	 * Header names must be filled before init, because createTablePanel builds the model from
	 * columnNamesVector.
	 */
	public SnmpDebugInfoView() {
		for (Object[] each : columnNamesArray)
			columnNamesVector.add(each[0].toString());

		init();
	}

	/**
	 * Both operation panels are created first because the search panel's highlight listener and
	 * the buttons refer to them.
	 */
	private void init() {
		panFilter = new SnmpDebugInfoFilterPanel();
		panSearch = new SnmpDebugInfoSearchPanel();

		// Each child added to panOperation starts a background thread. The thread raises the
		// panel's height two pixels at a time over about half a second.
		panOperation.addContainerListener(new ContainerListener() {

			@Override
			public void componentAdded(ContainerEvent event) {
				final Component child = event.getChild();
				Dimension dimPreferred = event.getChild().getPreferredSize();
				final Dimension dimSize = new Dimension(0, 0);
				// Example: a child with preferred height 45 gives maxH 50 and a 20 ms step. Then i
				// runs 0, 2, …, 48, so there are 25 steps of about 20 ms each.
				final int maxH = dimPreferred.height + 5;

				// grow the operation panel step by step up to the child's height
				new Thread() {
					public void run() {
						long span = 1000 / maxH;
						for (int i = 0; i < maxH; i = i + 2) {
							try {
								// Stops once the child is no longer in panOperation, so an
								// animation for a panel that was swapped out quits instead of
								// resizing the new one.
								if (!panOperation.equals(child.getParent())) {
									revalidate();
									return;
								}
								Thread.sleep(span);
								// dimSize is shared with this thread. The posted task applies
								// whatever height it holds when the task runs, not the height at
								// posting time.
								SwingUtilities.invokeLater(new Runnable() {
									@Override
									public void run() {
										panOperation.setSize(dimSize);
										panOperation.setPreferredSize(dimSize);
										revalidate();
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
								revalidate();
								return;
							}
							dimSize.height = i;
						}
					}
				}.start();
			}

			@Override
			public void componentRemoved(ContainerEvent event) {
				// addOperationPanel's removeAll fires this before the new child is added, so each
				// swap collapses the area to zero before it regrows.
				final Dimension dimZero = new Dimension(0, 0);
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						panOperation.setSize(dimZero);
						panOperation.setPreferredSize(dimZero);
						revalidate();
					}
				});
			}
		});

		// Refiring a full data change makes tableModule_tableChanged reparse every cell with the
		// current keyword and match-case setting.
		panSearch.addHighlightActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				tableModule.fireTableDataChanged();
			}
		});

		JPanel panContent = new JPanel();
		panContent.setLayout(new BorderLayout());
		panContent.add(createTablePanel(), BorderLayout.CENTER);
		panContent.add(panOperation, BorderLayout.SOUTH);

		setLayout(new BorderLayout());
		add(panContent, BorderLayout.CENTER);
		add(createButtonPanel(), BorderLayout.SOUTH);

		// Registered last, because _debugInfoReceived uses tableModule and table, which exist only
		// after createTablePanel.
		DebugInfoActionListener debugInfoListener = new DebugInfoActionListener() {
			@Override
			public void debugInfoReceived(SnmpDebugInfo snmpDebugInfo) {
				_debugInfoReceived(snmpDebugInfo);
			}
		};
		
		SnmpDebugInfoReceivingService.getInstance().addDebugInfoActionListener(debugInfoListener);

	}

	private JPanel createTablePanel() {
		// Starts with no rows; rows come only from _debugInfoReceived.
		tableModule = new DefaultTableModel(columnNamesVector, 0);
		table = new TnTable(tableModule);
		table.getTableHeader().setReorderingAllowed(false);
		table.setDragEnabled(false);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.clearSelection();
		table.setRowHeight(table.getRowHeight() + 4);

		// set data renderer
		DebugInfoTableRenderer renderer = new DebugInfoTableRenderer();
		// Columns are looked up by header text, so the labels must be unique. All twelve columns
		// share one renderer instance.
		for (Object[] each : columnNamesArray) {
			TableColumn column = table.getColumn(each[0].toString());
			column.setPreferredWidth(Integer.parseInt(each[1].toString()));
			column.setCellRenderer(renderer);
		}

		// The viewport is five rows high and 500 px wide. The preferred widths add up to 1930 px,
		// and auto-resize is off, so the table scrolls sideways.
		Dimension vps = table.getPreferredScrollableViewportSize();
		vps.height = table.getRowHeight() * 5;
		vps.width = 500;
		table.setPreferredScrollableViewportSize(vps);

		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
			}
		});
		 
		// A double click narrows any multi-row selection to its first selected row, because
		// getSelectedRow returns the lowest selected index.
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() < 2)
					return;

				int selectedRow = table.getSelectedRow();
				if (selectedRow < 0)
					return;

				table.setRowSelectionInterval(selectedRow, selectedRow);
			}
		});
		// end mouse listener

		tableModule.addTableModelListener(new TableModelListener() {

			@Override
			public void tableChanged(TableModelEvent e) {
				tableModule_tableChanged(e);
			}
		});

		// The vertical bar is always shown, so the viewport width doesn't shift when rows first
		// overflow.
		JScrollPane scrollPanel = new JScrollPane(table);
		scrollPanel
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(scrollPanel, BorderLayout.CENTER);
		panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		return panel;
	}

	private JPanel createButtonPanel() {
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.LEFT));

		btnOpen = new TnButton("Open");
		btnOpen.setMnemonic('O');
		btnOpen.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doImport();
			}
		});

		btnSave = new TnButton("Save");
		btnSave.setMnemonic('S');
		btnSave.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doExport();
			}
		});

		btnClear = new TnButton("Clear");
		btnClear.setMnemonic('C');
		btnClear.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doClear();
			}
		});
		panButton.add(btnClear);

		btnPrint = new TnButton("Print");
		btnPrint.setMnemonic('P');
		btnPrint.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				
				doPrint();
				
			}
		});
		
		panButton.add(btnPrint);
		
		btnFilter = new TnButton("Filter");
		btnFilter.setMnemonic('F');
		btnFilter.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doFilter();
			}
		});
		panButton.add(btnFilter);

		btnSearch = new TnButton("Search");
		btnSearch.setMnemonic('S');
		btnSearch.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doSearch();
			}
		});
		panButton.add(btnSearch);

		return panButton;
	}

	/**
	 * The panel is refreshed even when it is already showing, since addOperationPanel then returns
	 * without changes.
	 */
	private void doFilter() {
		panFilter.doRefresh();
		addOperationPanel(panFilter);
	}

	private void doSearch() {
		panSearch.doRefresh();
		addOperationPanel(panSearch);
	}

	private void doExport() {
		if (fileChooserSave == null)
			fileChooserSave = new JFileChooser(".");

		String logDir = ".";
		File currentDir = new File(logDir);
		if (!currentDir.exists())
			currentDir = new File(".");
		fileChooserSave.setCurrentDirectory(currentDir);

		fileChooserSave.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int result = fileChooserSave.showSaveDialog(SwingUtilities
				.getWindowAncestor(this));
		if (result != JFileChooser.APPROVE_OPTION)
			return;

		File logFile = fileChooserSave.getSelectedFile();
		if (logFile == null)
			return;

		if (logFile.exists() && logFile.isFile())
			if (!TnOptionPane
					.showYesNoDialog("Are you sure to overwrite the selected file?"))
				return;
	}

	private void doImport() {
		if (fileChooserOpen == null)
			fileChooserOpen = new JFileChooser(".");

		// Starts in the trap server's log directory, or in the working directory if that lookup
		// throws or the directory doesn't exist.
		String logDir = ".";
		try {
			TrapServerManager manager = ClientService.getInstance()
					.getTrapServerManager();
			logDir = manager.getTrapLogDir();
		} catch (Exception e) {
			e.printStackTrace();
		}
		File currentDir = new File(logDir);
		if (!currentDir.exists())
			currentDir = new File(".");
		fileChooserOpen.setCurrentDirectory(currentDir);

		fileChooserOpen.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int result = fileChooserOpen.showOpenDialog(SwingUtilities
				.getWindowAncestor(this));
		if (result != JFileChooser.APPROVE_OPTION)
			return;

		File logFile = fileChooserOpen.getSelectedFile();
		if (logFile == null)
			return;
	}

	/**
	 * Runs only after a yes answer. The table and both maps are emptied together under clear_lock,
	 * so a record arriving meanwhile can't see one map cleared and the other not.
	 */
	private void doClear() {
		if (!TnOptionPane
				.showYesNoDialog("Are you sure to clear all traps?"))
			return;

		synchronized (clear_lock) {
			request_debugInfo_map.clear();
			requestID_row_map.clear();
			// Each removeRow fires its own model event, and each event makes
			// tableModule_tableChanged rescan the remaining rows.
			while (tableModule.getRowCount() > 0)
				tableModule.removeRow(0);

		}
	}

	/**
	 * Returns early if the panel already shows this child. Otherwise the remove and the add fire
	 * the collapse and grow handlers in that order.
	 */
	private void addOperationPanel(JPanel panChild) {
		if (panOperation.equals(panChild.getParent()))
			return;
		panOperation.removeAll();
		panOperation.add(panChild, BorderLayout.CENTER);
	}
	
	private void doPrint() {
		PrintUtil.printTable(table);
	}
	
	/**
	 * Runs on the thread that delivers the record. Values are read here, but every table change is
	 * posted to the event thread.
	 */
	private void _debugInfoReceived(final SnmpDebugInfo snmpDebugInfo){
		// A null timestamp becomes an empty cell rather than an error.
		final String timeStr = snmpDebugInfo.getTime() == null ? ""
				: DateTimeUtil.getDateTimeString(snmpDebugInfo.getTime()
						.getTime());

		final String ip = snmpDebugInfo.getSourceIP();

		final String context = snmpDebugInfo.getContext();
		final int requestID = snmpDebugInfo.getRequestID();

		synchronized (clear_lock) {
			if (snmpDebugInfo.isSnmpRequest()) {
				// IDs of zero or below are not kept for interval lookup, although the queued task
				// below still maps them to a row.
				if (requestID > 0)
					request_debugInfo_map.put(requestID, snmpDebugInfo);

				final Vector<TextCellContent> rowvec = new Vector<TextCellContent>();
				rowvec.add(new TextCellContent(ip));
				rowvec.add(new TextCellContent(timeStr));
				rowvec.add(new TextCellContent(String.valueOf(requestID)));
				rowvec.add(new TextCellContent(snmpDebugInfo
						.getTargetMOClassName() == null ? ""
						: snmpDebugInfo.getTargetMOClassName()));
				rowvec.add(new TextCellContent(snmpDebugInfo.isSnmpGet()
						? "Get"
						: "Set"));
				rowvec.add(new TextCellContent(context));
				rowvec.add(new TextCellContent(snmpDebugInfo.getVbDisplay()));

				// Four blank cells hold the places of the response columns 8 to 11 until a
				// response arrives.
				rowvec.add(new TextCellContent(""));
				rowvec.add(new TextCellContent(""));
				rowvec.add(new TextCellContent(""));
				rowvec.add(new TextCellContent(""));

				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						// The line number is one past the row count when the row is added.
						rowvec.add(0, new TextCellContent(String.valueOf(tableModule
								.getRowCount() + 1)));
						tableModule.addRow(rowvec);
						// A later request with the same ID overwrites this entry, so responses go
						// to the newest row with that ID.
						requestID_row_map.put(requestID,
								tableModule.getRowCount() - 1);
					}
				});
			} else {
				SnmpDebugInfo reqInfo = request_debugInfo_map.get(requestID);
				double interval = 0d;
				if (reqInfo != null && reqInfo.getTime() != null && snmpDebugInfo.getTime() != null) {
					long diff = snmpDebugInfo.getTime().getTime()
							- reqInfo.getTime().getTime();
					// Gives seconds. Example: a response 750 ms after its request gives 0.75. A
					// zero or negative difference, or a missing time, leaves the interval cell
					// blank.
					interval = diff / 1000d;
				}
				final String intervalStr = interval > 0d ? String
						.valueOf(interval) : "";

				final String errorStatusText = snmpDebugInfo
						.getResponseErrorStatusText();

				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						// Looked up here, after the request's row task queued before it has run.
						// A response with no recorded row updates nothing.
						Integer tableRow = requestID_row_map.get(requestID);
						if (tableRow != null && tableRow > -1) {
							// Column indices work as model positions here, because column
							// reordering is disabled in createTablePanel.
							table.setValueAt(new TextCellContent(timeStr),
									tableRow, 8);
							table.setValueAt(new TextCellContent(intervalStr),
									tableRow, 9);
							table.setValueAt(new TextCellContent(
									errorStatusText == null ? ""
											: errorStatusText), tableRow, 10);
							table.setValueAt(new TextCellContent(snmpDebugInfo
									.getVbDisplay()), tableRow, 11);
						}
					}
				});
			}
		}
	
	}
	
	
	/**
	 * Ignores the event's range and reparses every cell of every row. Each cell is cast to
	 * TextCellContent, so any other cell type would throw here.
	 */
	private void tableModule_tableChanged(TableModelEvent e) {
		int firstRow = 0;
		int lastRow = table.getRowCount();
		int firstCol = 0;
		int lastCol = table.getColumnCount();

		String keyWord = panSearch.getSearchingText();

		boolean matchCase = panSearch.matchCase();

		for (int r = firstRow; r < lastRow; r++) {
			for (int c = firstCol; c < lastCol; c++) {
				TextCellContent cell = (TextCellContent) table.getValueAt(r, c);
				cell.parseSegments(keyWord, matchCase);
			}
		}

		System.out.println("tableModule_tableChanged");

		// Posted so the table is refreshed only after the current model event has finished being
		// handled.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				table.updateUI();
			}
		});
	}

	/**
	 * One panel serves every cell: each call clears and refills the shared text pane before it is
	 * returned.
	 */
	protected class DebugInfoTableRenderer extends JPanel implements
			TableCellRenderer {

		/**
		 * Used when a security manager is present and the look and feel supplies no border.
		 */
		private final Border SAFE_NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);
		private final Border DEFAULT_NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1,
				1);
		/**
		 * Only compared with DEFAULT_NO_FOCUS_BORDER in getNoFocusBorder; it is never reassigned
		 * in this class.
		 */
		private Border noFocusBorder = DEFAULT_NO_FOCUS_BORDER;

		private JTextPane textPane;
		private StyledDocument doc;

		public DebugInfoTableRenderer() {
			init();
		}

		private void init() {
			textPane = new JTextPane();
			doc = textPane.getStyledDocument();
			addStylesToDocument(doc);

			setLayout(new BorderLayout());
			add(textPane, BorderLayout.CENTER);

			// The second setLayout replaces the BorderLayout. Re-adding textPane moves it into the
			// grid. The negative insets let the pane reach past its cell's edges by a pixel or
			// two.
			setLayout(new GridBagLayout());
			add(textPane, new GridBagConstraints(0, 0, 1, 1, 1d, 1d,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(-2, -1, -1, -1), 0, 0));
		}

		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {

			String valueStr = value == null ? "" : value.toString();

			if (value instanceof TextCellContent) {
				try {
					// Clears text left from the previously rendered cell, since the pane is
					// shared.
					textPane.setText("");

					TextCellContent cellContent = (TextCellContent) value;

					// Segments are inserted in list order. The list keeps them in the
					// order parseSegments found them, which is their order in the cell text.
					for (Object[] info : cellContent.segments) {
						String each = (String) info[1];
						boolean isKeyWord = (boolean) info[0];

						// Using the current text length as the offset appends each segment after
						// the ones already inserted.
						int offset = textPane.getText().length();
						if (isKeyWord)
							doc.insertString(offset, each, doc
									.getStyle("highlight"));
						else
							doc
									.insertString(offset, each, doc
											.getStyle("regular"));
					}
				} catch (Exception e) {
					// If a style or insert fails, the cell falls back to its plain source text.
					textPane.setText(valueStr);
				}
			} else {
				textPane.setText(valueStr);
			}

			setCellView(row, column, isSelected, hasFocus);

			return this;
		}

		/**
		 * Colors come from the view's own table field. The look and feel's alternate row color
		 * applies to even rows (0, 2, 4, …) only when the table background is unset or a
		 * UIResource.
		 */
		private void setCellView(int row, int column, boolean isSelected,
				boolean hasFocus) {
			if (isSelected) {
				textPane.setForeground(table.getSelectionForeground());
				textPane.setBackground(table.getSelectionBackground());
			} else {
				Color background = table.getBackground();
				if (background == null || background instanceof UIResource) {
					Color alternateColor = DefaultLookup.getColor(this, ui,
							"Table.alternateRowColor");
					if (alternateColor != null && row % 2 == 0)
						background = alternateColor;
				}
				textPane.setForeground(table.getForeground());
				textPane.setBackground(background);
			}

			setFont(table.getFont());

			if (hasFocus) {
				Border border = null;
				if (isSelected)
					border = DefaultLookup.getBorder(this, ui,
							"Table.focusSelectedCellHighlightBorder");
				if (border == null)
					border = DefaultLookup.getBorder(this, ui,
							"Table.focusCellHighlightBorder");
				setBorder(border);

				// The look and feel's focus colors replace normal ones only for an unselected cell
				// that the table reports as editable.
				if (!isSelected && table.isCellEditable(row, column)) {
					Color col;
					col = DefaultLookup.getColor(this, ui,
							"Table.focusCellForeground");
					if (col != null)
						textPane.setForeground(col);
					col = DefaultLookup.getColor(this, ui,
							"Table.focusCellBackground");
					if (col != null)
						textPane.setBackground(col);
				}

			} else
				setBorder(getNoFocusBorder());
		}

		/**
		 * Prefers the look and feel's no-focus border. Under a security manager it falls back to
		 * SAFE_NO_FOCUS_BORDER. Otherwise it uses that border only while noFocusBorder is still
		 * the default.
		 */
		private Border getNoFocusBorder() {
			Border border = DefaultLookup.getBorder(this, ui,
					"Table.cellNoFocusBorder");
			if (System.getSecurityManager() != null) {
				if (border != null)
					return border;
				return SAFE_NO_FOCUS_BORDER;
			} else if (border != null
					&& (noFocusBorder == null || noFocusBorder == DEFAULT_NO_FOCUS_BORDER))
				return border;
			return noFocusBorder;
		}


		protected void addStylesToDocument(StyledDocument doc) {
			// Initialize some styles.
			Style def = StyleContext.getDefaultStyleContext().getStyle(
					StyleContext.DEFAULT_STYLE);

			// "regular" and "highlight" are the styles the renderer uses for plain and keyword
			// segments.
			Style regular = doc.addStyle("regular", def);
			// Sets the family on the shared default style, after regular is created. regular and
			// the styles derived from it still resolve to SansSerif through their parent.
			StyleConstants.setFontFamily(def, "SansSerif");

			Style s = doc.addStyle("italic", regular);
			StyleConstants.setItalic(s, true);

			s = doc.addStyle("bold", regular);
			StyleConstants.setBold(s, true);

			s = doc.addStyle("small", regular);
			StyleConstants.setFontSize(s, 10);

			s = doc.addStyle("large", regular);
			StyleConstants.setFontSize(s, 16);

			// Keyword segments draw in red on a background of (100, 150, 200), with other
			// attributes from regular.
			s = doc.addStyle("highlight", regular);
			StyleConstants.setForeground(s, Color.RED);
			StyleConstants.setBackground(s, new Color(100, 150, 200));

			s = doc.addStyle("icon", regular);
			StyleConstants.setAlignment(s, StyleConstants.ALIGN_CENTER);
			ImageIcon pigIcon = createImageIcon("images/Pig.gif",
					"a cute pig");
			if (pigIcon != null)
				StyleConstants.setIcon(s, pigIcon);

			s = doc.addStyle("button", regular);
			StyleConstants.setAlignment(s, StyleConstants.ALIGN_CENTER);
			ImageIcon soundIcon = createImageIcon("images/sound.gif",
					"sound icon");
			JButton button = new JButton();
			if (soundIcon != null)
				button.setIcon(soundIcon);
			else
				button.setText("BEEP");
			button.setCursor(Cursor.getDefaultCursor());
			button.setMargin(new Insets(0, 0, 0, 0));
			button.setActionCommand("JButton");
			button.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					Toolkit.getDefaultToolkit().beep();
				}
			});
			StyleConstants.setComponent(s, button);

		}

		/**
		 * The path resolves relative to this class's package. When the resource is absent it
		 * reports that on stderr and returns null, and callers check for that.
		 */
		protected ImageIcon createImageIcon(String path, String description) {
			URL imgURL = SnmpDebugInfoView.class.getResource(path);
			if (imgURL != null) {
				return new ImageIcon(imgURL, description);
			} else {
				System.err.println("Couldn't find file: " + path);
				return null;
			}
		}

	} // end DebugInfoTableRenderer

	// TextCellContent
	private class TextCellContent {
		/**
		 * Never null: the constructor turns null into an empty string.
		 */
		private String sourceText;
		/**
		 * Each entry is {Boolean isKeyword, String text}, in text order. The renderer reads them
		 * by index 0 and 1.
		 */
		private ArrayList<Object[]> segments = new ArrayList<Object[]>();

		private TextCellContent(String sourceText) {
			super();
			this.sourceText = sourceText == null ? "" : sourceText;
		}

		/**
		 * Returning the raw text gives printing and the renderer's fallback the unhighlighted
		 * value.
		 */
		public String toString() {
			return sourceText;
		}

		// splits the text into plain and keyword segments used for highlighting
		protected synchronized void parseSegments(String keyWord,boolean matchCase) {
			// Synchronized so one cell's list isn't rebuilt by two threads at once. Each call
			// discards the previous split.
			segments.clear();

			if (keyWord == null || keyWord.length() == 0) {
				// With no keyword, the whole text is one plain segment.
				segments.add(new Object[] { false, sourceText });
				return;
			}

			int pre = 0;
			int cur = 0;
			String segment = null;
			int keylen = keyWord.length();

			// Matching uses lowercased copies when case is ignored. Pieces are cut from sourceText
			// at the same indices, so highlighted text keeps its original case.
			String text = matchCase ? sourceText : sourceText.toLowerCase();
			String key = matchCase ? keyWord : keyWord.toLowerCase();

			// Example: "abcABC", key "bc", case ignored, gives plain "a", key "bc", plain "A", key
			// "BC", then an empty plain tail. The loop ends when indexOf returns -1.
			while (cur > -1) {
				cur = text.indexOf(key, pre);
				if (cur >= pre) {
					segment = sourceText.substring(pre, cur);
					// Text before a match is added only when non-empty, so adjacent matches give
					// consecutive keyword segments.
					if (segment.length() > 0)
						segments.add(new Object[] { false, segment });
					segments.add(new Object[] { true, sourceText.substring(cur, cur + keylen) });

					pre = cur + keylen;
				} else {
					// The remainder after the last match is always added, even when it is empty.
					segment = sourceText.substring(pre);
					segments.add(new Object[] { false, segment });
				}
			} // end while
		}
	} // end TextCellContent
}
