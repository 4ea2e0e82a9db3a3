/*
 * Works on the JTable held by the CBTabela handler, which it fetches again on each key press.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JTable;

// Delete: limpa a célula seleccionada
class TableKeyListener extends KeyAdapter
{
  CBTabela t;

  TableKeyListener(CBTabela t) { this.t = t; }

  public void keyPressed(KeyEvent e)
  {
    JTable j = t.handler.j;
    int r = j.getSelectedRow(), c = j.getSelectedColumn();
    // Does nothing while a cell is being edited, when nothing is selected, or on read-only cells.
    if (e.getKeyCode() != KeyEvent.VK_DELETE || j.isEditing() || r < 0 || c < 0 || !j.isCellEditable(r, c)) return;
    j.setValueAt("", r, c);
    e.consume();
  }
}
