/*
 * Tests the Xml2Csv converter both through main and through transforming, using beispiel.xml and
 * beispiel.xsl from the working directory. It covers the written CSV, the error texts for
 * unreadable inputs and for a missing output name, and the exit code after the usage text. It also
 * covers the output encoding taken from the stylesheet, the closing of the output file, and that
 * external entities are not read.
 */
package de.talnenor.xmltransform.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.talnenor.xmltransform.TestHilfe;
import de.talnenor.xmltransform.exception.FileException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.SAXParseException;

class Xml2CsvTest {

	@Test
	void mainSchreibtCsv(@TempDir Path pvVerzeichnis) throws Exception {
		Path lvAusgabe = pvVerzeichnis.resolve("beispiel.csv");
		Xml2Csv.main(new String[] { "beispiel.xml", "beispiel.xsl", lvAusgabe.toString() });
		assertEquals(TestHilfe.beispielCsv(), Files.readString(lvAusgabe));
	}

	@Test
	void mainMeldetUnlesbareDateien() {
		ResourceBundle lvTexte = ResourceBundle.getBundle("de.talnenor.xmltransform.translate.ProgramProperties");
		// The name of each unreadable input must appear in the formatted error text on standard
		// error.
		assertTrue(fehlerVonMain("fehlt.xml", "beispiel.xsl").contains(MessageFormat.format(lvTexte.getString("error.Xml.File.Not.Read"), "fehlt.xml")));
		assertTrue(fehlerVonMain("beispiel.xml", "fehlt.xsl").contains(MessageFormat.format(lvTexte.getString("error.Xsl.File.Not.Read"), "fehlt.xsl")));
	}

	/**
	 * Swaps System.err for a buffer while main runs and restores it in finally, so a throwing main
	 * cannot leave later tests writing into the buffer. The captured output must hold no
	 * NullPointerException trace.
	 */
	private static String fehlerVonMain(String pvXml, String pvXsl) {
		PrintStream lvFehler = System.err;
		ByteArrayOutputStream lvPuffer = new ByteArrayOutputStream();
		System.setErr(new PrintStream(lvPuffer, true));
		try {
			Xml2Csv.main(new String[] { pvXml, pvXsl, "aus.csv" });
		} finally {
			System.setErr(lvFehler);
		}
		assertFalse(lvPuffer.toString().contains("NullPointerException"));
		return lvPuffer.toString();
	}

	@Test
	void mainZeigtAufrufUndEndetMitEins() throws Exception {
		// Runs main in a separate JVM with the same class path so its exit status can be read.
		// Standard error is merged into standard output, so the usage text is captured whichever
		// stream it goes to.
		Process lvProzess = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), Xml2Csv.class.getName(), "-h", "b", "c").redirectErrorStream(true).start();
		String lvAusgabe = new String(lvProzess.getInputStream().readAllBytes());
		assertEquals(1, lvProzess.waitFor());
		assertTrue(lvAusgabe.startsWith("Aufruf Xml2Csv"), lvAusgabe);
	}

	@Test
	void transformingWirftFileException(@TempDir Path pvVerzeichnis) throws Exception {
		// The locale is fixed to German because the messages below are compared with German
		// literals.
		ResourceBundle lvTexte = ResourceBundle.getBundle("de.talnenor.xmltransform.translate.ProgramProperties", Locale.GERMAN);
		Xml2Csv lvConverter = new Xml2Csv();
		String lvAusgabe = pvVerzeichnis.resolve("aus.csv").toString();

		assertEquals("Die XML Datei fehlt.xml kann nicht gelesen werden.", assertThrows(FileException.class,
				() -> lvConverter.transforming("fehlt.xml", "beispiel.xsl", lvAusgabe, lvTexte)).getMessage());
		assertEquals("Die XSL Datei fehlt.xsl kann nicht gelesen werden.", assertThrows(FileException.class,
				() -> lvConverter.transforming("beispiel.xml", "fehlt.xsl", lvAusgabe, lvTexte)).getMessage());
		assertEquals("Es ist keine Ausgabe Datei angegeben.", assertThrows(FileException.class,
				() -> lvConverter.transforming("beispiel.xml", "beispiel.xsl", "", lvTexte)).getMessage());

		// The kunde element is never closed, so parsing fails. The SAXParseException must be kept
		// as the cause, and no output file may be created.
		Path lvKaputt = Files.writeString(pvVerzeichnis.resolve("kaputt.xml"), "<kunden><kunde></kunden>");
		FileException lvFehler = assertThrows(FileException.class,
				() -> lvConverter.transforming(lvKaputt.toString(), "beispiel.xsl", lvAusgabe, lvTexte));
		assertInstanceOf(SAXParseException.class, lvFehler.getCause());
		assertFalse(Files.exists(Path.of(lvAusgabe)));
	}

	@Test
	void transformingFolgtDemStylesheetUndLiestKeineExternenEntities(@TempDir Path pvVerzeichnis) throws Exception {
		ResourceBundle lvTexte = ResourceBundle.getBundle("de.talnenor.xmltransform.translate.ProgramProperties");
		Xml2Csv lvConverter = new Xml2Csv();
		Path lvAusgabe = pvVerzeichnis.resolve("aus.csv");

		// Die Kodierung aus xsl:output gilt fuer die Ausgabe Datei
		Path lvLatin1 = Files.writeString(pvVerzeichnis.resolve("latin1.xsl"),
				Files.readString(Path.of("beispiel.xsl")).replace("encoding=\"UTF-8\"/>", "encoding=\"ISO-8859-1\"/>"));
		lvConverter.transforming("beispiel.xml", lvLatin1.toString(), lvAusgabe.toString(), lvTexte);
		// The sample contains ü, which is one byte in ISO-8859-1 but two in UTF-8, so reading the
		// file as Latin-1 matches only when the stylesheet's encoding was used.
		assertEquals(TestHilfe.beispielCsv(), Files.readString(lvAusgabe, StandardCharsets.ISO_8859_1));

		// Die Ausgabe Datei ist nach einem gelungenen wie nach einem abgebrochenen Lauf geschlossen
		Path lvAbbruch = Files.writeString(pvVerzeichnis.resolve("abbruch.xsl"), "<xsl:stylesheet version=\"1.0\" "
				+ "xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:template match=\"/\"><xsl:message terminate=\"yes\"/></xsl:template></xsl:stylesheet>");
		// Counts the entries in /proc/self/fd, the process's open file descriptors, which needs a
		// Linux system. The count must be unchanged after one successful run and one run that
		// xsl:message terminate="yes" aborts.
		File lvOffeneDateien = new File("/proc/self/fd");
		int lvVorher = lvOffeneDateien.list().length;
		lvConverter.transforming("beispiel.xml", "beispiel.xsl", lvAusgabe.toString(), lvTexte);
		assertThrows(FileException.class, () -> lvConverter.transforming("beispiel.xml", lvAbbruch.toString(), lvAusgabe.toString(), lvTexte));
		assertEquals(lvVorher, lvOffeneDateien.list().length);

		Files.writeString(pvVerzeichnis.resolve("ort.txt"), "Hamburg");
		// The entity ort points to ort.txt beside ent.xml. The expected row has an empty Ort, so
		// the file's text Hamburg must not be read into the output.
		Path lvXml = Files.writeString(pvVerzeichnis.resolve("ent.xml"),
				"<!DOCTYPE kunden [<!ENTITY ort SYSTEM \"ort.txt\">]><kunden><kunde nr=\"1\"><name>Anna</name><ort>&ort;</ort></kunde></kunden>");
		lvConverter.transforming(lvXml.toString(), "beispiel.xsl", lvAusgabe.toString(), lvTexte);
		assertEquals("Nr;Name;Ort\n1;Anna;\n", Files.readString(lvAusgabe));
	}
}
