/*
 * Classpath paths of the program's images, each formed by prefixing a file name with the shared
 * resources directory PRE.
 */
package de.talnenor.xmltransform.util;

/**
 * Hilfskonstanten Klasse.
 * 
 */
public abstract class Res {

	public static final String PRE = "/de/talnenor/xmltransform/resources/";

	public static final String OPEN_GIF = PRE + "openFile.gif";

	public static final String PROGRAMM_GIF = PRE + "kind.gif";

	public static final String VERSION_DIALOG_GIF = PRE + "help.gif";

	public static final String ROTER_BALL_GIF = PRE + "red-ball.gif";

	public static final String GELBER_BALL_GIF = PRE + "yellow-ball.gif";

}
