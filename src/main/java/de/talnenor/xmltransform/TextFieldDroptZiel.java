/*
 * Lets a text field take files dragged onto it: drag events are filtered by drop action, and a
 * completed drop writes a file from the dropped file list into the field. Each listener instance
 * is bound to the one text field passed to its constructor.
 */
package de.talnenor.xmltransform;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.Iterator;

import javax.swing.JTextField;

public class TextFieldDroptZiel implements DropTargetListener {

	private JTextField ivTextField;

	public TextFieldDroptZiel(JTextField pvTextField) {
		this.ivTextField = pvTextField;
	}

	/**
	 * A drag whose action is neither copy nor move is refused as soon as it enters; otherwise it
	 * is left to proceed.
	 */
	public void dragEnter(DropTargetDragEvent pvEvent) {
		if (!isDragAcceptable(pvEvent)) {
			pvEvent.rejectDrag();
			return;
		}
	}

	/**
	 * The same check runs again when the user changes the action during the drag, for example with
	 * modifier keys.
	 */
	public void dropActionChanged(DropTargetDragEvent pvEvent) {
		if (!isDragAcceptable(pvEvent)) {
			pvEvent.rejectDrag();
			return;
		}
	}

	public void dragExit(DropTargetEvent pvEvent) {
	}

	public void dragOver(DropTargetDragEvent pvEvent) {

	}

	/**
	 * Only javaFileListFlavor is read and other offered flavors are skipped. Each file in the list
	 * overwrites the field, so with several files the last one stays. Any exception while reading
	 * clears the field, and the drop is still reported complete.
	 */
	public void drop(DropTargetDropEvent pvEvent) {
		if (!isDropAcceptable(pvEvent)) {
			pvEvent.rejectDrop();
			return;
		}

		pvEvent.acceptDrop(DnDConstants.ACTION_COPY);
		Transferable lvTransver = pvEvent.getTransferable();
		DataFlavor[] lvFlavors = lvTransver.getTransferDataFlavors();

		try {
			for (int i = 0; i < lvFlavors.length; i++) {
				DataFlavor lvData = lvFlavors[i];
				if (lvData.equals(DataFlavor.javaFileListFlavor)) {
					java.util.List lvFileList = (java.util.List) lvTransver.getTransferData(lvData);
					Iterator lvIt = lvFileList.iterator();

					while (lvIt.hasNext()) {
						File lvFile = (File) lvIt.next();
						// A copy drop and a move drop both write the absolute path, so the file is
						// found from any working directory.
						ivTextField.setText(lvFile.getAbsolutePath());
					}
				}
			}
		} catch (Exception e) {
			ivTextField.setText("");
		}
		pvEvent.dropComplete(true);
	}

	private boolean isDragAcceptable(DropTargetDragEvent pvEvent) {

		// Bitwise test: true when the action includes copy or move; a link-only or empty action
		// gives false.
		if ((pvEvent.getDropAction() & DnDConstants.ACTION_COPY_OR_MOVE) != 0) {
			return true;
		}
		return false;
	}

	private boolean isDropAcceptable(DropTargetDropEvent pvEvent) {

		if ((pvEvent.getDropAction() & DnDConstants.ACTION_COPY_OR_MOVE) != 0) {
			return true;
		}
		return false;
	}

}
