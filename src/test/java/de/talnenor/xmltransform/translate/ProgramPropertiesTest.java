/*
 * Checks the German and English translation bundles: a known button text in each, the base bundle
 * holding the German text, equal key sets, and a non-empty value for every .Kurz key.
 */
package de.talnenor.xmltransform.translate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class ProgramPropertiesTest {

	private static final String NAME = "de.talnenor.xmltransform.translate.ProgramProperties";

	@Test
	void deutscheUndEnglischeTexte() throws Exception {
		ResourceBundle lvDeutsch = ResourceBundle.getBundle(NAME, Locale.GERMAN);
		ResourceBundle lvEnglisch = ResourceBundle.getBundle(NAME, Locale.ENGLISH);
		assertEquals("Abbruch", lvDeutsch.getString("dialog.Abbruch.Button"));
		assertEquals("Cancel", lvEnglisch.getString("dialog.Abbruch.Button"));

		// Creating the base class directly skips the locale lookup, so its German text shows what
		// it holds itself.
		ResourceBundle lvStandard = new ProgramProperties();
		assertEquals("Abbruch", lvStandard.getString("dialog.Abbruch.Button"));
		// Jede Datei hat alle Schluessel, und jedes Kuerzel ein Zeichen
		for (ResourceBundle lvTexte : new ResourceBundle[] { new ProgramProperties_de(), new ProgramProperties_en() }) {
			assertEquals(lvStandard.keySet(), lvTexte.keySet());
			for (String lvSchluessel : lvTexte.keySet()) {
				// A key ending in .Kurz fails the test when its value is empty.
				assertFalse(lvSchluessel.endsWith(".Kurz") && lvTexte.getString(lvSchluessel).isEmpty(), lvSchluessel);
			}
		}
	}
}
