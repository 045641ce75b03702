/*
 * German resource bundle, which ResourceBundle picks for German locales by its _de suffix; it
 * loads its texts from the German properties file.
 */
package de.talnenor.xmltransform.translate;

import java.io.IOException;
import java.util.PropertyResourceBundle;

/**
 * Resource ProgramProperties Loader für deutsche Texte.
 * 
 */
public class ProgramProperties_de extends PropertyResourceBundle {

	/**
	 * Constructor des Resource Loader
	 */
	public ProgramProperties_de() throws IOException {
		super(ProgramProperties_de.class.getResourceAsStream("/de/talnenor/xmltransform/resources/ProgramProperties_de.properties"));
	}
}
