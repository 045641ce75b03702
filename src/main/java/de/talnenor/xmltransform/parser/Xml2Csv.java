/*
 * Applies an XSLT stylesheet to an XML file and writes the result to an output file. main checks
 * the arguments and calls transforming with the program's bundle. transforming first checks that
 * both input files are readable and that the output name is non-empty. It then parses both files
 * into DOM trees and runs a Transformer built from the stylesheet over the XML file. Every failure
 * in parsing or transforming is rethrown as FileException.
 */
package de.talnenor.xmltransform.parser;

import de.talnenor.xmltransform.exception.FileException;

import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Transforms XML into CSV file.
 * 
 */
public class Xml2Csv {

	/**
	 * Shared by all instances and overwritten on each transforming call.
	 */
	private static Document icXMLdocument;
	private static Document icXSLTdocument;

	/**
	 * Startet die Transformation.
	 * 
	 * @param args
	 *            XML Datei, XSLT Datei und Ergebnis Datei
	 */
	public static void main(String[] args) {

		// Prints usage and exits with status 1 unless there are exactly three arguments; a first
		// argument of -h or -H also shows usage.
		if (args.length != 3 || args[0].toUpperCase().equals("-H")) {
			System.out.println("Aufruf Xml2Csv XMLDateiname XSLDateiname CSVErgebnisdateiname");
			System.out.println("z.B. : Xml2Csv eingabe.xml csv.xsl out.csv");
			System.exit(1);
		}

		Xml2Csv lvConverter = new Xml2Csv();
		String lvXMLdateiName = args[0];
		String lvXSLTdateiName = args[1];
		String lvAusgabeDateiName = args[2];
		System.out.println("XML -> CSV");
		System.out.println("XML Datei     : " + lvXMLdateiName);
		System.out.println("XSLT Datei    : " + lvXSLTdateiName);
		System.out.println("Ergebnis Datei: " + lvAusgabeDateiName);
		try {
			lvConverter.transforming(lvXMLdateiName, lvXSLTdateiName, lvAusgabeDateiName,
					ResourceBundle.getBundle("de.talnenor.xmltransform.translate.ProgramProperties"));
		} catch (FileException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Transforming von der XML Datei und XSLT datei in eine Ausgabe Datei.
	 * 
	 * @param pvXMLDateiname
	 *            der XML Datei
	 * @param pvXSLTDateiname
	 *            der XSLT Datei
	 * @param pvAusgabeDateiname
	 *            der Ziel Datei
	 * @param pvCurrentResource
	 *            das Resource Bundle für die Fehler Nachrichten
	 * @throws FileException
	 *             wenn es zu einem Fehler kommt
	 */
	public void transforming(String pvXMLDateiname, String pvXSLTDateiname, String pvAusgabeDateiname, ResourceBundle pvCurrentResource) throws FileException {
		File lvXMLdatei = new File(pvXMLDateiname);
		// canRead is false both for a missing file and for an unreadable one, so both cases give
		// the same message.
		boolean lvIsXMLGeladen = lvXMLdatei.canRead();
		if (!lvIsXMLGeladen) {
			// The bundle entry is a MessageFormat pattern that receives the file name as argument
			// {0}.
			MessageFormat lvMsg = new MessageFormat(pvCurrentResource.getString("error.Xml.File.Not.Read"));
			Object[] msg = new Object[] { pvXMLDateiname };
			String lvNachricht = lvMsg.format(msg);
			throw new FileException(lvNachricht);
		}

		File lvXSLTdatei = new File(pvXSLTDateiname);
		boolean lvIsXSLTGeladen = lvXSLTdatei.canRead();
		if (!lvIsXSLTGeladen) {
			MessageFormat lvMsg = new MessageFormat(pvCurrentResource.getString("error.Xsl.File.Not.Read"));
			Object[] msg = new Object[] { pvXSLTDateiname };
			String lvNachricht = lvMsg.format(msg);
			throw new FileException(lvNachricht);
		}

		// Only an empty name is rejected here; whether the file can be created is found out when
		// the writer opens it below.
		if (pvAusgabeDateiname.length() < 1) {
			throw new FileException(pvCurrentResource.getString("error.Out.File.Not.Read"));
		}

		if (lvIsXMLGeladen && lvIsXSLTGeladen) {
			try {
				// Die Daten lesen
				DocumentBuilderFactory lvFactory = DocumentBuilderFactory.newInstance();
				// keine externen Entities auflösen
				lvFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				// Together with the line above, stops the parser from loading external entities
				// and from expanding entity references.
				lvFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				lvFactory.setExpandEntityReferences(false);
				DocumentBuilder lvBuilder = lvFactory.newDocumentBuilder();
				// Malformed XML fails here, before the output file is created.
				icXMLdocument = lvBuilder.parse(lvXMLdatei);
				icXSLTdocument = lvBuilder.parse(lvXSLTdatei);
				// transformieren
				TransformerFactory lvTransformFactory = TransformerFactory.newInstance();

				// The transformer reads both files again; the DOM trees above do not feed it. Its
				// reader gets the same entity settings as the parser above.
				SAXParserFactory lvSaxFactory = SAXParserFactory.newInstance();
				lvSaxFactory.setNamespaceAware(true);
				lvSaxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				lvSaxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				XMLReader lvReader = lvSaxFactory.newSAXParser().getXMLReader();
				SAXSource lvXSLTsource = new SAXSource(lvReader, new InputSource(lvXSLTdatei.toURI().toASCIIString()));
				SAXSource lvXMLsource = new SAXSource(lvReader, new InputSource(lvXMLdatei.toURI().toASCIIString()));
				Transformer lvTransformer = lvTransformFactory.newTransformer(lvXSLTsource);
				// transformation; the transformer writes the bytes in the encoding of the
				// stylesheet's xsl:output, and the file is closed whether it succeeds or fails.
				try (FileOutputStream lvAusgabeDatei = new FileOutputStream(pvAusgabeDateiname)) {
					StreamResult lvResultStream = new StreamResult(lvAusgabeDatei);
					lvTransformer.transform(lvXMLsource, lvResultStream);
				}

			} catch (Exception e) {
				// Any exception from parsing, transformer setup, file creation or transformation
				// becomes the cause of a FileException.
				throw new FileException(e);
			}
		}
	}
}
