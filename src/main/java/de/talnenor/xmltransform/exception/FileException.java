/*
 * Checked exception that carries either a wrapped cause or a plain message, thrown when the
 * XML-to-CSV transformation fails.
 */
package de.talnenor.xmltransform.exception;

/**
 * Datei Exception.
 *
 */
public class FileException extends Exception {

	private static final long serialVersionUID = 3689632475941122355L;

	public FileException(Throwable pvEx) {
		super(pvEx);
	}

	public FileException(String pvMeldung) {
		super(pvMeldung);
	}

}
