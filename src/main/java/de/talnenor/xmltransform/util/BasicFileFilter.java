/*
 * File filter for the file chooser of both windows: it lists folders and the files whose name ends
 * in one of its extensions, and shows the description given to its constructor.
 */
package de.talnenor.xmltransform.util;

import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

/**
 * Dateifilter nach Dateiendungen.
 * 
 */
public class BasicFileFilter extends FileFilter {

	/** Die Endungen ohne Punkt, klein geschrieben. */
	private ArrayList<String> ivEndungen = new ArrayList<String>();

	private String ivBeschreibung;

	public BasicFileFilter(String pvEndung, String pvBeschreibung) {
		addExtension(pvEndung);
		ivBeschreibung = pvBeschreibung;
	}

	public void addExtension(String pvEndung) {
		ivEndungen.add(pvEndung.toLowerCase());
	}

	@Override
	public boolean accept(File pvDatei) {
		if (pvDatei.isDirectory()) {
			return true;
		}
		String lvName = pvDatei.getName().toLowerCase();
		for (String lvEndung : ivEndungen) {
			if (lvName.endsWith("." + lvEndung)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getDescription() {
		return ivBeschreibung;
	}
}
