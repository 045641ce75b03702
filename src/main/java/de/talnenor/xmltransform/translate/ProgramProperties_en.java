/*
 * English resource bundle, which ResourceBundle picks for English locales by its _en suffix; it
 * loads its texts from the English properties file.
 */
package de.talnenor.xmltransform.translate;

import java.io.IOException;
import java.util.PropertyResourceBundle;

/**
 * Resource ProgramProperties Loader für englische Texte.
 * 
 */
public class ProgramProperties_en extends PropertyResourceBundle {

	/**
	 * Constructor des Resource Loader
	 */
	public ProgramProperties_en() throws IOException {
		super(ProgramProperties_de.class.getResourceAsStream("/de/talnenor/xmltransform/resources/ProgramProperties_en.properties"));
	}
}
