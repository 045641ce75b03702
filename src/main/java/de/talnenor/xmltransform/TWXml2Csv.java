/*
 * Builds and runs a Swing window that takes an XML input path, a stylesheet path and an output
 * path, passes them to Xml2Csv.transforming and reports the outcome in a message area and a
 * progress bar. Each component is created lazily by its own getter and kept in a field, so one
 * call to getFrame builds the whole tree: the menu bar first, then the content pane with the file
 * panel on top and the action panel in the centre. The button listeners read the component fields
 * directly instead of calling the getters, so they depend on getFrame having built the tree before
 * any event fires. The constructor sets up one JFileChooser and one ResourceBundle, and every
 * handler shares them.
 */
package de.talnenor.xmltransform;

import de.talnenor.allgemein.util.GuiHelper;
import de.talnenor.xmltransform.exception.FileException;
import de.talnenor.xmltransform.parser.Xml2Csv;
import de.talnenor.xmltransform.util.BasicFileFilter;
import de.talnenor.xmltransform.util.HtmlAnzeiger;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.dnd.DropTarget;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Klasse fuer das Starten des Programms mit GUI. Transformiere XML mit einer XSL-Datei.
 */
public class TWXml2Csv {

    /**
     * Created once by getFrame; main calls getFrame twice and gets this same instance both times.
     */
    private JFrame ivFrame = null;

    /**
     * Root panel holding the file panel in the north and the action panel in the centre; it is
     * also the parent of every file dialog.
     */
    private JPanel ivContentPane = null;

    private JMenuBar ivMenuBar = null;

    private JMenu ivDateiMenu = null;

    private JMenu ivHilfeMenu = null;

    private JMenuItem ivEndeMenuItem = null;

    private JMenuItem ivUeberMenuItem = null;

    private JPanel ivPanelAktionen = null;

    private JPanel ivPanelEingabe = null;

    private JScrollPane ivScrollPaneAusgabe = null;

    /**
     * Shows the state of a transformation: indeterminate while it runs, then 100 on success, or 0
     * after a FileException or after Löschen.
     */
    private JProgressBar ivProgress = null;

    /**
     * Collects every XML path picked with the XML button; its selected item, not any typed text,
     * is the input passed to transforming.
     */
    private JComboBox ivXMLComboBox = null;

    /**
     * Stylesheet path, passed unchanged as the second argument of transforming; filled by the XSL
     * dialog or by a drop.
     */
    private JTextField ivXSLTextFild = null;

    /**
     * Output path: third argument of transforming, inserted into the success message and passed to
     * HtmlAnzeiger.
     */
    private JTextField ivAusgabeTextFeld = null;

    /**
     * Status area for the transform handler; each run replaces its text instead of adding to the
     * text of earlier runs.
     */
    private JTextArea ivNachrichtenAusgabeFeld = null;

    private JButton ivTransformButton = null;

    private JButton ivAbbruchButton = null;

    private JButton ivClearAllButton = null;

    private JButton ivXMLPfadButton = null;

    private JButton ivXSLPfadButton = null;

    private JButton ivAusgabePfadButton = null;

    /** Dialog zum Auswaehlen der Dateinamen fuer die Transformation. */
    private JFileChooser ivFileDlg;

    /** Filefilter fuer die Ergebnistextdatei. */
    private BasicFileFilter ivAusgabeFileFilter;

    /** Filefilter fuer die XSLT Stylesheets. */
    private BasicFileFilter ivXSLFileFilter;

    /** Filefilter fuer die XML Dateien. */
    private BasicFileFilter ivXMLFileFilter;

    /**
     * Loaded once in the constructor; supplies the filter descriptions and message texts and is
     * passed on to transforming.
     */
    private ResourceBundle ivCurrentResource;

    private JMenuItem ivMenuItemHomepage = null;

    private JMenuItem ivMenuItemAnleitung = null;

    /**
     * Empty panel with its own GridBagLayout, placed in cell 0,0 of the file panel above the XML
     * row.
     */
    private JPanel ivPanelXML = null;

    /**
     * Hauptkonstruktor der Klasse legt die Dialogboxen fuer die Auswahl der Ausgabedateien an. Fuer
     * Ausgabedatein filtert die Dialogbox TXT und fuer die XML nur die XML Dateien.
     * 
     */
    public TWXml2Csv() {

        // getBundle throws MissingResourceException if the bundle cannot be found, so the window
        // cannot be created without it; it must be loaded before the filters because their
        // descriptions come from it.
        ivCurrentResource = ResourceBundle.getBundle("de.talnenor.xmltransform.translate.ProgramProperties");

        ivFileDlg = new JFileChooser();
        // "." is resolved against the working directory of the process, so the first dialog opens
        // where the program was started; later dialogs reuse this chooser instance and start in
        // the directory used last.
        ivFileDlg.setCurrentDirectory(new File("."));
        // All three filters are registered once here; the buttons later only switch which one is
        // active before showing the dialog.
        ivAusgabeFileFilter = new BasicFileFilter(
                "txt", ivCurrentResource.getString("file.dialog.message.txt"));
        ivFileDlg.addChoosableFileFilter(ivAusgabeFileFilter);
        ivXMLFileFilter = new BasicFileFilter(
                "xml", ivCurrentResource.getString("file.dialog.message.xml"));
        ivFileDlg.addChoosableFileFilter(ivXMLFileFilter);
        ivXSLFileFilter = new BasicFileFilter(
                "xsl", ivCurrentResource.getString("file.dialog.message.xsl"));
        // The stylesheet filter accepts two extensions, so files ending in both .xsl and .xslt are
        // listed.
        ivXSLFileFilter.addExtension("xslt");
        ivFileDlg.addChoosableFileFilter(ivXSLFileFilter);
        // The output filter is active until a button selects another one.
        ivFileDlg.setFileFilter(ivAusgabeFileFilter);
    }

    /**
     * This method initializes ivFrame.
     * 
     * @return javax.swing.JFrame
     */
    private JFrame getFrame() {
        // Lazy creation: only the first call builds the frame, and every later call returns the
        // stored one.
        if (ivFrame == null) {
            ivFrame = new JFrame();
            // Closing the window ends the whole JVM, the same as the Ende item and the Abbruch
            // button.
            ivFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            ivFrame.setJMenuBar(getMenuBar());
            // Fixed start size of 739 by 429 pixels; no pack call follows, so the preferred sizes
            // of the children do not change it.
            ivFrame.setSize(739, 429);
            // Calling getContentPane here builds every panel, button and field, which fills the
            // fields the listeners read.
            ivFrame.setContentPane(getContentPane());
            ivFrame.setTitle("TWXml2Csv");
        }
        return ivFrame;
    }

    /**
     * This method initializes ivContentPane.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getContentPane() {
        if (ivContentPane == null) {
            ivContentPane = new JPanel();
            // BorderLayout gives the north region its preferred height and the centre all
            // remaining space, so the message area grows with the window while the file rows keep
            // their height.
            ivContentPane.setLayout(new BorderLayout());
            ivContentPane.add(getPanelButton(), BorderLayout.CENTER);
            ivContentPane.add(getPanelDateien(), BorderLayout.NORTH);
        }
        return ivContentPane;
    }

    /**
     * This method initializes ivMenuBar.
     * 
     * @return javax.swing.JMenuBar
     */
    private JMenuBar getMenuBar() {
        if (ivMenuBar == null) {
            ivMenuBar = new JMenuBar();
            // Menus appear left to right in the order they are added: Datei, then Hilfe.
            ivMenuBar.add(getDateiMenu());
            ivMenuBar.add(getHilfeMenu());
        }
        return ivMenuBar;
    }

    /**
     * This method initializes ivDateiMenu.
     * 
     * @return javax.swing.JMenu
     */
    private JMenu getDateiMenu() {
        if (ivDateiMenu == null) {
            ivDateiMenu = new JMenu();
            ivDateiMenu.setText("Datei");
            ivDateiMenu.setMnemonic(KeyEvent.VK_D);
            ivDateiMenu.add(getEndeMenuItem());
        }
        return ivDateiMenu;
    }

    /**
     * This method initializes ivHilfeMenu.
     * 
     * @return javax.swing.JMenu
     */
    private JMenu getHilfeMenu() {
        if (ivHilfeMenu == null) {
            ivHilfeMenu = new JMenu();
            ivHilfeMenu.setText("Hilfe");
            ivHilfeMenu.setMnemonic(KeyEvent.VK_H);
            // Items appear in the order they are added: Homepage, Anleitung, then the version
            // dialog.
            ivHilfeMenu.add(getMenuItemHomepage());
            ivHilfeMenu.add(getMenuItemAnleitung());
            ivHilfeMenu.add(getUeberMenuItem());
        }
        return ivHilfeMenu;
    }

    /**
     * This method initializes ivEndeMenuItem.
     * 
     * @return javax.swing.JMenuItem
     */
    private JMenuItem getEndeMenuItem() {
        if (ivEndeMenuItem == null) {
            ivEndeMenuItem = new JMenuItem();
            ivEndeMenuItem.setText("Ende");
            ivEndeMenuItem.setMnemonic(KeyEvent.VK_E);
            ivEndeMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    // Exits with status 0 immediately; nothing is saved first.
                    System.exit(0);
                }
            });
        }
        return ivEndeMenuItem;
    }

    /**
     * This method initializes ivUeberMenuItem.
     * 
     * @return javax.swing.JMenuItem
     */
    private JMenuItem getUeberMenuItem() {
        if (ivUeberMenuItem == null) {
            ivUeberMenuItem = new JMenuItem();
            ivUeberMenuItem.setText("Version und Copyright...");
            ivUeberMenuItem.setMnemonic(KeyEvent.VK_V);
            ivUeberMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {

                    // With a null parent the dialog is centred on the screen instead of over the
                    // frame; the fixed text is split into lines at the \n characters.
                    JOptionPane.showMessageDialog(
                            null, "TWXML2CSV Version 1.1\nCopyright by Max Beispiel\nhttp://www.beispiel.example. ",
                            "Version und Copyright", JOptionPane.INFORMATION_MESSAGE);
                }
            });
        }
        return ivUeberMenuItem;
    }

    /**
     * This method initializes ivPanelAktionen.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getPanelButton() {
        if (ivPanelAktionen == null) {
            // Constraints for the message scroll pane: it spans four columns, and with both
            // weights at 1 it takes all spare width and height and fills it in both directions.
            GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
            gridBagConstraints10.fill = GridBagConstraints.BOTH;
            gridBagConstraints10.weighty = 1.0D;
            gridBagConstraints10.gridwidth = 4;
            gridBagConstraints10.insets = new Insets(20, 10, 20, 10);
            gridBagConstraints10.gridheight = 1;
            gridBagConstraints10.weightx = 1.0D;
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            // Löschen sits in column 1 of row 1, next to Abbruch.
            gridBagConstraints2.gridx = 1;
            gridBagConstraints2.insets = new Insets(5, 5, 20, 5);
            gridBagConstraints2.gridy = 1;
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            // Abbruch is the leftmost button, in column 0 of row 1.
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.insets = new Insets(5, 10, 20, 5);
            gridBagConstraints1.gridy = 1;
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            // Transform sits in column 3 and is anchored east, so it stays at the right edge; no
            // component occupies column 2.
            gridBagConstraints.gridx = 3;
            gridBagConstraints.insets = new Insets(5, 5, 20, 10);
            gridBagConstraints.anchor = GridBagConstraints.EAST;
            gridBagConstraints.gridy = 1;
            ivPanelAktionen = new JPanel();
            ivPanelAktionen.setLayout(new GridBagLayout());
            ivPanelAktionen.add(getTransformButton(), gridBagConstraints);
            ivPanelAktionen.add(getAbbruchButton(), gridBagConstraints1);
            ivPanelAktionen.add(getClearAllButton(), gridBagConstraints2);
            ivPanelAktionen.add(getScrollPaneAusgabe(), gridBagConstraints10);
        }
        return ivPanelAktionen;
    }

    /**
     * This method initializes ivTransformButton.
     * 
     * @return javax.swing.JButton
     */
    private JButton getTransformButton() {
        if (ivTransformButton == null) {
            ivTransformButton = new JButton();
            ivTransformButton.setText("Transform");
            ivTransformButton.setMnemonic(KeyEvent.VK_T);
            // The icon is loaded from the classpath, so this path must match a resource packaged
            // with the program.
            ivTransformButton.setIcon(new ImageIcon(getClass().getResource("/de/talnenor/xmltransform/resources/yellow-ball.gif")));
            ivTransformButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {

                    ivNachrichtenAusgabeFeld.setText(ivCurrentResource.getString("message.Transform"));
                    // The button is disabled for the whole run and enabled again at the end, on
                    // the success path, the empty-selection path and the FileException path alike.
                    ivTransformButton.setEnabled(false);

                    ivProgress.setIndeterminate(true);

                    // A new transformer is created for every click, so no state carries over from
                    // one run to the next.
                    Xml2Csv lvFormer = new Xml2Csv();
                    try {
                        // With an empty combo box the selection is null; transforming is then
                        // skipped and only a hint is shown.
                        if (ivXMLComboBox.getSelectedItem() == null) {

                            ivNachrichtenAusgabeFeld.setText("Wählen Sie bitte eine XML aus.");

                        } else {

                            // Arguments in order: the XML path as the selected item's string, the
                            // stylesheet path, the output path and the bundle for messages; the
                            // two text fields are passed as they stand, as an empty string if they
                            // were never filled.
                            lvFormer.transforming(ivXMLComboBox.getSelectedItem().toString(), ivXSLTextFild.getText(),
                                    ivAusgabeTextFeld.getText(), ivCurrentResource);
                            // The bar keeps its default range of 0 to 100, so 100 fills it and,
                            // with string painting on, shows 100%.
                            ivProgress.setValue(100);

                            // The bundle pattern receives the output path as argument {0}; for
                            // example a pattern such as "Written to {0}" with output out.txt
                            // becomes "Written to out.txt".
                            MessageFormat lvMsg = new MessageFormat(ivCurrentResource.getString("message.AusgabeGeschrieben"));
                            Object[] msg = {ivAusgabeTextFeld.getText()};
                            String lvNachricht = lvMsg.format(msg);
                            ivNachrichtenAusgabeFeld.setText(lvNachricht);

                            // The output path is passed as both constructor arguments, and the
                            // created object is not kept.
                            new HtmlAnzeiger(ivAusgabeTextFeld.getText(), ivAusgabeTextFeld.getText());
                        }

                    } catch (FileException pvFileException) {
                        // Only FileException is handled here; the bar drops back to 0 and the
                        // message area shows only the exception text because it is cleared before
                        // the append.
                        ivProgress.setValue(0);
                        ivNachrichtenAusgabeFeld.setText("");
                        ivNachrichtenAusgabeFeld.append(pvFileException.getMessage());
                    }
                    // Reached after the success branch, the empty-selection branch and the
                    // FileException handler alike, so the bar stops animating and the button can
                    // be used again.
                    ivProgress.setIndeterminate(false);
                    ivTransformButton.setEnabled(true);
                }
            });
        }
        return ivTransformButton;
    }

    /**
     * This method initializes ivAbbruchButton.
     * 
     * @return javax.swing.JButton
     */
    private JButton getAbbruchButton() {
        if (ivAbbruchButton == null) {
            ivAbbruchButton = new JButton();
            ivAbbruchButton.setText("Abbruch");
            ivAbbruchButton.setMnemonic(KeyEvent.VK_A);
            ivAbbruchButton.setIcon(new ImageIcon(getClass().getResource("/de/talnenor/xmltransform/resources/red-ball.gif")));
            ivAbbruchButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    // Although it sits beside Transform, this ends the program with status 0,
                    // exactly like Ende, rather than stopping a single run.
                    System.exit(0);
                }
            });
        }
        return ivAbbruchButton;
    }

    /**
     * This method initializes ivClearAllButton.
     * 
     * @return javax.swing.JButton
     */
    private JButton getClearAllButton() {
        if (ivClearAllButton == null) {
            ivClearAllButton = new JButton();
            ivClearAllButton.setText("Löschen");
            ivClearAllButton.setMnemonic(KeyEvent.VK_L);
            ivClearAllButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    // Resets the progress and empties the stylesheet, output and message fields;
                    // the combo box loses its selection, and the XML paths already collected stay
                    // in its list.
                    ivProgress.setValue(0);
                    ivXSLTextFild.setText("");
                    ivXMLComboBox.setSelectedItem(null);
                    ivAusgabeTextFeld.setText("");
                    ivNachrichtenAusgabeFeld.setText("");
                }
            });
        }
        return ivClearAllButton;
    }

    /**
     * This method initializes ivPanelEingabe.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getPanelDateien() {
        if (ivPanelEingabe == null) {
            // Cell 0,0 holds the empty XML panel, above the three file rows.
            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            gridBagConstraints11.gridx = 0;
            gridBagConstraints11.gridy = 0;
            // Progress bar in row 4, spanning three columns and stretched horizontally, with 20
            // pixels of space above and below.
            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.gridx = 0;
            gridBagConstraints9.gridwidth = 3;
            gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints9.insets = new Insets(20, 10, 20, 10);
            gridBagConstraints9.gridy = 4;
            // XSL path field in row 2, column 0; weightx 1 gives the field column all spare width,
            // so the fields widen with the window while the buttons keep their size.
            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.fill = GridBagConstraints.BOTH;
            gridBagConstraints8.gridy = 2;
            gridBagConstraints8.weightx = 1.0;
            gridBagConstraints8.insets = new Insets(5, 10, 5, 5);
            gridBagConstraints8.gridx = 0;
            // Output path field in row 3, column 0, stretched like the other fields.
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.fill = GridBagConstraints.BOTH;
            gridBagConstraints7.gridy = 3;
            gridBagConstraints7.weightx = 1.0;
            gridBagConstraints7.insets = new Insets(5, 10, 5, 5);
            gridBagConstraints7.gridx = 0;
            // Ausgabe button in row 3, column 2; column 1 stays empty in every row.
            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.gridy = 3;
            gridBagConstraints6.gridx = 2;
            gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints6.insets = new Insets(5, 5, 5, 10);
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.gridy = 2;
            gridBagConstraints5.gridx = 2;
            gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints5.insets = new Insets(5, 5, 5, 10);
            // XML button in row 1; its top inset of 30 matches that of the XML combo box, so both
            // sit lower than the rows below.
            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.gridy = 1;
            gridBagConstraints4.gridx = 2;
            gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints4.insets = new Insets(30, 5, 5, 10);
            // XML combo box in row 1, column 0; the top inset of 30 separates the first file row
            // from the top of the panel.
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.fill = GridBagConstraints.BOTH;
            gridBagConstraints3.gridy = 1;
            gridBagConstraints3.weightx = 1.0;
            gridBagConstraints3.insets = new Insets(30, 10, 5, 5);
            gridBagConstraints3.gridx = 0;
            ivPanelEingabe = new JPanel();
            ivPanelEingabe.setLayout(new GridBagLayout());
            // Each component's cell comes from its constraints, not from the order of these add
            // calls, so reordering them does not change the layout.
            ivPanelEingabe.add(getXMLPfadButton(), gridBagConstraints4);
            ivPanelEingabe.add(getXSLPfadButton(), gridBagConstraints5);
            ivPanelEingabe.add(getAusgabePfadButton(), gridBagConstraints6);
            ivPanelEingabe.add(getXMLComboBox(), gridBagConstraints3);
            ivPanelEingabe.add(getAusgabeTextFeld(), gridBagConstraints7);
            ivPanelEingabe.add(getXSLTextFild(), gridBagConstraints8);
            ivPanelEingabe.add(getProgress(), gridBagConstraints9);
            ivPanelEingabe.add(getPanelXML(), gridBagConstraints11);
        }
        return ivPanelEingabe;
    }

    /**
     * This method initializes ivXMLPfadButton.
     * 
     * @return javax.swing.JButton
     */
    private JButton getXMLPfadButton() {
        if (ivXMLPfadButton == null) {
            ivXMLPfadButton = new JButton();
            ivXMLPfadButton.setText("XML...");
            ivXMLPfadButton.setMnemonic(KeyEvent.VK_X);
            ivXMLPfadButton.setIcon(new ImageIcon(getClass().getResource("/de/talnenor/xmltransform/resources/openFile.gif")));
            ivXMLPfadButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {

                    // The shared chooser keeps whatever filter was set last, so each button
                    // selects its own filter before opening the dialog.
                    ivFileDlg.setFileFilter(ivXMLFileFilter);
                    // The content pane is the dialog parent, so the dialog opens over the main
                    // window; cancelling or closing returns a value other than APPROVE_OPTION and
                    // leaves the fields unchanged.
                    int lvReturnVal = ivFileDlg.showOpenDialog(getContentPane());
                    if (lvReturnVal == JFileChooser.APPROVE_OPTION) {
                        // Each approval appends the path, so picking the same file twice adds it
                        // twice; setSelectedItem then selects the first entry equal to that path.
                        ivXMLComboBox.addItem(ivFileDlg.getSelectedFile().getPath());

                        ivXMLComboBox.setSelectedItem(ivFileDlg.getSelectedFile().getPath());
                    }

                }
            });
        }
        return ivXMLPfadButton;
    }

    /**
     * This method initializes ivXSLPfadButton.
     * 
     * @return javax.swing.JButton
     */
    private JButton getXSLPfadButton() {
        if (ivXSLPfadButton == null) {
            ivXSLPfadButton = new JButton();
            ivXSLPfadButton.setText("XSL...");
            ivXSLPfadButton.setMnemonic(KeyEvent.VK_S);
            ivXSLPfadButton.setIcon(new ImageIcon(getClass().getResource("/de/talnenor/xmltransform/resources/openFile.gif")));
            ivXSLPfadButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {

                    ivFileDlg.setFileFilter(ivXSLFileFilter);
                    int lvReturnVal = ivFileDlg.showOpenDialog(getContentPane());
                    if (lvReturnVal == JFileChooser.APPROVE_OPTION) {
                        // The chosen path overwrites whatever the field held, including a typed or
                        // dropped value.
                        ivXSLTextFild.setText(ivFileDlg.getSelectedFile().getPath());
                    }
                }
            });
        }
        return ivXSLPfadButton;
    }

    /**
     * This method initializes ivAusgabePfadButton.
     * 
     * @return javax.swing.JButton
     */
    private JButton getAusgabePfadButton() {
        if (ivAusgabePfadButton == null) {
            ivAusgabePfadButton = new JButton();
            ivAusgabePfadButton.setText("Ausgabe...");
            ivAusgabePfadButton.setMnemonic(KeyEvent.VK_U);
            ivAusgabePfadButton.setIcon(new ImageIcon(getClass().getResource("/de/talnenor/xmltransform/resources/openFile.gif")));
            ivAusgabePfadButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {

                    // The output dialog is also shown as an open dialog, with the txt filter
                    // active.
                    ivFileDlg.setFileFilter(ivAusgabeFileFilter);
                    int lvReturnVal = ivFileDlg.showOpenDialog(getContentPane());
                    if (lvReturnVal == JFileChooser.APPROVE_OPTION) {
                        ivAusgabeTextFeld.setText(ivFileDlg.getSelectedFile().getPath());
                    }

                }
            });
        }
        return ivAusgabePfadButton;
    }

    /**
     * This method initializes ivXMLComboBox.
     * 
     * @return javax.swing.JComboBox
     */
    private JComboBox getXMLComboBox() {
        if (ivXMLComboBox == null) {
            // A new JComboBox is not editable, so the selection can only be one of the paths added
            // by the XML button.
            ivXMLComboBox = new JComboBox();
        }
        return ivXMLComboBox;
    }

    /**
     * This method initializes ivAusgabeTextFeld.
     * 
     * @return javax.swing.JTextField
     */
    private JTextField getAusgabeTextFeld() {
        if (ivAusgabeTextFeld == null) {
            ivAusgabeTextFeld = new JTextField();
            // The DropTarget constructor attaches itself to the field, so drops stay active even
            // though the reference is not stored; TextFieldDroptZiel receives the drop events for
            // this field.
            new DropTarget(ivAusgabeTextFeld, new TextFieldDroptZiel(ivAusgabeTextFeld));
        }
        return ivAusgabeTextFeld;
    }

    /**
     * This method initializes ivXSLTextFild.
     * 
     * @return javax.swing.JTextField
     */
    private JTextField getXSLTextFild() {
        if (ivXSLTextFild == null) {
            ivXSLTextFild = new JTextField();
            // Zero columns means the preferred width comes from the text instead of a column
            // count; the layout still stretches the field through its weightx.
            ivXSLTextFild.setColumns(0);
            new DropTarget(ivXSLTextFild, new TextFieldDroptZiel(ivXSLTextFild));
        }
        return ivXSLTextFild;
    }

    /**
     * This method initializes ivProgress.
     * 
     * @return javax.swing.JProgressBar
     */
    private JProgressBar getProgress() {
        if (ivProgress == null) {
            ivProgress = new JProgressBar();
            // With string painting the bar shows its percentage text, computed from the value
            // within the 0 to 100 range.
            ivProgress.setStringPainted(true);
        }
        return ivProgress;
    }

    /**
     * This method initializes ivNachrichtenAusgabeFeld.
     * 
     * @return javax.swing.JTextArea
     */
    private JTextArea getNachrichtenAusgabeFeld() {
        if (ivNachrichtenAusgabeFeld == null) {
            ivNachrichtenAusgabeFeld = new JTextArea();
        }
        return ivNachrichtenAusgabeFeld;
    }

    /**
     * This method initializes ivScrollPaneAusgabe.
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getScrollPaneAusgabe() {
        if (ivScrollPaneAusgabe == null) {
            ivScrollPaneAusgabe = new JScrollPane();
            // The message area is wrapped so that long exception texts can be scrolled instead of
            // being cut off.
            ivScrollPaneAusgabe.setViewportView(getNachrichtenAusgabeFeld());
        }
        return ivScrollPaneAusgabe;
    }

    /**
     * This method initializes ivMenuItemHomepage.
     * 
     * @return javax.swing.JMenuItem
     */
    private JMenuItem getMenuItemHomepage() {
        if (ivMenuItemHomepage == null) {
            ivMenuItemHomepage = new JMenuItem();
            ivMenuItemHomepage.setText("Homepage...");
            ivMenuItemHomepage.setMnemonic(KeyEvent.VK_H);
            ivMenuItemHomepage.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {

                    try {
                        // Opens the page in the system browser; IOException and URISyntaxException
                        // are swallowed, so a failure shows no message to the user.
                        Desktop.getDesktop().browse(new URI("http://www.beispiel.example"));
                    } catch (IOException | URISyntaxException e1) {
                        // Fehler beim Oeffnen des Browsers wird ignoriert
                    }
                }
            });
        }
        return ivMenuItemHomepage;
    }

    /**
     * This method initializes ivMenuItemAnleitung.
     * 
     * @return javax.swing.JMenuItem
     */
    private JMenuItem getMenuItemAnleitung() {
        if (ivMenuItemAnleitung == null) {
            ivMenuItemAnleitung = new JMenuItem();
            ivMenuItemAnleitung.setText("Anleitung...");
            ivMenuItemAnleitung.setMnemonic(KeyEvent.VK_L);
            ivMenuItemAnleitung.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {

                    try {
                        // Handled the same way as the homepage item, only with a different page
                        // address.
                        Desktop.getDesktop().browse(new URI("http://www.beispiel.example/xmltocsv.html"));
                    } catch (IOException | URISyntaxException e1) {
                        // Fehler beim Oeffnen des Browsers wird ignoriert
                    }
                }
            });
        }
        return ivMenuItemAnleitung;
    }

    /**
     * This method initializes ivPanelXML.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getPanelXML() {
        if (ivPanelXML == null) {
            ivPanelXML = new JPanel();
            // No components are added to this panel, so it contributes only its minimum size to
            // cell 0,0.
            ivPanelXML.setLayout(new GridBagLayout());
        }
        return ivPanelXML;
    }

    /**
     * Hauptmethode des Programms.
     * 
     * @param args String[]
     */
    public static void main(String[] args) {

        // The window is created inside invokeLater, so all Swing components are built and shown on
        // the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                TWXml2Csv application = new TWXml2Csv();
                // The first getFrame call builds the whole window; the second returns the same
                // frame, which is centred before it becomes visible.
                GuiHelper.centerComponent(application.getFrame());
                application.getFrame().setVisible(true);
            }
        });
    }

}
