/*
 * Drives the TWXml2Csv main window from start to finish. It checks that the window is centred,
 * then clicks Transform three times: with nothing chosen, with only an XML item and an output
 * path, and after dropping the sample stylesheet. After each click it reads the message area.
 * Every Swing change and click runs through invokeAndWait, so the assertions see the finished
 * result.
 */
package de.talnenor.xmltransform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.dnd.DnDConstants;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TWXml2CsvTest {

	@Test
	void hauptfensterTransformiertBeispiel(@TempDir Path pvVerzeichnis) throws Exception {
		TWXml2Csv.main(new String[0]);
		JFrame lvFrame = TestHilfe.fenster("TWXml2Csv");
		Dimension lvBildschirm = Toolkit.getDefaultToolkit().getScreenSize();
		// Centring is expected for a 739 by 429 frame: on a 1920 by 1080 screen that gives x =
		// (1920 - 739) / 2 = 590 and y = (1080 - 429) / 2 = 325, because integer division drops
		// the half.
		assertEquals((lvBildschirm.width - 739) / 2, lvFrame.getX());
		assertEquals((lvBildschirm.height - 429) / 2, lvFrame.getY());

		JComboBox<?> lvXml = TestHilfe.alle(lvFrame.getContentPane(), JComboBox.class).get(0);
		List<JTextField> lvFelder = TestHilfe.alle(lvFrame.getContentPane(), JTextField.class);
		JTextArea lvNachricht = TestHilfe.alle(lvFrame.getContentPane(), JTextArea.class).get(0);
		JButton lvTransform = TestHilfe.alle(lvFrame.getContentPane(), JButton.class).stream()
				.filter(b -> "Transform".equals(b.getText())).findFirst().get();
		String lvAusgabe = pvVerzeichnis.resolve("aus.csv").toString();
		ResourceBundle lvTexte = ResourceBundle.getBundle("de.talnenor.xmltransform.translate.ProgramProperties");

		SwingUtilities.invokeAndWait(() -> lvTransform.doClick());
		assertEquals("Wählen Sie bitte eine XML aus.", lvNachricht.getText());

		SwingUtilities.invokeAndWait(() -> {
			((JComboBox<Object>) lvXml).addItem("beispiel.xml");
			lvFelder.get(1).setText(lvAusgabe);
			lvTransform.doClick();
		});
		// The stylesheet field is still empty, so the XSL error is formatted with an empty file
		// name.
		assertEquals(MessageFormat.format(lvTexte.getString("error.Xsl.File.Not.Read"), ""), lvNachricht.getText());

		// Eine kopierte Datei traegt ihren ganzen Pfad ein
		SwingUtilities.invokeAndWait(() -> {
			// The drop offers both a string and a file list, and the field is expected to take the
			// file's absolute path, not the string.
			TestHilfe.fallenLassen(lvFelder.get(0), new File("beispiel.xsl").getAbsoluteFile(), DnDConstants.ACTION_COPY);
			lvTransform.doClick();
		});
		assertEquals(new File("beispiel.xsl").getAbsolutePath(), lvFelder.get(0).getText());
		assertEquals(TestHilfe.beispielCsv(), Files.readString(Path.of(lvAusgabe)));
		assertEquals(MessageFormat.format(lvTexte.getString("message.AusgabeGeschrieben"), lvAusgabe), lvNachricht.getText());
		assertEquals(100, TestHilfe.alle(lvFrame.getContentPane(), JProgressBar.class).get(0).getValue());
		// Waits up to five seconds for a window titled with the output path to show a row of the
		// CSV.
		TestHilfe.zeigt(lvAusgabe, "Anna Schmidt");
		lvFrame.dispose();
	}
}
