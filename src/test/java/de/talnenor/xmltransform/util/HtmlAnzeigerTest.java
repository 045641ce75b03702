/*
 * Opens the viewer once by main and once by constructor, then waits for both windows to show
 * Installation.
 */
package de.talnenor.xmltransform.util;

import de.talnenor.xmltransform.TestHilfe;

import org.junit.jupiter.api.Test;

class HtmlAnzeigerTest {

	@Test
	void zeigtInstallationsseite() throws Exception {
		HtmlAnzeiger.main(new String[0]);
		new HtmlAnzeiger();
		TestHilfe.zeigt("TPS Info", "Installation");
		TestHilfe.zeigt("Info", "Installation");
	}
}
