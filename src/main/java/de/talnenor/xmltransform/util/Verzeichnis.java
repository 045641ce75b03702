/*
 * Lists the plain files of a directory. The constructor scans the path once and fills three lists
 * with each file's name, long German date and size in bytes. size, the list getters and toString
 * read these lists. getDateinamen and getDateinamenVector scan a given directory again on each
 * call and return a new collection with its files. A path that cannot be listed gives empty lists.
 * Subdirectories are skipped throughout.
 */
package de.talnenor.xmltransform.util;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * Anzeigen aller Dateien in einem Pfad.
 * 
 */
public class Verzeichnis {

	/**
	 * Keyed by index, date and size; each getDateinamen call fills a new one.
	 */
	private Hashtable<String, String> ivFiles;

	private Vector<String> ivFilesVector;

	/**
	 * This list and the two below share indexes: entry i of each describes the same file.
	 */
	private ArrayList<String> ivArrayList;

	private ArrayList<String> ivArrayInfoList;

	private ArrayList<String> ivArrayGroesse;

	/**
	 * Reported by getColumnCount; setSpalten changes it without touching the stored lists.
	 */
	private int ivSpalten;

	private String ivPfad;

	public Verzeichnis(final String pvPfad) {
		ivFiles = new Hashtable<String, String>();
		ivFilesVector = new Vector<String>();
		ivArrayList = new ArrayList<String>();
		ivArrayInfoList = new ArrayList<String>();
		ivArrayGroesse = new ArrayList<String>();

		// An empty path means the current directory.
		if (pvPfad.length() < 1) {
			ivPfad = ".";
		} else {
			ivPfad = pvPfad;
		}

		ivSpalten = 3; // Spalten: Name, Datum und Größe der Datei

		File lvPathName;
		String lvFileNames[];

		lvPathName = new File(ivPfad);
		// The order of names is not guaranteed, so list positions follow whatever order the file
		// system returns.
		lvFileNames = lvPathName.list();

		// list gives null for a path that is missing, not a directory or not readable.
		for (int i = 0; lvFileNames != null && i < lvFileNames.length; i++) {

			File lvFile = new File(lvPathName.getPath(), lvFileNames[i]);

			if (!lvFile.isDirectory()) {
				Date lvDate;

				lvDate = new Date(lvFile.lastModified());

				// Only the day is kept, so two files changed on the same day get equal strings.
				ivArrayInfoList.add(DateFormat.getDateInstance(DateFormat.LONG, Locale.GERMAN).format(lvDate));
				ivArrayGroesse.add(lvFile.length() + "");
				ivArrayList.add(lvFileNames[i]);
			}
		}

	}

	public int size() {
		return ivArrayList.size();
	}

	public int getColumnCount() {
		return ivSpalten;
	}

	public void setSpalten(int pvSpalten) {
		ivSpalten = pvSpalten;
	}

	/**
	 * Gibt die Datei Namen, das Änderungsdatum und die Größe in eine Hashtabelle
	 * aus.
	 * 
	 * @param pvVerz
	 *            Verzeichnis
	 * @return eine Hashtable
	 */
	public Hashtable getDateinamen(String pvVerz) {
		File lvPathName;
		String lvFileNames[];

		lvPathName = new File(pvVerz);
		lvFileNames = lvPathName.list();
		ivFiles = new Hashtable<String, String>();

		for (int i = 0; lvFileNames != null && i < lvFileNames.length; i++) {
			File lvDatei = new File(lvPathName.getPath(), lvFileNames[i]);
			if (!lvDatei.isDirectory()) {
				Date lvDate = new Date(lvDatei.lastModified());
				Long lvGroesse = lvDatei.length();
				// The loop index makes keys unique within one call.
				String lvKey = i + "-" + lvDate + "-" + lvGroesse;
				ivFiles.put(lvKey, lvFileNames[i]);
			}
		}
		return ivFiles;
	}

	/**
	 * Gibt den Dateinamen zurück
	 * 
	 * @return Daten in einer ArrayList
	 */
	public ArrayList getDateiname() {
		return ivArrayList;
	}

	/**
	 * Gibt alle notwendigen Datei Infos zurück
	 * 
	 * @return Daten in einer ArrayList
	 */
	public ArrayList getDateiInfos() {
		return ivArrayInfoList;
	}

	/**
	 * Gibt alle notwendigen Datei Infos zurück
	 * 
	 * @return Daten in einer ArrayList
	 */
	public ArrayList getDateiGroesse() {
		return ivArrayGroesse;
	}

	/**
	 * Gibt die Datei Namen in eine Vector Liste aus.
	 * 
	 * @param pvVerz
	 *            Verzeichnis
	 * @return Liste der Dateinamen in einem Vector
	 */
	public Vector getDateinamenVector(String pvVerz) {
		File lvPathName;
		String lvFileNames[];

		lvPathName = new File(pvVerz);
		lvFileNames = lvPathName.list();
		ivFilesVector = new Vector<String>();

		for (int i = 0; lvFileNames != null && i < lvFileNames.length; i++) {

			File lvFile = new File(lvPathName.getPath(), lvFileNames[i]);
			if (!lvFile.isDirectory()) {

				ivFilesVector.add(lvFileNames[i]);
			}
		}
		return ivFilesVector;
	}

	/**
	 * Gets the ivPfad.
	 * 
	 * @return Returns a String
	 */
	public String getPfad() {
		return ivPfad;
	}

	/**
	 * Sets the ivPfad.
	 * 
	 * @param ivPfad
	 *            The ivPfad to set
	 */
	public void setPfad(String ivPfad) {
		// Does not rescan; the lists still describe the directory that the constructor read.
		this.ivPfad = ivPfad;
	}

	/**
	 * Gibt den Pfad und alle Namen im Pfad aus.
	 */
	@Override
	public String toString() {
		return "Pfad=" + ivPfad + " Datei im Verzeichnis=" + ivArrayList;
	}

	public static void main(String[] args) {
		Verzeichnis lvVerzeichnis = new Verzeichnis(".");

		System.out.println(lvVerzeichnis.getDateinamen("."));
		System.out.println(lvVerzeichnis.getDateinamenVector("."));
		System.out.println(lvVerzeichnis.getDateiInfos());
		System.out.println(lvVerzeichnis.getDateiname());
		System.out.println(lvVerzeichnis.getDateiGroesse());

	}

}
