/*
 * Runs the same flow in the Xml2CsvGui window, whose title and button text come from the resource
 * bundle. A missing XML file must produce the XML read error, and the sample files must then give
 * the expected CSV.
 */
package de.talnenor.xmltransform;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Xml2CsvGuiTest {

	@Test
	void zweitesFensterTransformiertBeispiel(@TempDir Path pvVerzeichnis) throws Exception {
		ResourceBundle lvTexte = ResourceBundle.getBundle("de.talnenor.xmltransform.translate.ProgramProperties");
		Xml2CsvGui.main(new String[0]);
		// The title is read from the bundle, so the lookup follows the default locale.
		JFrame lvFrame = TestHilfe.fenster(lvTexte.getString("dialog.Titel"));

		JComboBox<?> lvXml = TestHilfe.alle(lvFrame.getContentPane(), JComboBox.class).get(0);
		List<JTextField> lvFelder = TestHilfe.alle(lvFrame.getContentPane(), JTextField.class);
		JTextArea lvNachricht = TestHilfe.alle(lvFrame.getContentPane(), JTextArea.class).get(0);
		JButton lvTransform = TestHilfe.alle(lvFrame.getContentPane(), JButton.class).stream()
				.filter(b -> lvTexte.getString("dialog.Transform.Button").equals(b.getText())).findFirst().get();
		String lvAusgabe = pvVerzeichnis.resolve("aus.txt").toString();

		SwingUtilities.invokeAndWait(() -> {
			// A name that does not exist is selected, and the message must name exactly that file.
			lvXml.setSelectedItem("fehlt.xml");
			lvTransform.doClick();
		});
		assertEquals(MessageFormat.format(lvTexte.getString("error.Xml.File.Not.Read"), "fehlt.xml"), lvNachricht.getText());

		// Eine verschobene Datei traegt ihren ganzen Pfad ein
		SwingUtilities.invokeAndWait(() -> {
			lvXml.setSelectedItem("beispiel.xml");
			// A move drop of a relative file must still leave the absolute path in the stylesheet
			// field, as checked below.
			TestHilfe.fallenLassen(lvFelder.get(0), new File("beispiel.xsl"), DnDConstants.ACTION_MOVE);
			lvFelder.get(1).setText(lvAusgabe);
			lvTransform.doClick();
		});
		assertEquals(new File("beispiel.xsl").getAbsolutePath(), lvFelder.get(0).getText());
		assertEquals(TestHilfe.beispielCsv(), Files.readString(Path.of(lvAusgabe)));
		assertEquals(MessageFormat.format(lvTexte.getString("message.AusgabeGeschrieben"), lvAusgabe), lvNachricht.getText());
		// The window titled with the output path must show a CSV row within five seconds.
		TestHilfe.zeigt(lvAusgabe, "Anna Schmidt");
		lvFrame.dispose();
	}
}
