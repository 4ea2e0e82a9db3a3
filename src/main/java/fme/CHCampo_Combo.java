/*
 * Binds a field to a combo box filled from a static table in CTabelas, found by its field name
 * through reflection. User selections update the field, and show selects the entry matching the
 * stored code.
 */
package fme;

import java.awt.event.*;
import javax.swing.JComboBox;

class CHCampo_Combo extends CHCampo
{
  JComboBox c;
  CTabela t;

  CHCampo_Combo(String name, String tabela, JComboBox c, CBRegisto reg)
  {
    super(name, reg);
    this.c = c;
    // Any lookup failure, such as an unknown field name, is reported as IllegalArgumentException
    // with the table name.
    try { t = (CTabela)CTabelas.class.getDeclaredField(tabela).get(null); }
    catch (Exception e) { throw new IllegalArgumentException("Tabela inexistente: "+tabela); }
    t._populateComboBox(c);
    c.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
      String s = _lib.code(CHCampo_Combo.this.c.getSelectedItem());
      // When show changes the selection programmatically, the selected code already equals v, so
      // set and its on_update are skipped.
      if (!s.equals(v)) set(s); } });
  }

  void show() { c.setSelectedIndex(t.getIndexFromCode(v)+1); }
}
