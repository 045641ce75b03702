/*
 * Builds the main window that collects an XML input path, a stylesheet path and an output path,
 * then runs the transformation and reports the result. The constructor loads the resource bundle
 * and then stacks six panels in a one-column grid; panel labels, button texts and mnemonics come
 * from that bundle, so it must be loaded before any panel getter runs. The three path buttons
 * share one file chooser and switch its filter before opening it. The transform button reads the
 * three fields, calls Xml2Csv.transforming and shows either a success message with the output path
 * or the FileException message in the text area.
 */
package de.talnenor.xmltransform;

import de.talnenor.xmltransform.exception.FileException;
import de.talnenor.xmltransform.parser.Xml2Csv;
import de.talnenor.xmltransform.util.BasicFileFilter;
import de.talnenor.xmltransform.util.HtmlAnzeiger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.dnd.DropTarget;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * GUI zum Transformieren der XML Daten in andere Formate.
 * 
 */
public class Xml2CsvGui extends JFrame {

	private static final long serialVersionUID = 3977865085475829815L;

	/** Dialog Hoehe. */
	private static final int DIALOG_HOEHE = 500;

	/** Dialog Breite. */
	private static final int DIALOG_BREITE = 550;

	/** Hoehe des Textfields. */
	private static final int TEXT_FIELD_HOEHE = 30;

	/** Breite des Textfields. */
	private static final int TEXT_FIELD_BREITE = 400;

	/** ProgressBar Variabel. */
	private JProgressBar ivProgress;

	/** Combo Box XML Auswahl. */
	private JComboBox ivXMLComboBox;

	/** XSl Pfad Auswahl. */
	private JTextField ivXSLTextFild;

	/** Out Pfad Auswahl. */
	private JTextField ivOUTTextFild;

	/** Ausgabe Feld. */
	private JTextArea ivAusgabeFeld;

	/** Button Transfer. */
	private JButton ivOk;

	/** Button Ende. */
	private JButton ivAbbruch;

	/** Button Clear. */
	private JButton ivClearAll;

	/** Button Auswahl XML Pfad. */
	private JButton ivXMLPfadButton;

	/** Button XSL Pfad. */
	private JButton ivXSLPfadButton;

	/** Button Out Pfad. */
	private JButton ivOutPfadButton;

	/** Datei Control. */
	private JFileChooser ivFileDlg;

	/** Dateifilter Ausgabe Pfad. */
	private BasicFileFilter ivAusgabeFileFilter;

	/** Dateifilter XSl Pfad. */
	private BasicFileFilter ivXSLFileFilter;

	/** Dateifilter XML Pfad. */
	private BasicFileFilter ivXMLFileFilter;

	/** Aktuelle Ausgabe Ressource. */
	private ResourceBundle ivCurrentResource;

	/** Haupt MenuBar. */
	private JMenuBar jJMenuBar = null;

	/** Datei Menu. */
	private JMenu jMenuDatei = null;

	/** Hilfe Menu. */
	private JMenu jMenuHilfe = null;

	/** Ende Item. */
	private JMenuItem jMenuItemEnde = null;

	/** Homepage Link Item. */
	private JMenuItem jMenuItemHomepage = null;

	/** Anleitung Link Item. */
	private JMenuItem jMenuItemAnleitung = null;

	/**
	 * Konstruktor Fenster aufbauen.
	 */
	public Xml2CsvGui() {
		// Sets a provisional title and size and attaches the menu bar; both title and size are
		// replaced further down by the bundle title and DIALOG_BREITE x DIALOG_HOEHE. It can run
		// before the bundle is loaded only because the menu texts are fixed strings, not bundle
		// lookups.
		initialize();

		ivCurrentResource = ResourceBundle.getBundle("de.talnenor.xmltransform.translate.ProgramProperties");

		setTitle(ivCurrentResource.getString("dialog.Titel"));
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Six rows, one per component added below, with 10 pixel gaps; a seventh component would
		// make GridLayout open a second column, so the row count must follow the panel count.
		getContentPane().setLayout(new GridLayout(6, 1, 10, 10));

		getContentPane().add(getFortschritt());
		getContentPane().add(getXMLPanel());
		getContentPane().add(getXSLPanel());
		getContentPane().add(getOutPanel());
		getContentPane().add(getMessagePanel());
		getContentPane().add(getButtonPanel());

		// The chooser is created after the panels, which works because the panels reference it
		// only inside their button listeners, which run later on a click.
		ivFileDlg = new JFileChooser();
		ivFileDlg.setCurrentDirectory(new File("."));

		// Three filters are registered; the txt filter is made the default at the end, and each
		// path button then selects its own filter before opening the dialog.
		ivAusgabeFileFilter = new BasicFileFilter("txt", ivCurrentResource.getString("file.dialog.message.txt"));
		ivFileDlg.addChoosableFileFilter(ivAusgabeFileFilter);

		ivXMLFileFilter = new BasicFileFilter("xml", ivCurrentResource.getString("file.dialog.message.xml"));
		ivFileDlg.addChoosableFileFilter(ivXMLFileFilter);

		ivXSLFileFilter = new BasicFileFilter("xsl", ivCurrentResource.getString("file.dialog.message.xsl"));
		// The stylesheet filter gets xslt as a second extension beside xsl.
		ivXSLFileFilter.addExtension("xslt");
		ivFileDlg.addChoosableFileFilter(ivXSLFileFilter);

		ivFileDlg.setFileFilter(ivAusgabeFileFilter);

		setLocation(100, 100);
		setSize(DIALOG_BREITE, DIALOG_HOEHE);

		// The leading slash makes the name absolute on the classpath rather than relative to this
		// class's package.
		setIconImage(Toolkit.getDefaultToolkit().createImage(Xml2CsvGui.class.getResource("/de/talnenor/xmltransform/resources/kind.gif")));

	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setTitle("Xml2Csv");
		this.setSize(new Dimension(404, 274));
		this.setJMenuBar(getJJMenuBar());
	}

	/**
	 * Liefert das Panel mit der Fortschritt ProgressBar.
	 * 
	 * @return Liefert das Fortschritt Panel
	 */
	private JPanel getFortschritt() {
		JPanel lvPanel = new JPanel(new BorderLayout());
		lvPanel.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
				"Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
		// Uses the default range 0 to 100: the transform handler sets 100 on success and 0 on
		// FileException, the clear button resets to 0, and setStringPainted shows the percentage
		// text.
		ivProgress = new JProgressBar();
		ivProgress.setStringPainted(true);
		lvPanel.add(ivProgress);

		return lvPanel;
	}

	/**
	 * Liefert das Panel mit der XML Eingabe Combo Box.
	 * 
	 * @return Liefert das XML Panel
	 */
	private JPanel getXMLPanel() {
		JPanel lvPanel = new JPanel();
		lvPanel.setBorder(new TitledBorder(ivCurrentResource.getString("dialog.Xml.Label")));

		// Editable, so a path can be typed as well as picked; the selected item, typed or chosen,
		// is what the transform handler reads.
		ivXMLComboBox = new JComboBox();
		ivXMLComboBox.setPreferredSize(new Dimension(TEXT_FIELD_BREITE, TEXT_FIELD_HOEHE));
		ivXMLComboBox.setAutoscrolls(true);
		ivXMLComboBox.setMaximumRowCount(20);
		ivXMLComboBox.setEditable(true);

		ImageIcon lvOpenBild = new ImageIcon(Xml2Csv.class.getResource("/de/talnenor/xmltransform/resources/openFile.gif"));

		ivXMLPfadButton = new JButton(ivCurrentResource.getString("dialog.XmlAuswahl.Button"), lvOpenBild);
		ivXMLPfadButton.setMnemonic(getMnemonic("dialog.XmlAuswahl.Button.Kurz"));
		lvPanel.add(ivXMLComboBox);
		lvPanel.add(ivXMLPfadButton);
		// Each approved choice is appended to the list and selected, so earlier choices stay
		// available in the drop-down.
		ivXMLPfadButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent pvEvent) {
				ivFileDlg.setFileFilter(ivXMLFileFilter);

				int lvReturnVal = ivFileDlg.showOpenDialog(Xml2CsvGui.this);
				if (lvReturnVal == JFileChooser.APPROVE_OPTION) {
					ivXMLComboBox.addItem(ivFileDlg.getSelectedFile().getPath());
					ivXMLComboBox.setSelectedItem(ivFileDlg.getSelectedFile().getPath());
				}
			}
		});

		return lvPanel;
	}

	/**
	 * Liefert das Panel fuer die XSL Datei.
	 * 
	 * @return Liefert die XSL Panel
	 */
	private JPanel getXSLPanel() {
		JPanel lvPanel = new JPanel();
		lvPanel.setBorder(new TitledBorder(ivCurrentResource.getString("dialog.Xsl.Label")));

		ivXSLTextFild = new JTextField();

		// Registering the drop target lets files dropped onto the field fill it through
		// TextFieldDroptZiel; the output field below gets the same.
		new DropTarget(ivXSLTextFild, new TextFieldDroptZiel(ivXSLTextFild));

		ivXSLTextFild.setPreferredSize(new Dimension(TEXT_FIELD_BREITE, TEXT_FIELD_HOEHE));

		ImageIcon lvOpenBild = new ImageIcon(Xml2Csv.class.getResource("/de/talnenor/xmltransform/resources/openFile.gif"));

		ivXSLPfadButton = new JButton(ivCurrentResource.getString("dialog.XslAuswahl.Button"), lvOpenBild);
		ivXSLPfadButton.setMnemonic(getMnemonic("dialog.XslAuswahl.Button.Kurz"));
		lvPanel.add(ivXSLTextFild);
		lvPanel.add(ivXSLPfadButton);
		ivXSLPfadButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent pvEvent) {
				ivFileDlg.setFileFilter(ivXSLFileFilter);

				int lvReturnVal = ivFileDlg.showOpenDialog(Xml2CsvGui.this);
				if (lvReturnVal == JFileChooser.APPROVE_OPTION) {
					ivXSLTextFild.setText(ivFileDlg.getSelectedFile().getPath());
				}
			}
		});

		return lvPanel;
	}

	/**
	 * Liefert das Panel fuer die Output(Out) Datei.
	 * 
	 * @return liefert Output Panel
	 */
	private JPanel getOutPanel() {
		JPanel lvPanel = new JPanel();
		String lvTitel = ivCurrentResource.getString("dialog.Ausgabe.Label");
		lvPanel.setBorder(new TitledBorder(lvTitel));
		ivOUTTextFild = new JTextField();
		new DropTarget(ivOUTTextFild, new TextFieldDroptZiel(ivOUTTextFild));

		ivOUTTextFild.setPreferredSize(new Dimension(TEXT_FIELD_BREITE, TEXT_FIELD_HOEHE));

		ImageIcon lvOpenBild = new ImageIcon(Xml2Csv.class.getResource("/de/talnenor/xmltransform/resources/openFile.gif"));

		ivOutPfadButton = new JButton(ivCurrentResource.getString("dialog.AusgabeAuswahl.Button"), lvOpenBild);
		ivOutPfadButton.setMnemonic(getMnemonic("dialog.AusgabeAuswahl.Button.Kurz"));
		lvPanel.add(ivOUTTextFild);
		lvPanel.add(ivOutPfadButton);
		ivOutPfadButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent pvEvent) {
				ivFileDlg.setFileFilter(ivAusgabeFileFilter);

				// An open dialog is shown for the output path as well; the chosen path is only
				// written into the field here, nothing is created.
				int lvReturnVal = ivFileDlg.showOpenDialog(Xml2CsvGui.this);
				if (lvReturnVal == JFileChooser.APPROVE_OPTION) {
					ivOUTTextFild.setText(ivFileDlg.getSelectedFile().getPath());
				}
			}
		});

		return lvPanel;
	}

	/**
	 * Liefert das Ausgabe JTextArea in einem JScrollPane.
	 * 
	 * @return liefert JScrollPane
	 */
	private JScrollPane getMessagePanel() {
		ivAusgabeFeld = new JTextArea();
		ivAusgabeFeld.setLineWrap(true);

		ivAusgabeFeld.setEditable(true);

		JScrollPane lvPanel = new JScrollPane(ivAusgabeFeld);

		lvPanel.setBorder(new TitledBorder(""));
		lvPanel.setPreferredSize(new Dimension(TEXT_FIELD_BREITE, TEXT_FIELD_HOEHE));
		return lvPanel;
	}

	/**
	 * Liefert das Button Panl mit den verschiednen Aktionen.
	 * 
	 * @return Liefert das Button Panl
	 */
	private JPanel getButtonPanel() {
		JPanel lvPanel = new JPanel();
		lvPanel.setBorder(new TitledBorder(""));

		ImageIcon lvOkBild = new ImageIcon(Xml2Csv.class.getResource("/de/talnenor/xmltransform/resources/yellow-ball.gif"));

		ivOk = new JButton(ivCurrentResource.getString("dialog.Transform.Button"), lvOkBild);
		ivOk.setMnemonic(getMnemonic("dialog.Transform.Button.Kurz"));
		ivOk.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent pvEvent) {
				// Shows a working message, disables the button for the call and starts an
				// indeterminate bar; both are restored after the try block whether transforming
				// returned normally or threw FileException.
				ivAusgabeFeld.setText(ivCurrentResource.getString("message.Transform"));
				ivOk.setEnabled(false);

				ivProgress.setIndeterminate(true);

				Xml2Csv lvFormer = new Xml2Csv();

				try {
					// Ohne Auswahl liefert die Combo Box null
					Object lvXmlAuswahl = ivXMLComboBox.getSelectedItem();
					// An empty string stands for no XML choice; the stylesheet and output fields
					// are passed exactly as typed, possibly empty, together with the bundle.
					lvFormer.transforming(lvXmlAuswahl == null ? "" : lvXmlAuswahl.toString(), ivXSLTextFild.getText(), ivOUTTextFild.getText(),
							ivCurrentResource);

					ivProgress.setValue(100);
					// The output path is the only format argument, so it fills placeholder 0 of
					// the bundle message, e.g. out.txt is inserted into that text.
					MessageFormat lvMsg = new MessageFormat(ivCurrentResource.getString("message.AusgabeGeschrieben"));
					Object[] msg = { ivOUTTextFild.getText() };
					String lvNachricht = lvMsg.format(msg);
					ivAusgabeFeld.setText(lvNachricht);

					// The output path is passed as both constructor arguments.
					new HtmlAnzeiger(ivOUTTextFild.getText(), ivOUTTextFild.getText());

				} catch (FileException e) {
					// On FileException the bar is reset and the area shows only the exception
					// message.
					ivProgress.setValue(0);
					ivAusgabeFeld.setText("");
					ivAusgabeFeld.append(e.getMessage());
				}

				ivProgress.setIndeterminate(false);

				ivOk.setEnabled(true);
			}
		});

		ImageIcon lvRoterBallBild = new ImageIcon(Xml2Csv.class.getResource("/de/talnenor/xmltransform/resources/red-ball.gif"));

		ivAbbruch = new JButton(ivCurrentResource.getString("dialog.Abbruch.Button"), lvRoterBallBild);
		ivAbbruch.setMnemonic(getMnemonic("dialog.Abbruch.Button.Kurz"));

		ivAbbruch.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent pvEvent) {
				// Ends the JVM at once, the same as the Ende menu item and closing the window.
				System.exit(0);
			}
		});

		ivClearAll = new JButton(ivCurrentResource.getString("dialog.Loeschen.Button"));
		ivClearAll.setMnemonic(getMnemonic("dialog.Loeschen.Button.Kurz"));
		ivClearAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent pvEvent) {
				// Resets progress and all inputs; setting an empty string on the editable combo
				// blanks its shown text but keeps the earlier entries in its list.
				ivProgress.setValue(0);
				ivXSLTextFild.setText("");
				ivXMLComboBox.setSelectedItem("");
				ivOUTTextFild.setText("");
				ivAusgabeFeld.setText("");
			}
		});
		lvPanel.add(ivClearAll);
		lvPanel.add(ivOk);
		lvPanel.add(ivAbbruch);

		return lvPanel;
	}

	/**
	 * Liefert die Tastenkombi
	 * 
	 * @param pvRes
	 *            String fuer Ressourcen Pfad
	 * @return liefert den Charecter der Tasten kombi
	 */
	private char getMnemonic(String pvRes) {
		// Takes the first character of the bundle value, so each .Kurz key must map to a non-empty
		// string; an empty value throws StringIndexOutOfBoundsException and a missing key
		// MissingResourceException, either of which aborts building the window.
		return ivCurrentResource.getString(pvRes).charAt(0);
	}

	/**
	 * Liefert die Haupt Menubar wenn noch keine vorhande ist das neu angelegt.
	 * 
	 * @return Liefert die Haupt Menubar.
	 */
	private JMenuBar getJJMenuBar() {
		// Built once on the first call and returned unchanged afterwards; the first call comes
		// from initialize, at the start of the constructor.
		if (jJMenuBar == null) {
			jJMenuBar = new JMenuBar();
			jJMenuBar.add(getJMenuDatei());
			jJMenuBar.add(getJMenuHilfe());
		}
		return jJMenuBar;
	}

	/**
	 * Liefert das Datei JMenu wenn noch keines vorhaden ist dann neu angelegt.
	 * 
	 * @return Liefert das Datei Menu
	 */
	private JMenu getJMenuDatei() {
		if (jMenuDatei == null) {
			jMenuDatei = new JMenu();
			// Menu texts and mnemonics are fixed German strings here, not bundle entries, so they
			// stay the same whatever the bundle locale.
			jMenuDatei.setText("Datei");
			jMenuDatei.setMnemonic(KeyEvent.VK_D);
			jMenuDatei.add(getJMenuItemEnde());
		}
		return jMenuDatei;
	}

	/**
	 * Liefert das Hilfe JMenu wenn noch keines vorhaden ist dann neu angelegt.
	 * 
	 * @return Liefert das Hilfe Menu
	 */
	private JMenu getJMenuHilfe() {
		if (jMenuHilfe == null) {
			jMenuHilfe = new JMenu();
			jMenuHilfe.setText("Hilfe");
			jMenuHilfe.setMnemonic(KeyEvent.VK_H);
			jMenuHilfe.add(getJMenuItemHomepage());
			jMenuHilfe.add(getJMenuItemAnleitung());
		}
		return jMenuHilfe;
	}

	/**
	 * Liefert das Item zum beenden des Programms.
	 * 
	 * @return Neues Item wenn keines vorhanden war.
	 */
	private JMenuItem getJMenuItemEnde() {
		if (jMenuItemEnde == null) {
			jMenuItemEnde = new JMenuItem();
			jMenuItemEnde.setText("Ende");
			jMenuItemEnde.setMnemonic(KeyEvent.VK_E);
			jMenuItemEnde.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Same exit as the Abbruch button.
					System.exit(0);
				}
			});
		}
		return jMenuItemEnde;
	}

	/**
	 * Liefert das Homepage Item wenn noch keines existiert wird ein neu angelegt.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemHomepage() {
		if (jMenuItemHomepage == null) {
			jMenuItemHomepage = new JMenuItem();
			jMenuItemHomepage.setText("Homepage...");
			jMenuItemHomepage.setMnemonic(KeyEvent.VK_P);
			jMenuItemHomepage.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try {
						// Hands the fixed address to the platform browser through
						// java.awt.Desktop.
						java.awt.Desktop.getDesktop().browse(new java.net.URI("http://www.homepage.example"));
					} catch (IOException e1) {
						// Fehler beim Oeffnen des Browsers werden ignoriert
					} catch (URISyntaxException e1) {
						// Fehler beim Oeffnen des Browsers werden ignoriert
					}

				}
			});
		}
		return jMenuItemHomepage;
	}

	/**
	 * Liefert das Anleitung Item. Ein neue wird angelegt wenn keins vorhanden ist.
	 * 
	 * @return Liefert JMenuItem
	 */
	private JMenuItem getJMenuItemAnleitung() {
		if (jMenuItemAnleitung == null) {
			jMenuItemAnleitung = new JMenuItem();
			jMenuItemAnleitung.setText("Anleitung...");
			jMenuItemAnleitung.setMnemonic(KeyEvent.VK_A);
			jMenuItemAnleitung.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try {
						// Same as the homepage item, with the address of the instructions page.
						java.awt.Desktop.getDesktop().browse(new java.net.URI("http://www.homepage.example/xmltocsv.html"));
					} catch (IOException e1) {
						// Fehler beim Oeffnen des Browsers werden ignoriert
					} catch (URISyntaxException e1) {
						// Fehler beim Oeffnen des Browsers werden ignoriert
					}

				}
			});
		}
		return jMenuItemAnleitung;
	}

	/**
	 * Programmstart.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// The constructor builds the whole window before it is made visible; closing it exits the
		// JVM through EXIT_ON_CLOSE.
		Xml2CsvGui lvDialog = new Xml2CsvGui();
		lvDialog.show();
	}

}
