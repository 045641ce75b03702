/*
 * Default resource bundle for program texts, which loads its key-value pairs from a properties
 * file on the classpath when constructed.
 */
package de.talnenor.xmltransform.translate;

import java.io.IOException;
import java.util.PropertyResourceBundle;

/**
 * Resource ProgramProperties Loader für die Standard Texte.
 * 
 */
public class ProgramProperties extends PropertyResourceBundle {

	/**
	 * Constructor des Resource Loader
	 */
	public ProgramProperties() throws IOException {
		super(ProgramProperties.class.getResourceAsStream("/de/talnenor/xmltransform/resources/ProgramProperties.properties"));
	}
}
