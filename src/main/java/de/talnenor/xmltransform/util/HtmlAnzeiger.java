/*
 * Swing window that shows an HTML page in a read-only editor pane inside a scroll pane. The File
 * constructor does the work: it loads the page from the file's URL, or shows an HTML error heading
 * if loading fails, then sizes and shows the window. The no-argument and path constructors hand
 * on to that constructor. The String-only constructor shows the given text as page content. When
 * the delete flag is set, finalize deletes the shown file.
 */
package de.talnenor.xmltransform.util;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Dieses Programm zeigt ein HTML Seite in der JEditorPane an.
 * 
 */
public class HtmlAnzeiger extends JFrame {

	private static final long serialVersionUID = 3258130237081729074L;

	private URL ivUrl = null;

	private File ivTempFile = null;

	/**
	 * Comes from the constructor flag and is read only by finalize.
	 */
	private boolean ivDeleteOnExit = false;

	private static final int BREITE = 600;

	private static final int HOEHE = 550;

	/**
	 * Constructor Zeigt die HTML Daten an, die in der Datei stehen.
	 */
	public HtmlAnzeiger() {
		this(new File("doc//install.html"), "Info", false);
	}

	/**
	 * Zeigt die HTML Daten an, die in der Datei <code>pvPfad</code> stehen.
	 * 
	 * @param pvPfad
	 *            der HTML Datei
	 * @param pvTitel
	 *            Fenster Titel des HTML Anzeigers
	 */
	public HtmlAnzeiger(String pvPfad, String pvTitel) {
		this(new File(pvPfad), pvTitel, false);
	}

	/**
	 * Constructor. Zeigt die HTML Daten an.
	 */
	public HtmlAnzeiger(File pvFile, String pvTitel, boolean pvDeleteOnExit) {
		super(pvTitel);
		ivTempFile = pvFile;
		ivDeleteOnExit = pvDeleteOnExit;
		JEditorPane jeditorpane = new JEditorPane();
		jeditorpane.setEditable(false);
		jeditorpane.setEditorKit(new HTMLEditorKit());

		try {
			jeditorpane.setPage(ivTempFile.toURL());
		} catch (Exception ex) {
			String lvFehler = "<H1>Kann die HTML Datei " + pvFile.getAbsoluteFile() + " nicht finden.</H1>";
			jeditorpane.setText(lvFehler);
		}

		JScrollPane jscrollpane = new JScrollPane(jeditorpane);
		this.getContentPane().add(jscrollpane, BorderLayout.CENTER);
		setSize(BREITE, HOEHE);
		setVisible(true);
	}

	public HtmlAnzeiger(String pvInhalt) {
		super("");

		JEditorPane jeditorpane = new JEditorPane();
		jeditorpane.setEditable(false);
		jeditorpane.setEditorKit(new HTMLEditorKit());

		// The argument becomes the page content, and the window title stays empty.
		jeditorpane.setText(pvInhalt);
		JScrollPane jscrollpane = new JScrollPane(jeditorpane);
		this.getContentPane().add(jscrollpane, BorderLayout.CENTER);
		setSize(BREITE, HOEHE);
		setVisible(true);
	}

	/**
	 * Constructor
	 */
	public HtmlAnzeiger(URL pvUrl) {
		ivUrl = pvUrl;
	}

	@Override
	public void finalize() throws IOException {
		if (ivDeleteOnExit) {
			ivTempFile.delete();
		}
	}

	public static void main(String[] args) {
		try {
			File file = new File("doc/install.html");
			new HtmlAnzeiger(file, "TPS Info", false);
		} catch (Exception exception) {
			System.out.println(exception);
		}
	} // Ende main
}
