/*
 * Test helper: finds the windows that a program opened and the components in them, and gives the
 * CSV that the README's example turns into.
 */
package de.talnenor.xmltransform;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public final class TestHilfe {

	/** Die CSV aus beispiel.xml und beispiel.xsl. */
	public static String beispielCsv() {
		return "Nr;Name;Ort\n1;Anna Schmidt;Berlin\n2;Bernd Müller;München\n";
	}

	/** Wartet bis zu fuenf Sekunden auf ein sichtbares Fenster mit dem Titel pvTitel. */
	public static JFrame fenster(String pvTitel) throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			for (Frame lvFrame : Frame.getFrames()) {
				if (lvFrame.isShowing() && pvTitel.equals(lvFrame.getTitle())) {
					return (JFrame) lvFrame;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("Kein Fenster " + pvTitel);
	}

	/** Alle Komponenten vom Typ pvTyp, ausser denen in einer Combo Box, von oben nach unten. */
	public static <T extends Component> List<T> alle(Container pvWurzel, Class<T> pvTyp) {
		List<T> lvListe = new ArrayList<T>();
		for (Component lvKomponente : pvWurzel.getComponents()) {
			if (pvTyp.isInstance(lvKomponente) && SwingUtilities.getAncestorOfClass(JComboBox.class, lvKomponente) == null) {
				lvListe.add(pvTyp.cast(lvKomponente));
			}
			if (lvKomponente instanceof Container) {
				lvListe.addAll(alle((Container) lvKomponente, pvTyp));
			}
		}
		lvListe.sort(Comparator.comparingInt(k -> SwingUtilities.convertPoint(k, 0, 0, pvWurzel).y));
		return lvListe;
	}

	/** Laesst die Datei pvDatei mit der Aktion pvAktion auf das Feld pvFeld fallen. */
	public static void fallenLassen(JTextField pvFeld, File pvDatei, int pvAktion) {
		DropTarget lvZiel = pvFeld.getDropTarget();
		lvZiel.drop(new DropTargetDropEvent(lvZiel.getDropTargetContext(), new Point(), pvAktion, pvAktion) {
			@Override
			public Transferable getTransferable() {
				return new Transferable() {
					public DataFlavor[] getTransferDataFlavors() {
						return new DataFlavor[] { DataFlavor.stringFlavor, DataFlavor.javaFileListFlavor };
					}

					public boolean isDataFlavorSupported(DataFlavor pvFlavor) {
						return true;
					}

					public Object getTransferData(DataFlavor pvFlavor) {
						return pvFlavor.equals(DataFlavor.stringFlavor) ? "anderer Text" : List.of(pvDatei);
					}
				};
			}
		});
	}

	/** Prueft, dass das Fenster pvTitel innerhalb von fuenf Sekunden einen Text mit pvInhalt zeigt. */
	public static void zeigt(String pvTitel, String pvInhalt) throws InterruptedException {
		JEditorPane lvSeite = alle(fenster(pvTitel).getContentPane(), JEditorPane.class).get(0);
		for (int i = 0; i < 50 && !lvSeite.getText().contains(pvInhalt); i++) {
			Thread.sleep(100);
		}
		if (!lvSeite.getText().contains(pvInhalt)) {
			throw new AssertionError(pvTitel + " zeigt nicht " + pvInhalt + ": " + lvSeite.getText());
		}
	}
}
