/*
 * Checks the extension filter with two extensions, along with its description and its handling of
 * folders, letter case and names without a dot.
 */
package de.talnenor.xmltransform.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BasicFileFilterTest {

	@Test
	void listetOrdnerUndDateienMitEinerDerEndungen(@TempDir Path pvVerzeichnis) {
		BasicFileFilter lvFilter = new BasicFileFilter("xsl", "XSL Stylesheets");
		lvFilter.addExtension("xslt");

		assertEquals("XSL Stylesheets", lvFilter.getDescription());
		assertTrue(lvFilter.accept(pvVerzeichnis.toFile()));
		assertTrue(lvFilter.accept(new File("csv.xsl")));
		// An upper-case name matches because both the name and the extensions are compared in
		// lower case.
		assertTrue(lvFilter.accept(new File("CSV.XSLT")));
		assertFalse(lvFilter.accept(new File("daten.xml")));
		// The name xsl has no dot before the extension, so it is rejected.
		assertFalse(lvFilter.accept(new File("xsl")));
	}
}
