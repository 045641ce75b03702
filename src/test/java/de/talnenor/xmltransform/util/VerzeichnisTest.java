/*
 * Checks the directory listing on a folder with one file and one subfolder, on a missing folder,
 * and through main on the working directory.
 */
package de.talnenor.xmltransform.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VerzeichnisTest {

	@Test
	void listetDateienOhneOrdner(@TempDir Path pvVerzeichnis) throws Exception {
		Files.writeString(pvVerzeichnis.resolve("a.csv"), "1;2");
		Files.createDirectory(pvVerzeichnis.resolve("unter"));

		Verzeichnis lvVerzeichnis = new Verzeichnis(pvVerzeichnis.toString());
		assertEquals(1, lvVerzeichnis.size());
		assertEquals(List.of("a.csv"), lvVerzeichnis.getDateiname());
		// The content 1;2 is three bytes, so the size is given as the string 3, and the subfolder
		// unter is not counted.
		assertEquals(List.of("3"), lvVerzeichnis.getDateiGroesse());
		// The date info must read as a day with a dot, a month word and a four-digit year.
		assertTrue(lvVerzeichnis.getDateiInfos().get(0).toString().matches("\\d+\\. \\S+ \\d{4}"));
	}

	@Test
	void fehlenderOrdnerIstLeer(@TempDir Path pvVerzeichnis) {
		String lvFehlt = pvVerzeichnis.resolve("fehlt").toString();
		// A missing folder gives size zero and empty lists, without an exception.
		Verzeichnis lvVerzeichnis = new Verzeichnis(lvFehlt);
		assertEquals(0, lvVerzeichnis.size());
		assertTrue(lvVerzeichnis.getDateinamen(lvFehlt).isEmpty());
		assertTrue(lvVerzeichnis.getDateinamenVector(lvFehlt).isEmpty());
	}

	@Test
	void mainGibtAktuellenOrdnerAus() {
		PrintStream lvAus = System.out;
		ByteArrayOutputStream lvPuffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(lvPuffer, true));
		try {
			Verzeichnis.main(new String[0]);
		} finally {
			System.setOut(lvAus);
		}
		// This passes only when the test runs from a folder that contains pom.xml.
		assertTrue(lvPuffer.toString().contains("pom.xml"));
	}
}
