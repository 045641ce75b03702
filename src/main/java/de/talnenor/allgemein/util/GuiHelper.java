/*
 * Helpers for Swing windows.
 */
package de.talnenor.allgemein.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Hilfsmethoden fuer die GUI.
 * 
 */
public abstract class GuiHelper {

	/**
	 * Setzt die Komponente mit ihrer aktuellen Groesse in die Mitte des Bildschirms.
	 * 
	 * @param pvKomponente
	 *            die Komponente, meist ein Fenster
	 */
	public static void centerComponent(Component pvKomponente) {
		Dimension lvBildschirm = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension lvGroesse = pvKomponente.getSize();
		pvKomponente.setLocation((lvBildschirm.width - lvGroesse.width) / 2, (lvBildschirm.height - lvGroesse.height) / 2);
	}
}
