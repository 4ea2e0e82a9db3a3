/*
 * Connects a CBTabela to a JTable through a table model that shows only visible columns,
 * formatting each cell through an optional CFType and checking typed values with it before they
 * are stored. init must run first; the set_col methods then size each visible column and give it a
 * renderer and editor, and fire refreshes the view after rows change.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;
import javax.swing.*;
import javax.swing.table.*;

class CHTabela
{
  JTable j;
  int width;
  CBTabela t;
  Vector vis = new Vector();   // índices (modelo) das colunas visíveis
  AbstractTableModel m;

  void init(CBTabela tab, JTable jt)
  {
    t = tab;
    j = jt;
    // vis maps view index to model index: visibility true, false, true gives vis [0, 2].
    for (int i=0; i<t.cols.length; i++) if (t.cols[i].visible) vis.add(Integer.valueOf(i));
    m = new AbstractTableModel()
    {
      public int getRowCount() { return t.dados.size(); }
      public int getColumnCount() { return vis.size(); }
      public String getColumnName(int c) { return "<html><center>"+t.cols[mc(c)].col_name+"</center></html>"; }
      public boolean isCellEditable(int r, int c) { return t.cols[mc(c)].editable; }
      public Object getValueAt(int r, int c)
      {
        CFType f = vld(r, mc(c));
        String s = t.row(r)[mc(c)];
        return f == null ? s : f.format(s);
      }
      public void setValueAt(Object o, int r, int c)
      {
        int k = mc(c);
        String s = ""+o;
        // A value failing check is reported and discarded; a passing one is stored normalized.
        CFType f = vld(r, k);
        if (f != null)
        {
          String e = f.check(s);
          if (e != null) { CFType.aviso(e); return; }
          s = f.normalize(s);
        }
        // An unchanged value skips on_update, so no recalculation runs.
        if (s.equals(t.row(r)[k])) return;
        t.row(r)[k] = s;
        t.on_update(t.cols[k].name, r, s);
        j.repaint();
      }
    };
    j.setModel(m);
    // cada coluna medida pelo seu título (títulos de várias linhas)
    for (int i=0; i<j.getColumnCount(); i++) j.getColumnModel().getColumn(i).setHeaderRenderer(j.getTableHeader().getDefaultRenderer());
    j.getTableHeader().setReorderingAllowed(false);
    // A pending edit ends when the table loses focus.
    j.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
  }

  int mc(int c) { return ((Integer)vis.elementAt(c)).intValue(); }
  /**
   * The column mask by default; CHTabQuadro may return a row's own validator.
   */
  CFType vld(int r, int k) { return t.cols[k].mask; }

  void fire(int n)
  {
    m.fireTableDataChanged();
    // Reselects row n after the full model change; -1 leaves no row selected.
    if (n >= 0 && n < t.dados.size()) j.setRowSelectionInterval(n, n);
  }

  void stop_editing() { if (j.isEditing()) j.getCellEditor().stopCellEditing(); }

  TableColumn coluna(int col, double pct, String align)
  {
    // Hidden columns give null, so editors are not set; pct 0.05 of width 600 gives 30 pixels.
    int v = vis.indexOf(Integer.valueOf(col));
    if (v < 0) return null;
    TableColumn c = j.getColumnModel().getColumn(v);
    c.setPreferredWidth((int)(pct*width));
    c.setWidth((int)(pct*width));
    DefaultTableCellRenderer r = new DefaultTableCellRenderer();
    r.setHorizontalAlignment("C".equals(align) ? JLabel.CENTER : "R".equals(align) ? JLabel.RIGHT : JLabel.LEFT);
    c.setCellRenderer(r);
    return c;
  }

  void set_col(int col, double pct, String align) { coluna(col, pct, align); }

  void set_col_text(int col, double pct, String align)
  {
    TableColumn c = coluna(col, pct, align);
    JTextField f = new JTextField();
    f.setFont(j.getFont());
    f.setBorder(BorderFactory.createLineBorder(Color.black));
    if (c != null) c.setCellEditor(new DefaultCellEditor(f));
  }

  SteppedComboBox set_col_comboS(int col, double pct, String align, CTabela tb, int tcol, int pw) { return combo(col, pct, align, tb, tcol, pw, 0); }
  SteppedComboBox set_col_comboD(int col, double pct, String align, CTabela tb, int tcol, int pw) { return combo(col, pct, align, tb, tcol, pw, 1); }
  SteppedComboBox set_col_comboFD(int col, double pct, String align, CTabela tb, int tcol, int pw) { return combo(col, pct, align, tb, tcol, pw, 2); }

  // k: 0 guarda o texto escolhido, 1 e 2 o código (2: linhas filtradas pela tabela)
  SteppedComboBox combo(int col, double pct, String align, final CTabela tb, final int tcol, int pw, final int k)
  {
    final SteppedComboBox cb = new SteppedComboBox();
    cb.popupWidth = pw;
    cb.setFont(j.getFont());
    TableColumn c = coluna(col, pct, align);
    if (c != null) c.setCellEditor(new DefaultCellEditor(cb)
    {
      public Component getTableCellEditorComponent(JTable jt, Object v, boolean s, int r, int cc)
      {
        // Each edit start rebuilds the lookup table and the item list from current form data.
        tb.refresh();
        if (k == 0) tb._populateComboBox(cb, tcol);
        else if (k == 1) tb._populateComboBox(cb);
        else t._filter_populate_estabs(cb, r);
        super.getTableCellEditorComponent(jt, v, s, r, cc);
        // Item 0 is the blank from _populateComboBox, hence +1; an unknown code gives -1+1, the
        // blank.
        if (k == 1) cb.setSelectedIndex(tb.getIndexFromCode(""+v)+1);
        return cb;
      }
      public Object getCellEditorValue()
      {
        Object o = cb.getSelectedItem();
        // Kind 0 stores the item text; kinds 1 and 2 store what _lib.code derives from the item.
        return k == 0 && o != null ? o.toString() : _lib.code(o);
      }
    });
    return cb;
  }
}
