/*
 * Keeps an editable table as a Vector of String rows, one cell per column model in cols, and
 * drives a JTable through the CHTabela handler set by init_handler. Row commands first commit any
 * pending edit through sel(), then change dados and call handler.fire to redraw and reselect. A
 * row counts as empty when every editable cell is blank, and empty rows are skipped by the
 * required-field checks, numbering and XML output. XML is written by xmlPrint and read back
 * through xmlBegin and xmlEnd, which rely on Clear having reset xml_row.
 */
package fme;

import java.util.Arrays;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.JTable;

class CBTabela extends CBData_Comum
{
  /**
   * Every row array has cols.length cells, in this column order.
   */
  CHTabColModel[] cols;
  /**
   * Each row is a String[] made by nova, so no cell starts null.
   */
  Vector dados = new Vector();
  CHTabela handler;
  GroupableTableHeaderUI ui;
  boolean force_xml = false;
  /**
   * keyCol is the column that locates rows when reading XML (-1 means rows in order); df_nlines is
   * the row count Clear restores and on_del_row keeps as a minimum; xml_row is the row being
   * filled from XML.
   */
  int keyCol = -1, df_nlines = 0, xml_row = -1;

  String[] row(int i) { return (String[])dados.elementAt(i); }
  String[] nova() { String[] r = new String[cols.length]; Arrays.fill(r, ""); return r; }

  void init_dados(int n) { df_nlines = n; dados.clear(); while (dados.size() < n) dados.add(nova()); }
  void init_handler(JTable j) { init_handler(new CHTabela(), j); }
  void init_handler(CHTabela h, JTable j) { handler = h; h.init(this, j); }

  int getColIndex(String name)
  {
    for (int i=0; i<cols.length; i++) if (cols[i].name.equals(name)) return i;
    return -1;
  }
  /**
   * Gives "" for a row out of range or an unknown column name.
   */
  String getColValue(String name, int r) { int c = getColIndex(name); return r < 0 || r >= dados.size() || c < 0 ? "" : row(r)[c]; }
  void setColValue(String name, int r, String v) { row(r)[getColIndex(name)] = v; repinta(); }
  void repinta() { if (handler != null) handler.j.repaint(); }

  double getSum(String name)
  {
    double s = 0;
    for (int i=0; i<dados.size(); i++) s += _lib.to_double(getColValue(name, i));
    return s;
  }
  boolean isEmpty()
  {
    for (int i=0; i<dados.size(); i++) if (!isRowEmpty(i)) return false;
    return true;
  }
  boolean isRowEmpty(int r)
  {
    // Only editable columns count, so a row holding only fixed or computed values is still empty.
    for (int c=0; c<cols.length; c++) if (cols[c].editable && row(r)[c].length() > 0) return false;
    return true;
  }
  /**
   * Blank cells are ignored: "A", "", "A" gives false, while "A", "", "B" gives true.
   */
  boolean isUnique(String name)
  {
    Vector v = new Vector();
    for (int i=0; i<dados.size(); i++)
    {
      String s = getColValue(name, i);
      if (s.length() == 0) continue;
      if (v.contains(s)) return false;
      v.add(s);
    }
    return true;
  }

  // mask: 'R' na coluna i = obrigatória; só linhas não vazias
  TabError isIncomplet(String mask)
  {
    for (int i=0; i<dados.size(); i++) { TabError e = isIncomplet(i, mask); if (e != null) return e; }
    return null;
  }
  TabError isIncomplet(int r, String mask) { TabError[] e = isIncompletAll(r, mask); return e == null ? null : e[0]; }
  TabError[] isIncompletAll(int r, String mask)
  {
    if (isRowEmpty(r)) return null;
    Vector v = new Vector();
    // Columns past the end of mask are not checked; with "-R" only column 1 is required.
    for (int c=0; c<cols.length && c<mask.length(); c++)
      if (mask.charAt(c) == 'R' && row(r)[c].length() == 0) v.add(new TabError(r, c, cols[c].col_name == null ? cols[c].name : cols[c].col_name));
    return v.isEmpty() ? null : (TabError[])v.toArray(new TabError[0]);
  }
  String getMask(int r)
  {
    String s = "";
    for (int c=0; c<cols.length; c++) s += cols[c].editable && cols[c].visible ? "R" : "-";
    return s;
  }
  void numerar(int col)
  {
    int n = 1;
    // Filled, empty, filled rows get "1", "", "2".
    for (int i=0; i<dados.size(); i++) row(i)[col] = isRowEmpty(i) ? "" : ""+n++;
    repinta();
  }

  /**
   * These hooks do nothing here; subclasses override them.
   */
  void on_update(String col, int row, String v) {}
  String on_xml(String col, int row, String v) { return ""; }
  String xmlPrintInternal(int row) { return ""; }
  void _filter_populate_estabs(SteppedComboBox c, int row) {}
  void on_row(int n) { if (n >= 0 && n < dados.size()) handler.j.setRowSelectionInterval(n, n); }

  // CONTROLO DE LINHAS (sobre a linha seleccionada)
  int sel() { handler.stop_editing(); return handler.j.getSelectedRow(); }
  boolean confirma(String m) { return JOptionPane.showConfirmDialog(null, m, "Confirmação", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION; }

  boolean on_add_row()
  {
    sel();
    dados.add(nova());
    handler.fire(dados.size()-1);
    return true;
  }
  boolean on_ins_row() { return on_ins_row(false); }
  boolean on_ins_row(boolean a)
  {
    int n = sel();
    // With a true the user confirms first; the blank row takes index n and pushes the old row
    // down.
    if (n < 0 || a && !confirma("Inserir uma linha antes da linha "+(n+1)+"?")) return false;
    dados.insertElementAt(nova(), n);
    handler.fire(n);
    return true;
  }
  boolean on_del_row() { return on_del_row(false); }
  boolean on_del_row(boolean a)
  {
    int n = sel();
    if (n < 0 || a && !confirma("Apagar a linha "+(n+1)+"?")) return false;
    dados.remove(n);
    // Keeps df_nlines rows: with 8 of 8, deleting one appends a blank row.
    if (dados.size() < df_nlines) dados.add(nova());
    handler.fire(-1);
    return true;
  }
  boolean on_copy_row()
  {
    int n = sel();
    if (n < 0) return false;
    // The clone gives the copy its own array, so later edits to either row stay separate.
    dados.add(row(n).clone());
    handler.fire(dados.size()-1);
    return true;
  }
  boolean on_up_row()
  {
    int n = sel();
    // n below 1 covers no selection and the first row; row 3 moves to index 2 and stays selected.
    if (n < 1) return false;
    dados.insertElementAt(dados.remove(n), n-1);
    handler.fire(n-1);
    return true;
  }

  void Clear()
  {
    if (!started) return;
    xml_row = -1;
    // Cancels rather than stops the edit, so its text is not written into the cleared data.
    if (handler.j.isEditing()) handler.j.getCellEditor().cancelCellEditing();
    // Fixed-row tables lose only their editable cells; others are rebuilt with df_nlines blank
    // rows.
    if (handler instanceof CHTabQuadro)
    {
      for (int i=0; i<dados.size(); i++)
        for (int c=0; c<cols.length; c++) if (cols[c].editable) row(i)[c] = "";
    }
    else init_dados(df_nlines);
    handler.fire(-1);
  }

  String xmlPrint()
  {
    if (!started) return "";
    handler.stop_editing();
    String s = "<"+tag+">\n";
    for (int i=0; i<dados.size(); i++)
    {
      if (!force_xml && isRowEmpty(i)) continue;
      s += "<Reg>\n";
      for (int c=0; c<cols.length; c++)
        if (cols[c].xml) s += _lib.xml_encode(cols[c].name, row(i)[c])+on_xml(cols[c].name, i, row(i)[c]);
      s += xmlPrintInternal(i)+"</Reg>\n";
    }
    return s+"</"+tag+">\n";
  }

  // LEITURA: cada <Reg> é a linha seguinte; com keyCol, a linha com essa chave
  public void xmlBegin(String path)
  {
    if (!started || !path.endsWith("/"+tag+"/Reg")) return;
    // Without a key each Reg fills the next row, adding rows as needed: after Clear the first Reg
    // fills row 0.
    xml_row = keyCol < 0 ? xml_row+1 : -1;
    while (keyCol < 0 && dados.size() <= xml_row) dados.add(nova());
  }

  public void xmlEnd(String path, String value)
  {
    if (!started) return;
    if (path.endsWith("/"+tag)) { handler.fire(-1); return; }
    int k = path.lastIndexOf('/'), c = getColIndex(path.substring(k+1));
    if (c < 0 || !cols[c].xml || !path.substring(0, k).endsWith("/"+tag+"/Reg")) return;
    // The key is not stored; it picks the last row with that key, and cells read before it, or
    // with no match, are dropped.
    if (c == keyCol)
      for (int i=0; i<dados.size(); i++) { if (row(i)[c].equals(value)) xml_row = i; }
    else if (xml_row >= 0)
    {
      row(xml_row)[c] = value;
      on_update(cols[c].name, xml_row, value);
    }
  }
}
